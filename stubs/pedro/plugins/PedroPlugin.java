// Stand-in for Pedro's pedro.plugins.PedroPlugin (the Pedro program is not to be had): a plug-in run on a node of the record tree.
package pedro.plugins;

import pedro.model.RecordModelFactory;
import pedro.view.NavigationTree;
import pedro.view.NavigationTreeNode;

public interface PedroPlugin
{
	void process( RecordModelFactory recordModelFactory, NavigationTree navigationTree, NavigationTreeNode node );
}
