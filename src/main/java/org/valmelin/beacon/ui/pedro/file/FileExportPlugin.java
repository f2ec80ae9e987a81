/*
 * Writes the record of a navigation tree node to an XML file the user picks, using
 * XMLSubmissionFileWriter with the template flag fixed by the subclass. If no file comes back,
 * nothing is written. A failure while writing is shown to the user through showException rather
 * than thrown to the caller.
 */
package org.valmelin.beacon.ui.pedro.file;

import java.io.File;
import java.util.ResourceBundle;

import org.valmelin.beacon.ui.pedro.AbstractDataPlugin;
import org.valmelin.ui.util.FileChooserUtils;

import pedro.io.XMLSubmissionFileWriter;
import pedro.model.RecordModelFactory;
import pedro.view.NavigationTree;
import pedro.view.NavigationTreeNode;

/**
 * Writes the node's record to the XML file that the user picks.
 */
public abstract class FileExportPlugin extends AbstractDataPlugin
{
	protected static final ResourceBundle resourceBundle = ResourceBundle.getBundle( "org.valmelin.beacon.ui.pedro.messages" );
	private final boolean isTemplate;

	/**
	 * 
	 * @param recordClassName
	 * @param displayName
	 * @param isTemplate handed to XMLSubmissionFileWriter
	 */
	public FileExportPlugin( String recordClassName, String displayName, boolean isTemplate )
	{
		super( recordClassName, displayName );
		this.isTemplate = isTemplate;
	}

	public void process( RecordModelFactory recordModelFactory, NavigationTree navigationTree, NavigationTreeNode node )
	{
		File file = new FileChooserUtils( ).getFile( "xml" );
		if( file != null )
		{
			try
			{
				// The final true is passed to writeFile together with the node's record model.
				new XMLSubmissionFileWriter( recordModelFactory, isTemplate ).writeFile( file, node.getRecordModel( ), true );
			}
			catch( Exception e )
			{
				showException( e );
			}
		}
	}
}
