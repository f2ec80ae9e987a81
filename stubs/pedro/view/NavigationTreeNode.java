// Stand-in for Pedro's pedro.view.NavigationTreeNode (the Pedro program is not to be had): a node of the record tree.
package pedro.view;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import pedro.model.ListFieldModel;
import pedro.model.RecordModel;
import pedro.model.RecordNameProvider;

/**
 * A node for a record, with a child node for each child record of its list fields.
 */
public class NavigationTreeNode extends DefaultMutableTreeNode
{
	public NavigationTreeNode( RecordModel recordModel )
	{
		super( recordModel );
		for( Iterator fields = recordModel.getListFields( ).iterator( ); fields.hasNext( ); )
			for( Iterator children = ( ( ListFieldModel ) fields.next( ) ).getChildren( ).iterator( ); children.hasNext( ); )
				add( new NavigationTreeNode( ( RecordModel ) children.next( ) ) );
	}

	public RecordModel getRecordModel( )
	{
		return ( RecordModel ) getUserObject( );
	}

	public RecordNameProvider getRecordNameProvider( )
	{
		return getRecordModel( );
	}

	public String getDisplayName( )
	{
		return getRecordModel( ).getDisplayName( );
	}

	public void updateDisplayName( DefaultTreeModel treeModel )
	{
		getRecordModel( ).updateDisplayName( );
		treeModel.nodeChanged( this );
	}
}
