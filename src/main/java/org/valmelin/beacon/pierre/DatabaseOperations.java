package org.valmelin.beacon.pierre;

import java.util.List;

import pierre.model.QueryFeature;
import pierre.reports.Tuple;
import pierre.reports.TupleProvider;

/**
 * DatabaseOperations
 *
 */
public interface DatabaseOperations
{
	/**
	 *
	 * @param columnNamesRequested
	 * @return	List of values
	 * @throws Exception
	 */
	public List getValues( List columnNamesRequested ) throws Exception;
	
	/**
	 *
	 * @param	specification
	 * @param	experiment
	 * @param	classNamesRequested
	 * @return	Array of TupleProviders
	 * @throws Exception
	 */
	public TupleProvider[] getTupleProviders( String specification, String experiment, List classNamesRequested ) throws Exception;
	
	/**
	 *
	 * @param	specification
	 * @param	experiment
	 * @param	columnNameRequested
	 * @param	arcLength
	 * @return	Array of TupleProviders
	 * @throws Exception
	 */
	public TupleProvider[] getTupleProviders( String specification, String experiment, String columnNameRequested, int arcLength ) throws Exception;
	
	/**
	 *
	 * @param	specification
	 * @param	experiment
	 * @param	columnNameRequested
	 * @return	Array of Tuples
	 * @throws Exception
	 */
	Tuple[] getTuples( String specification, String experiment, String columnNameRequested )
			throws Exception;
	
	/**
	 * 
	 * 
	 * @param queryFeature
	 * @return Array of Tuples
	 * @throws Exception 
	 */
	public Tuple[] getTuples( QueryFeature queryFeature ) throws Exception;
}
