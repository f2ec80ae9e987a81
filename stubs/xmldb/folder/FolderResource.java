// Stand-in for the XML resources of the Tamino and eXist servers (not to be had): a stored document, or one item of a query's result, as XML text.
package xmldb.folder;

import org.w3c.dom.Node;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXNotRecognizedException;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.XMLResource;

public class FolderResource implements XMLResource
{
	private final Collection parentCollection;
	private final String id;
	private final String documentId;
	private String content;

	FolderResource( Collection parentCollection, String id, String documentId, String content )
	{
		this.parentCollection = parentCollection;
		this.id = id;
		this.documentId = documentId;
		this.content = content;
	}

	public Collection getParentCollection()
	{
		return parentCollection;
	}

	public String getId()
	{
		return id;
	}

	/**
	 * @return the id of the stored document that the content comes from, or null
	 */
	public String getDocumentId()
	{
		return documentId;
	}

	public String getResourceType()
	{
		return RESOURCE_TYPE;
	}

	public Object getContent()
	{
		return content;
	}

	public void setContent( Object content )
	{
		this.content = ( String ) content;
	}

	public Node getContentAsDOM() throws XMLDBException
	{
		// Unlike eXist's XML resources, DOM and SAX access always throw here; content is only XML
		// text.
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public void setContentAsDOM( Node content ) throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public void getContentAsSAX( ContentHandler handler ) throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public ContentHandler setContentAsSAX() throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public void setSAXFeature( String feature, boolean value ) throws SAXNotRecognizedException
	{
		throw new SAXNotRecognizedException( feature );
	}

	public boolean getSAXFeature( String feature ) throws SAXNotRecognizedException
	{
		throw new SAXNotRecognizedException( feature );
	}
}
