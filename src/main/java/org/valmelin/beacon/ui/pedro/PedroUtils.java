/*
 * Converts between XML and Pedro record models. importXml and exportXml move a whole record model
 * through a stream. addElement, addElements and createAndPopulateItemElements copy text from DOM
 * elements into record models, creating child records as they go. All DOM lookups go through one
 * XmlUtils instance.
 */
package org.valmelin.beacon.ui.pedro;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;

import org.valmelin.util.xml.XmlUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import pedro.config.ConfigurationReader;
import pedro.io.XMLSubmissionFileReader;
import pedro.io.XMLSubmissionFileWriter;
import pedro.model.RecordModel;
import pedro.model.RecordModelFactory;

public class PedroUtils
{
	/**
	 * Shared by all the element-copying methods.
	 */
	private final XmlUtils xmlUtils;

	public PedroUtils( )
	{
		xmlUtils = new XmlUtils( );
	}

	/**
	 * 
	 * @param is
	 * @param recordModelFactory
	 * @return RecordModel
	 * @throws Exception
	 */
	public RecordModel importXml( InputStream is, RecordModelFactory recordModelFactory ) throws Exception
	{
		// A fresh reader that ignores schema locations, and the file reader gets a null schema
		// URL.
		ConfigurationReader configurationReader = new ConfigurationReader( );
		configurationReader.setIgnoreSchemaLocation( true );
		XMLSubmissionFileReader xmlFileReader = new XMLSubmissionFileReader( null, recordModelFactory, configurationReader, false );
		xmlFileReader.readFile( is );
		return xmlFileReader.getRootModel( );
	}

	/**
	 * 
	 * @param recordModelFactory
	 * @param recordModel
	 * @param os
	 * @throws IOException
	 */
	public void exportXml( RecordModelFactory recordModelFactory, RecordModel recordModel, OutputStream os ) throws IOException
	{
		// The model stamp is kept here, unlike in DbExportPlugin, which omits it.
		XMLSubmissionFileWriter xmlFileWriter = new XMLSubmissionFileWriter( recordModelFactory, false );
		xmlFileWriter.writeFile( os, recordModel, true );
	}

	/**
	 * 
	 * @param element
	 * @param recordModel
	 * @param fieldName
	 */
	public void addElement( Element element, RecordModel recordModel, String fieldName )
	{
		String text = xmlUtils.getSimpleElementText( element, fieldName );
		// A missing element leaves the field's current value untouched rather than clearing it.
		if( text != null )
			recordModel.setValue( fieldName, text, false );
	}

	/**
	 * 
	 * @param parentElement
	 * @param parentRecordModel
	 * @param recordModelFactory
	 * @param tagName
	 * @param fieldNames
	 */
	public void addElements( Element parentElement, RecordModel parentRecordModel, RecordModelFactory recordModelFactory, String tagName, Collection fieldNames )
	{
		// getElementsByTagName matches descendants at any depth in document order, not only direct
		// children.
		NodeList elements = parentElement.getElementsByTagName( tagName );
		if( elements != null )
		{
			for( int m = 0; m < elements.getLength( ); m++ )
			{
				Element element = ( Element ) elements.item( m );

				// Each matching element gets its own new record named after the tag. Two author
				// elements with fields {name} give two author children, each holding its own name.
				RecordModel childRecordModel = recordModelFactory.createRecordModel( tagName );

				for( Iterator iterator = fieldNames.iterator( ); iterator.hasNext( ); )
					addElement( element, childRecordModel, ( String ) iterator.next( ) );
				parentRecordModel.addChild( tagName, childRecordModel, false );
				// The parent's display name is refreshed after every added child.
				parentRecordModel.updateDisplayName( );
			}
		}
	}

	/**
	 * 
	 * @param recordModelFactory
	 * @param parentRecordModel
	 * @param parentElement
	 * @param recordModelName
	 * @param tagName
	 * @param nodeName
	 */
	public void createAndPopulateItemElements( RecordModelFactory recordModelFactory, RecordModel parentRecordModel, Element parentElement, String recordModelName, String tagName, String nodeName )
	{
		Element childElement = xmlUtils.getFirstElement( parentElement, recordModelName );

		// If there is no element named recordModelName, nothing is added to the parent.
		if( childElement != null )
		{
			RecordModel rm = recordModelFactory.createRecordModel( recordModelName );

			NodeList items = childElement.getElementsByTagName( tagName );
			for( int i = 0; i < items.getLength( ); i++ )
			{
				// Only the first nodeName element inside each item is read.
				Element grandChildElement = xmlUtils.getFirstElement( ( Element ) items.item( i ), nodeName );
				String text = null;
				if( grandChildElement != null )
					text = xmlUtils.getSimpleElementText( grandChildElement );

				// An item is added even when its text is missing, so every matched tag yields one
				// child, possibly empty.
				RecordModel item = recordModelFactory.createRecordModel( tagName );
				if( text != null )
					item.setValue( nodeName, text, false );
				rm.addChild( tagName, item, false );
				rm.updateDisplayName( );
			}
			// The container record is attached after all items have been added, even when there
			// are no items.
			parentRecordModel.addChild( recordModelName, rm, false );
			parentRecordModel.updateDisplayName( );
		}
	}
}
