// Stand-in for the XPath query service of the Tamino and eXist servers (not to be had): evaluates an XPath on each stored document of a folder collection.
package xmldb.folder;

import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.XPathExecutable;
import net.sf.saxon.s9api.XPathSelector;

import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.XPathQueryService;

public class FolderXPathQueryService extends FolderService implements XPathQueryService
{
	FolderXPathQueryService( FolderCollection collection )
	{
		super( "XPathQueryService", collection );
	}

	/**
	 * @return each item that the XPath selects, the stored documents taken in turn as its context
	 */
	public ResourceSet query( String xpath ) throws XMLDBException
	{
		return query( xpath, collection.listResources() );
	}

	public ResourceSet queryResource( String id, String xpath ) throws XMLDBException
	{
		return query( xpath, new String[] { id } );
	}

	private ResourceSet query( String xpath, String[] ids ) throws XMLDBException
	{
		ResourceSet results = new FolderResourceSet();
		try
		{
			XPathExecutable executable = processor.newXPathCompiler().compile( xpath );
			for ( int i = 0; i < ids.length; i++ )
			{
				XPathSelector selector = executable.load();
				selector.setContextItem( getDocument( ids[ i ] ) );
				addResults( selector.evaluate(), ids[ i ], results );
			}
		} catch ( SaxonApiException e )
		{
			throw vendorError( e );
		}
		return results;
	}

	public void setNamespace( String prefix, String uri ) throws XMLDBException
	{
		// eXist keeps namespace prefixes for queries; here all four namespace calls throw.
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public String getNamespace( String prefix ) throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public void removeNamespace( String prefix ) throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public void clearNamespaces() throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}
}
