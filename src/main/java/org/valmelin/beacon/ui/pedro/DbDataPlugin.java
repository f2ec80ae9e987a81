package org.valmelin.beacon.ui.pedro;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import org.valmelin.beacon.db.xml.Database;
import org.valmelin.beacon.ui.db.xml.DatabaseFactory;

import pedro.view.NavigationTreeNode;

/**
 * Base for plugins that keep their records in one collection of the XML database.
 */
public abstract class DbDataPlugin extends AbstractDbPlugin
{
	protected static final ResourceBundle resourceBundle = ResourceBundle.getBundle( "org.valmelin.beacon.ui.pedro.messages" );
	private final String collectionName;

	/**
	 * 
	 * @param collectionName
	 * @param recordClassNames
	 * @param displayName
	 * @param keyProperties
	 */
	public DbDataPlugin( String collectionName, Collection recordClassNames, String displayName, String[] keyProperties )
	{
		super( recordClassNames, displayName, keyProperties );
		this.collectionName = collectionName;
	}

	/**
	 * 
	 * @return the database of the collection
	 * @throws Exception
	 */
	protected Database getDb( ) throws Exception
	{
		return DatabaseFactory.getInstance( collectionName );
	}

	/**
	 * 
	 * @param node
	 * @return the id of the stored record whose key fields hold the node's values, or null
	 * @throws Exception
	 */
	protected String getDocId( NavigationTreeNode node ) throws Exception
	{
		// Each key property is read from the node as a string, giving the field-to-value map that
		// the stored records are matched on.
		final Map keyValues = new HashMap( );
		for( int i = 0; i < keyProperties.length; i++ )
			keyValues.put( keyProperties[ i ], new NodeUtils( ).getStringFieldValue( node, keyProperties[ i ] ) );
		// Record classes are tried in the collection's iteration order, and the first class
		// holding a match decides the id.
		for( Iterator iterator = recordClassNames.iterator( ); iterator.hasNext( ); )
		{
			// Each lookup scans and parses all stored records of that class.
			final String docId = getDb( ).getDocId( ( String ) iterator.next( ), keyValues );
			if( docId != null )
				return docId;
		}
		return null;
	}
}
