// Stand-in for Pedro's pedro.model.ListFieldModel (the Pedro program is not to be had): a field that holds child records.
package pedro.model;

import java.util.ArrayList;
import java.util.List;

public class ListFieldModel extends DataFieldModel
{
	private final RecordModel containingRecord;
	private final List children = new ArrayList( );

	ListFieldModel( String name, RecordModel containingRecord )
	{
		super( name );
		this.containingRecord = containingRecord;
	}

	public List getChildren( )
	{
		return children;
	}

	public RecordModel getContainingRecord( )
	{
		return containingRecord;
	}

	void addChild( RecordModel child )
	{
		children.add( child );
		child.setContainingListModel( this );
	}

	public void removeChild( RecordModel child )
	{
		if( children.remove( child ) )
			child.setContainingListModel( null );
	}

	/**
	 * Puts a record in the place of one of the children.
	 */
	public void replaceChild( RecordModel child, RecordModel newChild )
	{
		children.set( children.indexOf( child ), newChild );
		child.setContainingListModel( null );
		newChild.setContainingListModel( this );
	}
}
