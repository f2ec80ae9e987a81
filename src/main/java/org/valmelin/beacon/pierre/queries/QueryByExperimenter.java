/*
 * Finds Experiment records whose Person firstName and lastName both equal the values in each
 * canned query's firstName and lastName fields. It builds an XQuery that returns the document id,
 * titleID, start_date and Person of each match, then turns the results into tuples through
 * ExperimentSummaryProvider.
 */
package org.valmelin.beacon.pierre.queries;

import org.valmelin.beacon.pierre.BeaconDatabaseOperations;
import org.valmelin.beacon.pierre.StatementExecutor;
import org.valmelin.beacon.pierre.reports.ExperimentSummaryProvider;

import pierre.model.CannedQuery;
import pierre.model.QueryFeature;

public class QueryByExperimenter extends GenericQuery {

	public QueryByExperimenter(BeaconDatabaseOperations d, StatementExecutor s, QueryFeature q,String timeStamp,String userID){
		super(d,s,q,timeStamp,userID);
		// Called after super, so queries has already been set by the base constructor.
		execute();
	}
	
	private void execute(){
		String firstName;
		String lastName;
		CannedQuery query;
		for(int i=0;i<queries.length;i++){
			query=queries[i];
			firstName=query.getQueryField("firstName").getValue();
			lastName=query.getQueryField("lastName").getValue();

			StringBuffer queryString = new StringBuffer("declare namespace tf=\"http://namespaces.softwareag.com/tamino/TaminoFunction\"");
			// Both names must match exactly, and each is escaped before it goes inside its
			// double-quoted literal.
			queryString.append("for $a in input()/Experiment where $a/Person/firstName=\"");
			queryString.append(escapeLiteral(firstName));
			queryString.append("\" and $a/Person/lastName=\"");
			queryString.append(escapeLiteral(lastName));
			queryString.append("\" return <experiment><docID>{tf:getInoId($a)}</docID>{$a/titleID}{$a/start_date}{$a/Person}</experiment>");
			System.out.println(queryString.toString());
			tuples=new ExperimentSummaryProvider(statementExecutor, queryString.toString(), databaseOperations).getTuples();
		}

	}
}
