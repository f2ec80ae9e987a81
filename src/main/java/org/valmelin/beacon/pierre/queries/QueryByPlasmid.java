/*
 * Finds Experiment records in which any Plasmid name element, at any depth, contains the text of
 * each canned query's name field, and converts the returned summaries into tuples through
 * ExperimentSummaryProvider.
 */
package org.valmelin.beacon.pierre.queries;

import org.valmelin.beacon.pierre.BeaconDatabaseOperations;
import org.valmelin.beacon.pierre.StatementExecutor;
import org.valmelin.beacon.pierre.reports.ExperimentSummaryProvider;

import pierre.model.CannedQuery;
import pierre.model.QueryFeature;

public class QueryByPlasmid extends GenericQuery{


	
	
	public QueryByPlasmid(BeaconDatabaseOperations d, StatementExecutor s, QueryFeature q,String timeStamp,String userID){
		super(d,s,q,timeStamp,userID);
		// Must follow super, which sets queries.
		execute();
	}
	
	private void execute(){
		String plasmidName;
		CannedQuery query;

		for(int i=0;i<queries.length;i++){
			query=queries[i];
			plasmidName=query.getQueryField("name").getValue();
			
			StringBuffer queryString = new StringBuffer("declare namespace tf=\"http://namespaces.softwareag.com/tamino/TaminoFunction\"");
			queryString.append("for $a in input()/Experiment ");
			// The // path matches Plasmid elements nested at any depth under the Experiment, not
			// only its direct children.
			queryString.append("where tf:containsText($a//Plasmid/name,\"");
			queryString.append(escapeLiteral(plasmidName));
			queryString.append("\")");
			queryString.append(" return <experiment><docID>{tf:getInoId($a)}</docID>{$a/titleID}{$a/start_date}{$a/Person}</experiment>");
			System.out.println(queryString.toString());
			
			tuples=new ExperimentSummaryProvider(statementExecutor, queryString.toString(), databaseOperations).getTuples();
		}
		
	}	
		
}
