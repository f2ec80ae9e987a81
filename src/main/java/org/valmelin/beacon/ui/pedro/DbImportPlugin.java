/*
 * Loads a record from the database and pastes it into the navigation tree under the selected node.
 * process asks getDocId for the document id and does nothing when it is null. It then tries each
 * record class name in turn, and getRecordModel fetches the document into a temporary file and
 * parses it against the factory's schema. The first class name that yields a root model wins. That
 * model is pasted into the tree and the tree is refreshed.
 */
package org.valmelin.beacon.ui.pedro;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.valmelin.util.xml.XmlUtils;

import pedro.config.ConfigurationReader;
import pedro.io.XMLSubmissionFileReader;
import pedro.model.RecordModel;
import pedro.model.RecordModelFactory;
import pedro.model.RecordNameProvider;
import pedro.view.NavigationTree;
import pedro.view.NavigationTreeNode;

public abstract class DbImportPlugin extends DbDataPlugin
{
	protected final XmlUtils xmlUtils;

	/**
	 * 
	 * @param collectionName
	 * @param recordClassName
	 * @param displayName
	 * @param keyProperty
	 */
	public DbImportPlugin(String collectionName,String recordClassName,String displayName,String keyProperty)
	{
		this(collectionName,Arrays.asList(new String[]{recordClassName}),displayName,new String[]{keyProperty});
	}
	
	/**
	 * 
	 * @param collectionName
	 * @param recordClassNames
	 * @param displayName
	 * @param keyProperty
	 */
	public DbImportPlugin(String collectionName,Collection recordClassNames,String displayName,String keyProperty)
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
	public DbImportPlugin(String collectionName,String recordClassName,String displayName,String[] keyProperties)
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
	public DbImportPlugin(String collectionName,Collection recordClassNames,String displayName,String[] keyProperties)
	{
		super(collectionName,recordClassNames,displayName,keyProperties);
		this.xmlUtils = new XmlUtils();
	}

	public void process(RecordModelFactory recordModelFactory,NavigationTree navigationTree,NavigationTreeNode node)
	{
		try
		{
			final String docId = getDocId(node);
			// A null id means no document was chosen, so the tree is left unchanged.
			if(docId != null)
			{
				RecordModel recordModel = null;
				// The class names are tried in the collection's iteration order. A null model
				// moves on to the next name, but an exception from any attempt ends the whole
				// import.
				for(Iterator iterator=recordClassNames.iterator();iterator.hasNext();)
				{
					final String recordClassName = (String) iterator.next();
					recordModel = getRecordModel(recordModelFactory,recordClassName,docId);
					if(recordModel != null)
					{
						break;
					}
				}
				// If no class name produced a model, nothing is pasted and no message is shown.
				if(recordModel != null)
				{
					// The display name is refreshed before pasting so the new tree node shows the
					// loaded values.
					recordModel.updateDisplayName();
					final RecordNameProvider targetRecordNameProvider = node.getRecordNameProvider();
					navigationTree.pasteNode(targetRecordNameProvider, recordModel);
					navigationTree.updateUI();
				}
			}
		}
		catch( Exception e )
		{
			showException(e);
		}
	}
	
	/**
	 * 
	 * @param recordModelFactory
	 * @param recordClassName
	 * @param docId
	 * @return RecordModel
	 * @throws Exception
	 */
	private RecordModel getRecordModel(RecordModelFactory recordModelFactory,String recordClassName,String docId) throws Exception
	{
		// Stays null if the fetch throws, which is why the finally block checks before deleting.
		File result = null;
		try
		{
			result = getDb().getResult(recordClassName,docId);
			final ConfigurationReader configurationReader = recordModelFactory.getConfigurationReader();
			// This changes the reader obtained from the factory, so the setting remains after this
			// call.
			configurationReader.setIgnoreSchemaLocation(true);
			// The reader is given the URL of the factory's schema file.
			final XMLSubmissionFileReader xmlFileReader = new XMLSubmissionFileReader(new File(recordModelFactory.getSchemaName()).toURI().toURL(),recordModelFactory,configurationReader,true);
			xmlFileReader.readFile(result);
			return xmlFileReader.getRootModel();
		}
		finally
		{
			// The fetched file is deleted whether parsing succeeded or failed.
			if(result != null)
				result.delete();
		}
	}
}
