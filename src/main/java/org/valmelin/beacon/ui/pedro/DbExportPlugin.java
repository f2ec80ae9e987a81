/*
 * Saves the selected tree node's record to the database. process calls save, then shows either a
 * confirmation or the exception dialog. save collects a value for each key property from the node,
 * writes the record model to a temporary XML file and passes that file, the schema file and the
 * key map to the database. It deletes the file afterwards.
 */
package org.valmelin.beacon.ui.pedro;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import pedro.io.XMLSubmissionFileWriter;
import pedro.model.RecordModelFactory;
import pedro.view.NavigationTree;
import pedro.view.NavigationTreeNode;

public abstract class DbExportPlugin extends DbDataPlugin
{
	/**
	 * 
	 * @param collectionName
	 * @param recordClassName
	 * @param displayName
	 * @param keyProperty
	 */
	public DbExportPlugin(String collectionName,String recordClassName,String displayName,String keyProperty)
	{
		// A single key property is wrapped as a one-element array so that every constructor ends
		// in the same call.
		this(collectionName,Arrays.asList(new String[]{recordClassName}),displayName,new String[]{keyProperty});
	}
	
	/**
	 * 
	 * @param collectionName
	 * @param recordClassNames
	 * @param displayName
	 * @param keyProperty
	 */
	public DbExportPlugin(String collectionName,Collection recordClassNames,String displayName,String keyProperty)
	{
		this(collectionName,recordClassNames,displayName,new String[]{keyProperty});
	}
	
	/**
	 * 
	 * @param collectionName
	 * @param recordClassName
	 * @param displayName
	 * @param keyProperties
	 */
	public DbExportPlugin(String collectionName,String recordClassName,String displayName,String[] keyProperties)
	{
		this(collectionName,Arrays.asList(new String[]{recordClassName}),displayName,keyProperties);
	}
	
	/**
	 * 
	 * @param collectionName
	 * @param recordClassNames
	 * @param displayName
	 * @param keyProperties
	 */
	public DbExportPlugin(String collectionName,Collection recordClassNames,String displayName,String[] keyProperties)
	{
		super(collectionName,recordClassNames,displayName,keyProperties);
	}

	/**
	 * The success message is shown only when save returns normally; any exception goes to
	 * showException instead, so the user sees exactly one of the two dialogs.
	 */
	public void process(RecordModelFactory recordModelFactory,NavigationTree navigationTree,NavigationTreeNode node)
	{
		try
		{
			save(recordModelFactory,node,keyProperties);
			JOptionPane.showMessageDialog(null,resourceBundle.getString("DbExportPlugin.saveMessage"),resourceBundle.getString("DbExportPlugin.saveTitle"),JOptionPane.INFORMATION_MESSAGE);
		}
		catch( Exception e )
		{
			showException(e);
		}
	}
	
	/**
	 * 
	 * @param recordModelFactory
	 * @param node
	 * @param identifierFields
	 * @throws Exception
	 */
	private void save(RecordModelFactory recordModelFactory,NavigationTreeNode node,String[] identifierFields) throws Exception
	{
		// Key property name to the node's value for it. For example, keys {"id"} and a node whose
		// id field is "42" give {id=42}.
		final Map properties = new HashMap();
		final File xml = File.createTempFile("export",".xml");
		final XMLSubmissionFileWriter pedroFileWriter = new XMLSubmissionFileWriter(recordModelFactory,false);
		// The model stamp is left out of the exported XML.
		pedroFileWriter.omitModelStamp();
		for(int i=0;i<identifierFields.length;i++)
		{
			final String keyName = identifierFields[i];
			// getStringFieldValue looks at the node first and, if the field is missing there, at
			// its first child, so the value may be null.
			properties.put(keyName,new NodeUtils().getStringFieldValue(node,keyName));
		}
		try
		{
			pedroFileWriter.writeFile(xml,node.getRecordModel(),true);
			// The schema is passed as a File built from the factory's schema name.
			getDb().saveData(xml,new File(recordModelFactory.getSchemaName()),properties);
		}
		finally
		{
			// The temporary file is deleted whether writing or saving succeeded or failed.
			xml.delete();
		}
	}
}
