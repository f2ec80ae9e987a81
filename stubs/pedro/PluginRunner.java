// Stand-in for the Pedro program's part in running a plug-in: loads it, gives it a record tree, calls process and prints the tree as XML.
package pedro;

import java.io.File;

import pedro.io.XMLSubmissionFileReader;
import pedro.io.XMLSubmissionFileWriter;
import pedro.model.RecordModel;
import pedro.model.RecordModelFactory;
import pedro.plugins.PedroPlugin;
import pedro.view.NavigationTree;
import pedro.view.NavigationTreeNode;

public class PluginRunner
{
	/**
	 * @param args the plug-in's class name, then an XML file of the record or the name of a record
	 *            class to start with an empty record
	 */
	public static void main( String[] args ) throws Exception
	{
		RecordModelFactory recordModelFactory = new RecordModelFactory( );
		RecordModel recordModel;
		if( new File( args[ 1 ] ).isFile( ) )
		{
			XMLSubmissionFileReader reader = new XMLSubmissionFileReader( null, recordModelFactory, recordModelFactory.getConfigurationReader( ), false );
			reader.readFile( new File( args[ 1 ] ) );
			recordModel = reader.getRootModel( );
		}
		else
			recordModel = recordModelFactory.createRecordModel( args[ 1 ] );
		NavigationTree navigationTree = new NavigationTree( recordModel );
		PedroPlugin plugin = ( PedroPlugin ) Class.forName( args[ 0 ] ).getDeclaredConstructor( ).newInstance( );
		plugin.process( recordModelFactory, navigationTree, ( NavigationTreeNode ) navigationTree.getModel( ).getRoot( ) );

		NavigationTreeNode root = ( NavigationTreeNode ) navigationTree.getModel( ).getRoot( );
		new XMLSubmissionFileWriter( recordModelFactory, false ).writeFile( System.out, root.getRecordModel( ), true );
		System.out.flush( );
		System.exit( 0 );
	}
}
