/*
 * Hands all constructor arguments to GenericQuery, whose constructor stores the database helpers
 * and reads the feature's templates and canned queries.
 */
package org.valmelin.beacon.pierre.queries;

import org.valmelin.beacon.pierre.BeaconDatabaseOperations;
import org.valmelin.beacon.pierre.StatementExecutor;

import pierre.model.QueryFeature;

public class QueryByTwoPlasmids extends GenericQuery {

	public QueryByTwoPlasmids(BeaconDatabaseOperations d, StatementExecutor s, QueryFeature q,String timeStamp,String userID){
		super(d,s,q,timeStamp,userID);
	}
}
