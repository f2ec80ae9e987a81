/*
 * Base for the canned-query classes: the constructor stores the database helpers and the feature,
 * then reads its result templates and canned queries into fields that subclasses loop over to fill
 * tuples.
 */
package org.valmelin.beacon.pierre.queries;

import java.util.ArrayList;

import org.valmelin.beacon.pierre.BeaconDatabaseOperations;
import org.valmelin.beacon.pierre.StatementExecutor;

import pierre.model.CannedQuery;
import pierre.model.QueryFeature;
import pierre.model.QueryResult;
import pierre.reports.Tuple;

public abstract class GenericQuery {
	
	protected QueryFeature queryFeature;
	protected Tuple[] tuples;
	protected StatementExecutor statementExecutor;
	protected BeaconDatabaseOperations databaseOperations;
	protected QueryResult[] queryResultTemplates;
	protected CannedQuery[] queries;
	protected ArrayList tempTuples;
	
	public GenericQuery(BeaconDatabaseOperations d, StatementExecutor s, QueryFeature q,String timeStamp,String userID){
		queryFeature=q;
		statementExecutor=s;
		databaseOperations=d;
		// This private execute is empty; a subclass's own execute runs only after this constructor
		// returns, once queries is set.
		execute();
		queryResultTemplates=queryFeature.getQueryResultTemplates();
		tempTuples=new ArrayList();
		queries=queryFeature.getQueries();
	}
	
	private void execute(){
	}

	public Tuple[] getTuples(){
		return tuples;
	}
	
	// makes a value safe to place inside a double-quoted XQuery string literal
	protected static String escapeLiteral(String value){
		if(value==null){
			return value;
		}
		// Ampersands go first so the ampersand of &quot; is not doubled: a"b&c becomes
		// a&quot;b&amp;c, and null comes back unchanged.
		return value.replace("&","&amp;").replace("\"","&quot;");
	}
	
}
