// Stand-in for Pedro's pedro.model.RecordModel (the Pedro program is not to be had): a record of one record class.
package pedro.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stand-in has no schema: a field is made on the first setValue or addChild that names it, and
 * the fields keep the order they were made in.
 */
public class RecordModel implements RecordNameProvider
{
	private final String recordClassName;
	private final List fields = new ArrayList( );
	private ListFieldModel containingListModel;
	private String displayName;

	RecordModel( String recordClassName )
	{
		this.recordClassName = recordClassName;
		updateDisplayName( );
	}

	public String getRecordClassName( )
	{
		return recordClassName;
	}

	/**
	 * @param notify not used: the stand-in has no listeners
	 */
	public void setValue( String fieldName, String value, boolean notify )
	{
		EditFieldModel field = ( EditFieldModel ) getField( fieldName );
		if( field == null )
		{
			field = new EditFieldModel( fieldName );
			fields.add( field );
		}
		field.setValue( value );
	}

	/**
	 * @param notify not used: the stand-in has no listeners
	 */
	public void addChild( String fieldName, RecordModel child, boolean notify )
	{
		ListFieldModel field = ( ListFieldModel ) getField( fieldName );
		if( field == null )
		{
			field = new ListFieldModel( fieldName, this );
			fields.add( field );
		}
		field.addChild( child );
	}

	/**
	 * @return the field of that name, or null when it was never made
	 */
	public DataFieldModel getField( String fieldName )
	{
		for( Iterator i = fields.iterator( ); i.hasNext( ); )
		{
			DataFieldModel field = ( DataFieldModel ) i.next( );
			if( field.getName( ).equals( fieldName ) )
				return field;
		}
		return null;
	}

	public List getFields( )
	{
		return new ArrayList( fields );
	}

	public void removeField( DataFieldModel field )
	{
		fields.remove( field );
	}

	public ArrayList getListFields( )
	{
		ArrayList listFields = new ArrayList( );
		for( Iterator i = fields.iterator( ); i.hasNext( ); )
		{
			Object field = i.next( );
			if( field instanceof ListFieldModel )
				listFields.add( field );
		}
		return listFields;
	}

	public ListFieldModel getContainingListModel( )
	{
		return containingListModel;
	}

	void setContainingListModel( ListFieldModel containingListModel )
	{
		this.containingListModel = containingListModel;
	}

	/**
	 * The display name is the record class in capitals, ":-" and the value of the first text field.
	 */
	public void updateDisplayName( )
	{
		String value = "";
		for( Iterator i = fields.iterator( ); i.hasNext( ); )
		{
			Object field = i.next( );
			if( field instanceof EditFieldModel )
			{
				if( ( ( EditFieldModel ) field ).getValue( ) != null )
					value = ( ( EditFieldModel ) field ).getValue( );
				break;
			}
		}
		displayName = recordClassName.toUpperCase( ) + ":-" + value;
	}

	public String getDisplayName( )
	{
		return displayName;
	}
}
