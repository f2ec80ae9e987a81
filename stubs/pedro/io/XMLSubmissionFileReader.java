// Stand-in for Pedro's pedro.io.XMLSubmissionFileReader (the Pedro program is not to be had): reads a record tree from XML.
package pedro.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import pedro.config.ConfigurationReader;
import pedro.model.RecordModel;
import pedro.model.RecordModelFactory;

/**
 * Reads what XMLSubmissionFileWriter writes: an element that holds elements is a record, and each
 * record element in it is a child in the list field of that name; an element that holds only text
 * is a text field.
 */
public class XMLSubmissionFileReader
{
	private final RecordModelFactory recordModelFactory;
	private RecordModel rootModel;

	/**
	 * @param schema not used: the stand-in reads no schema
	 * @param recordModelFactory
	 * @param configurationReader
	 * @param validate not used: the stand-in reads no schema
	 */
	public XMLSubmissionFileReader( URL schema, RecordModelFactory recordModelFactory, ConfigurationReader configurationReader, boolean validate )
	{
		this.recordModelFactory = recordModelFactory;
	}

	public void readFile( File file ) throws Exception
	{
		try( InputStream is = new FileInputStream( file ) )
		{
			readFile( is );
		}
	}

	public void readFile( InputStream is ) throws Exception
	{
		rootModel = getRecordModel( DocumentBuilderFactory.newInstance( ).newDocumentBuilder( ).parse( is ).getDocumentElement( ) );
	}

	public RecordModel getRootModel( )
	{
		return rootModel;
	}

	private RecordModel getRecordModel( Element element )
	{
		RecordModel recordModel = recordModelFactory.createRecordModel( element.getTagName( ) );
		for( Node node = element.getFirstChild( ); node != null; node = node.getNextSibling( ) )
		{
			if( node instanceof Element )
			{
				Element child = ( Element ) node;
				if( hasElements( child ) )
					recordModel.addChild( child.getTagName( ), getRecordModel( child ), false );
				else
					recordModel.setValue( child.getTagName( ), child.getTextContent( ), false );
			}
		}
		recordModel.updateDisplayName( );
		return recordModel;
	}

	private boolean hasElements( Element element )
	{
		for( Node node = element.getFirstChild( ); node != null; node = node.getNextSibling( ) )
			if( node instanceof Element )
				return true;
		return false;
	}
}
