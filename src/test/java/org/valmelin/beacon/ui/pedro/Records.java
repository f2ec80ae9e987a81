package org.valmelin.beacon.ui.pedro;

import java.util.ArrayList;
import java.util.List;

import pedro.model.EditFieldModel;
import pedro.model.ListFieldModel;
import pedro.model.RecordModel;

/**
 * Reads fields and child records of a record tree in the tests.
 */
public class Records
{
	public static String value( RecordModel recordModel, String fieldName )
	{
		// The field must be an edit field, or the cast throws.
		return ( ( EditFieldModel ) recordModel.getField( fieldName ) ).getValue( );
	}

	/**
	 * @return the values of the fields, joined by spaces
	 */
	public static String values( RecordModel recordModel, String... fieldNames )
	{
		List values = new ArrayList( );
		for( String fieldName : fieldNames )
			values.add( value( recordModel, fieldName ) );
		// A null value is joined as the text "null".
		return String.join( " ", values );
	}

	public static List children( RecordModel recordModel, String fieldName )
	{
		return ( ( ListFieldModel ) recordModel.getField( fieldName ) ).getChildren( );
	}

	/**
	 * @param path list field names separated by "/", the first child taken at each step
	 */
	public static RecordModel child( RecordModel recordModel, String path )
	{
		// The first child is taken at each step. A field with no children makes get(0) throw.
		for( String fieldName : path.split( "/" ) )
			recordModel = ( RecordModel ) children( recordModel, fieldName ).get( 0 );
		return recordModel;
	}
}
