/*
 * Finds Experiment records whose start_date equals the date in each canned query's start_date
 * field, by building an XQuery string and handing it to ExperimentSummaryProvider, whose tuples
 * become this object's result.
 */
package org.valmelin.beacon.pierre.queries;

import org.valmelin.beacon.pierre.BeaconDatabaseOperations;
import org.valmelin.beacon.pierre.StatementExecutor;
import org.valmelin.beacon.pierre.reports.ExperimentSummaryProvider;

import pierre.model.CannedQuery;
import pierre.model.QueryFeature;

public class QueryByDate extends GenericQuery {

	public QueryByDate(BeaconDatabaseOperations d, StatementExecutor s, QueryFeature q,String timeStamp,String userID){
		super(d,s,q,timeStamp,userID);
		// Runs after super, since the loop reads the queries field that the base constructor
		// fills.
		execute();
	}
	
	private void execute(){
		String start_date;
		CannedQuery query;
		
		for(int i=0;i<queries.length;i++){
			query=queries[i];
			start_date=query.getQueryField("start_date").getValue();
			StringBuffer queryString = new StringBuffer("declare namespace tf=\"http://namespaces.softwareag.com/tamino/TaminoFunction\"");
			queryString.append("declare namespace xs=\"http://www.w3.org/2001/XMLSchema\" ");
			// The field value is cast with xs:date from a quoted literal, so it is escaped before
			// it is placed between the quotes.
			queryString.append("for $a in input()/Experiment where $a/start_date=xs:date(\"");
			queryString.append(escapeLiteral(start_date));
			queryString.append("\") return <experiment><docID>{tf:getInoId($a)}</docID>{$a/titleID}{$a/start_date}{$a/Person}</experiment>");
			System.out.println(queryString.toString());
			tuples=new ExperimentSummaryProvider(statementExecutor, queryString.toString(), databaseOperations).getTuples();
		}

	}
}
