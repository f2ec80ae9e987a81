// Stand-in for the query services of the Tamino and eXist servers (not to be had): runs queries through Saxon-HE on the documents of a folder collection.
package xmldb.folder;

import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.Serializer;
import net.sf.saxon.s9api.XdmItem;
import net.sf.saxon.s9api.XdmNode;
import net.sf.saxon.s9api.XdmValue;

import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.Service;
import org.xmldb.api.base.XMLDBException;

public abstract class FolderService implements Service
{
	protected final Processor processor = new Processor( false );
	protected FolderCollection collection;
	private final String name;

	protected FolderService( String name, FolderCollection collection )
	{
		this.name = name;
		this.collection = collection;
	}

	/**
	 * @return the stored document of that id
	 */
	protected XdmNode getDocument( String id ) throws SaxonApiException
	{
		return processor.newDocumentBuilder().build( collection.getFile( id ) );
	}

	/**
	 * Adds each item of the value to the results as a resource whose content is its XML text.
	 */
	protected void addResults( XdmValue value, String documentId, ResourceSet results ) throws XMLDBException
	{
		Serializer serializer = processor.newSerializer();
		serializer.setOutputProperty( Serializer.Property.OMIT_XML_DECLARATION, "yes" );
		try
		{
			for ( XdmItem item : value )
			{
				String content = item.isNode() ? serializer.serializeNodeToString( ( XdmNode ) item ) : item.getStringValue();
				results.addResource( new FolderResource( collection, null, documentId, content ) );
			}
		} catch ( SaxonApiException e )
		{
			throw vendorError( e );
		}
	}

	protected static XMLDBException vendorError( Exception e )
	{
		return new XMLDBException( ErrorCodes.VENDOR_ERROR, e.getMessage(), e );
	}

	public String getName()
	{
		return name;
	}

	public String getVersion()
	{
		return "1.0";
	}

	public void setCollection( Collection collection )
	{
		this.collection = ( FolderCollection ) collection;
	}

	public String getProperty( String name ) throws XMLDBException
	{
		// Service properties such as output options are not kept here; eXist accepts them.
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public void setProperty( String name, String value ) throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}
}
