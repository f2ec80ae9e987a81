// Stand-in for Pedro's pedro.view.NavigationTree (the Pedro program is not to be had): the tree of records that plug-ins work on.
package pedro.view;

import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import pedro.model.ListFieldModel;
import pedro.model.RecordModel;
import pedro.model.RecordNameProvider;

public class NavigationTree extends JTree
{
	public NavigationTree( RecordModel rootModel )
	{
		super( new DefaultTreeModel( new NavigationTreeNode( rootModel ) ) );
	}

	/**
	 * Puts the record, with nodes for all its child records, in the place of the target record.
	 */
	public void pasteNode( RecordNameProvider target, RecordModel recordModel )
	{
		RecordModel targetModel = ( RecordModel ) target;
		ListFieldModel listFieldModel = targetModel.getContainingListModel( );
		if( listFieldModel != null )
			listFieldModel.replaceChild( targetModel, recordModel );

		DefaultTreeModel treeModel = ( DefaultTreeModel ) getModel( );
		NavigationTreeNode targetNode = getNodeFromRecordNameProvider( target );
		NavigationTreeNode parent = ( NavigationTreeNode ) targetNode.getParent( );
		NavigationTreeNode node = new NavigationTreeNode( recordModel );
		if( parent == null )
			treeModel.setRoot( node );
		else
		{
			int index = parent.getIndex( targetNode );
			treeModel.removeNodeFromParent( targetNode );
			treeModel.insertNodeInto( node, parent, index );
		}
	}

	/**
	 * @return the node of that record, or null when the tree has none
	 */
	public NavigationTreeNode getNodeFromRecordNameProvider( RecordNameProvider recordNameProvider )
	{
		for( Enumeration nodes = ( ( DefaultMutableTreeNode ) getModel( ).getRoot( ) ).breadthFirstEnumeration( ); nodes.hasMoreElements( ); )
		{
			NavigationTreeNode node = ( NavigationTreeNode ) nodes.nextElement( );
			if( node.getRecordNameProvider( ) == recordNameProvider )
				return node;
		}
		return null;
	}
}
