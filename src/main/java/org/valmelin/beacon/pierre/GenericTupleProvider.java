/*
 * Holds one report row: a Tuple with a title, a record class name, attribute names and a "Links"
 * column. It also keeps its own list of the attribute names so that names can later be dropped
 * with remove. Values and links are written straight into the tuple.
 */
package org.valmelin.beacon.pierre;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import pierre.reports.LinkObject;
import pierre.reports.Tuple;
import pierre.reports.TupleProvider;

/**
 * 
 * GenericTupleProvider
 *
 */
class GenericTupleProvider implements TupleProvider
{
	/**
	 * 
	 * 
	 * @return
	 * @see pierre.reports.TupleProvider#getTuple()
	 */
	public Tuple getTuple()
	{
		return tuple;
	}

	/**
	 * 
	 * 
	 * @param title
	 * @param recordClassName
	 * @param attributeNames
	 */
	GenericTupleProvider( String title, String recordClassName, String[] attributeNames )
	{
		tuple.setTitle( title );
		tuple.setRecordClassName( recordClassName );
		tuple.setAttributeNames( attributeNames );
		tuple.setColumnNameForLinks( "Links" );
		this.attributeNames = Arrays.asList( attributeNames );
	}

	/**
	 * 
	 * 
	 * @param attributeName
	 * @param object
	 */
	void setValue( String attributeName, Object object )
	{
		tuple.setValue( attributeName, object );
	}

	/**
	 * 
	 * 
	 * @param attributeName
	 */
	void remove( String attributeName )
	{
		// Works on a copy because the list from Arrays.asList cannot shrink. Only the first equal
		// name is dropped, an absent name changes nothing, and only the name list is replaced.
		List newAttributeNames = new ArrayList( attributeNames );
		if ( newAttributeNames.remove( attributeName ) )
		{
			attributeNames = new ArrayList();
			for ( int i = 0; i < newAttributeNames.size(); i++ )
			{
				attributeNames.add( newAttributeNames.get( i ) );
			}
			tuple.setAttributeNames( ( String[] ) attributeNames.toArray( new String[ attributeNames
					.size() ] ) );
		}
	}

	/**
	 * 
	 * 
	 * @param attributeName
	 * @return the value of the attribute
	 */
	Object getValue( String attributeName )
	{
		return tuple.getValue( attributeName );
	}

	/**
	 * 
	 * 
	 * @param linkObject
	 */
	void addLinkObject( LinkObject linkObject )
	{
		tuple.addLinkObject( linkObject );
	}

	/**
	 * Initialized before the constructor body runs, so the constructor can configure it even
	 * though it is declared last.
	 */
	private final Tuple tuple = new Tuple();
	private Collection attributeNames;
}
