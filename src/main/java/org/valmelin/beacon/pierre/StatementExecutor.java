/*
 * Runs XQuery strings against one XML:DB collection and returns the resources as strings. The
 * constructor opens the collection through a driver loaded by reflection, then asks the subclass,
 * through getXQueryService, to adapt the collection's query service; dispose closes the
 * collection. getResults and getResultsCollection use getFirstReturnTerm to tell which resources
 * start a result, while getResult joins every resource.
 */
package org.valmelin.beacon.pierre;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.valmelin.db.xml.XQueryService;
import org.valmelin.util.Disposable;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.Database;
import org.xmldb.api.base.Resource;
import org.xmldb.api.base.ResourceIterator;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.Service;
import org.xmldb.api.base.XMLDBException;

/**
 * StatementExecutor
 *
 */
public abstract class StatementExecutor implements Disposable
{
	public static final String DB_DRIVER = "dbDriver";
	public static final String DB_SERVER_NAME = "dbServerName";
	public static final String DB_COLLECTION_NAME = "dbCollectionName";
	public static final String USERNAME = "username";
	public static final String PASSWORD = "password";
	protected static final String ALL_RESULTS = "allResults";
	protected static final String RESULT = "result";
	protected static final String OPEN_BRACKET = "<";
	protected static final String CLOSE_BRACKET = ">";
	private static final String LINE_SEPARATOR = System.getProperty( "line.separator" );
	private final Collection collection;
	private final XQueryService xQueryService;
	
	/**
	 *
	 * @param dbDriver
	 * @param dbServerName
	 * @param dbCollectionName
	 * @param username
	 * @param password
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 * @throws ClassNotFoundException
	 * @throws XMLDBException
	 */
	public StatementExecutor( String dbDriver, String dbServerName, String dbCollectionName, String username, String password ) throws ClassNotFoundException, InstantiationException, IllegalAccessException, XMLDBException
	{
		// The class named by dbDriver must have a public no-argument constructor; loading and
		// connection failures propagate to the caller.
		Database db = (Database) Class.forName( dbDriver ).newInstance();
		// Server and collection names are joined with no separator, so "srv/" and "coll" give
		// "srv/coll".
		collection = db.getCollection( dbServerName + dbCollectionName, username, password );
		Service service = collection.getService( "XQueryService", "1.0" );
		// Called from within the superclass constructor, so subclass fields are not yet
		// initialized when it runs.
		xQueryService = getXQueryService( service );
	}
	
	/* (non-Javadoc)
	 * @see org.valmelin.util.Disposable#dispose()
	 */
	public void dispose() throws Exception
	{
		collection.close();
	}

	/**
	 *
	 * @param query
	 * @return	Collection
	 * @throws Exception
	 */
	public java.util.Collection getResultsCollection( String query ) throws Exception
	{
		final String AT_SIGN = "@";
		final String ATTRIBUTE_ELEMENT = "xq:attribute";
		String firstReturnTerm = getFirstReturnTerm( query );
		// For attribute results such as "@id", resources are expected to start with <xq:attribute
		// rather than with the attribute name.
		boolean isAttribute = firstReturnTerm.startsWith( AT_SIGN );
		String expectedFirstTerm = isAttribute ? ATTRIBUTE_ELEMENT : firstReturnTerm;
		
		java.util.Collection allResults = new ArrayList();
		ResourceSet resultSet = xQueryService.query( query );
		if ( resultSet != null )
		{
			ResourceIterator iterator = resultSet.getIterator();
			// A resource starting with the expected tag opens a new group when the resource before
			// it did not match. Every resource after the first match joins the current group, so
			// M1 M2 N M3 gives [M1 M2 N] [M3], and resources before the first match are dropped.
			boolean newResults = true;
			java.util.Collection results = null;
			while ( iterator.hasMoreResources() )
			{
				Resource currentResult = iterator.nextResource();
				final Object content = currentResult.getContent();
				if ( content.toString().startsWith( OPEN_BRACKET + expectedFirstTerm ) )
				{
					if ( newResults )
					{
						results = new ArrayList();
						allResults.add( results );
						newResults = false;
					}
				}
				else
				{
					newResults = true;
				}
				if ( results != null )
				{
					results.add( content );
				}
			}
		}
		return allResults;
	}
	
	/**
	 *
	 * @param query
	 * @return	results
	 * @throws Exception
	 */
	public String[] getResults( String query ) throws Exception
	{
		java.util.Collection allResults = getResultsCollection( query );
		java.util.Collection resultsArray = new ArrayList();
		for ( Iterator iterator = allResults.iterator(); iterator.hasNext(); )
		{
			java.util.Collection results = ( java.util.Collection ) iterator.next();
			for ( Iterator iterator2 = results.iterator(); iterator2.hasNext(); )
			{
				resultsArray.add( iterator2.next() );
			}
		}
		// Groups are flattened in order; each content object must be a String, or the array copy
		// throws ArrayStoreException.
		return ( String[] ) resultsArray.toArray( new String[ resultsArray.size() ] );
	}

	/**
	 * 
	 * 
	 * @param query
	 * @return all results, one per line
	 * @throws Exception 
	 */
	public String getResult( String query ) throws Exception
	{
		StringBuffer buffer = new StringBuffer();
		ResourceSet resultSet = xQueryService.query( query );
		if ( resultSet != null )
		{
			ResourceIterator iterator = resultSet.getIterator();
			while ( iterator.hasMoreResources() )
			{
				Resource currentResult = iterator.nextResource();
				final Object content = currentResult.getContent();
				// No grouping or filtering here: every resource is appended, each followed by the
				// platform line separator.
				buffer.append( content.toString() );
				buffer.append( LINE_SEPARATOR );
			}
		}
		return buffer.toString();
	}
	
	/**
	 *
	 * @param service
	 * @return	XQuery service
	 */
	protected abstract XQueryService getXQueryService( Service service );
	
	/**
	 * 
	 *
	 * @param query
	 * @return the first term after "return", or null if there is none
	 */
	private String getFirstReturnTerm( String query )
	{
		final String RETURN = "return";
		final String SEPARATOR = ",";
		final String SQUARE_BRACKET = "[";
		String firstReturnTerm;
		// Uses the first occurrence of the letters "return" anywhere in the query, even inside a
		// longer word.
		int index = query.indexOf( RETURN );
		if ( index != -1 )
		{
			String returnTerms = query.substring( index + RETURN.length() ).trim();
			if ( returnTerms.startsWith( "(" ) )
			{
				// A parenthesized list is cut at the first ')', so "($a/@id, $a/name)" leaves
				// "$a/@id, $a/name".
				returnTerms = returnTerms.substring( 1, returnTerms.indexOf( ')' ) ).trim();
			}
			if ( returnTerms.startsWith( OPEN_BRACKET ) )
			{
				// An element constructor gives its tag name, so "<experiment><docID>..." yields
				// "experiment".
				firstReturnTerm = returnTerms.substring( 1, returnTerms.indexOf( CLOSE_BRACKET ) );
			}
			else
			{
				// Otherwise the first comma-separated path keeps its last step without any
				// predicate, so "$a/Item[1], $a/x" yields "Item" and "$a/@id" yields "@id".
				firstReturnTerm = new StringTokenizer( returnTerms, SEPARATOR ).nextToken().trim();
				firstReturnTerm = firstReturnTerm.substring( firstReturnTerm.lastIndexOf( '/' ) + 1 );
				if ( firstReturnTerm.contains( SQUARE_BRACKET ) )
				{
					firstReturnTerm = firstReturnTerm.substring( 0, firstReturnTerm.indexOf( SQUARE_BRACKET ) );
				}
			}
			return firstReturnTerm;
		}
		return null;
	}
}
