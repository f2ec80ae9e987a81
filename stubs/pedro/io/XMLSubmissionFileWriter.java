// Stand-in for Pedro's pedro.io.XMLSubmissionFileWriter (the Pedro program is not to be had): writes a record tree as XML.
package pedro.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pedro.model.DataFieldModel;
import pedro.model.EditFieldModel;
import pedro.model.ListFieldModel;
import pedro.model.RecordModel;
import pedro.model.RecordModelFactory;

/**
 * A record is an element named by its record class; a text field is a child element named by the
 * field, and a child record is a child element of its own.
 */
public class XMLSubmissionFileWriter
{
	/**
	 * @param recordModelFactory
	 * @param isTemplate not used by the stand-in
	 */
	public XMLSubmissionFileWriter( RecordModelFactory recordModelFactory, boolean isTemplate )
	{
	}

	/**
	 * The stand-in writes no model stamp.
	 */
	public void omitModelStamp( )
	{
	}

	/**
	 * @param writeRoot not used: the record given is always written as the root
	 */
	public void writeFile( File file, RecordModel recordModel, boolean writeRoot ) throws IOException
	{
		try( OutputStream os = new FileOutputStream( file ) )
		{
			writeFile( os, recordModel, writeRoot );
		}
	}

	/**
	 * @param writeRoot not used: the record given is always written as the root
	 */
	public void writeFile( OutputStream os, RecordModel recordModel, boolean writeRoot ) throws IOException
	{
		try
		{
			Document document = DocumentBuilderFactory.newInstance( ).newDocumentBuilder( ).newDocument( );
			document.appendChild( getElement( document, recordModel ) );
			Transformer transformer = TransformerFactory.newInstance( ).newTransformer( );
			transformer.setOutputProperty( OutputKeys.INDENT, "yes" );
			transformer.transform( new DOMSource( document ), new StreamResult( os ) );
		}
		catch( Exception e )
		{
			throw new IOException( e );
		}
	}

	private Element getElement( Document document, RecordModel recordModel )
	{
		Element element = document.createElement( recordModel.getRecordClassName( ) );
		for( Iterator i = recordModel.getFields( ).iterator( ); i.hasNext( ); )
		{
			DataFieldModel field = ( DataFieldModel ) i.next( );
			if( field instanceof ListFieldModel )
			{
				for( Iterator children = ( ( ListFieldModel ) field ).getChildren( ).iterator( ); children.hasNext( ); )
					element.appendChild( getElement( document, ( RecordModel ) children.next( ) ) );
			}
			else
			{
				Element fieldElement = document.createElement( field.getName( ) );
				fieldElement.setTextContent( ( ( EditFieldModel ) field ).getValue( ) );
				element.appendChild( fieldElement );
			}
		}
		return element;
	}
}
