package org.valmelin.beacon.pierre.queries;

import org.valmelin.beacon.pierre.BeaconDatabaseOperations;
import org.valmelin.beacon.pierre.StatementExecutor;
import org.valmelin.beacon.pierre.reports.ExperimentSummaryProvider;

import pierre.model.CannedQuery;
import pierre.model.QueryFeature;

public class QueryByKeyword extends GenericQuery {

	public QueryByKeyword(BeaconDatabaseOperations d, StatementExecutor s, QueryFeature q,String timeStamp,String userID){
		super(d,s,q,timeStamp,userID);
		execute();
	}
	
	private void execute(){
		CannedQuery query;
		String keywords;
		String[] wordlist;
		for(int i=0;i<queries.length;i++){
			query=queries[i];
			keywords=query.getQueryField("keywords").getValue();
			// Splits on runs of whitespace, commas and semicolons, after those that lead: " a, b"
			// yields a, b.
			wordlist=keywords.replaceFirst("^[\\s,;]+","").split("[\\s,;]+");
			String whereClause="";
			// Input made only of separators splits to one empty word, so the raw string is searched
			// instead.
			if(wordlist[0].length()==0){
				whereClause="where tf:containsText($a/keywords, \""+escapeLiteral(keywords)+"\") ";
			}else{
				// Conditions are joined with "and", so every word must occur in the keywords.
				whereClause=" where tf:containsText($a/keywords, \""+escapeLiteral(wordlist[0])+"\") ";
				for(int j=1;j<wordlist.length;j++){
					whereClause+="and tf:containsText($a/keywords, \""+escapeLiteral(wordlist[j])+"\") ";
				}
			}
			StringBuffer queryString = new StringBuffer("declare namespace tf=\"http://namespaces.softwareag.com/tamino/TaminoFunction\"");
			queryString.append("for $a in input()/Experiment ");
			queryString.append(whereClause);
			queryString.append(" return <experiment><docID>{tf:getInoId($a)}</docID>{$a/titleID}{$a/start_date}{$a/Person}</experiment>");
			tuples=new ExperimentSummaryProvider(statementExecutor, queryString.toString(), databaseOperations).getTuples();
		}
	}
	
}
