// Stand-in for the XML:DB drivers of the Tamino and eXist servers (not to be had): keeps each collection as a folder of XML files under the root folder that the system property beacon.xmldb.root names (default ~/beacon-xmldb).
package xmldb.folder;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import org.xmldb.api.base.Collection;
import org.xmldb.api.base.Database;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.Service;
import org.xmldb.api.base.XMLDBException;

public abstract class FolderDatabase implements Database
{
	public static final String ROOT = "beacon.xmldb.root";

	/**
	 * User and password are ignored here; eXist checks them.
	 */
	public Collection getCollection( String uri, String user, String password ) throws XMLDBException
	{
		try
		{
			File root = new File( System.getProperty( ROOT, System.getProperty( "user.home" ) + File.separator + "beacon-xmldb" ) );
			File folder = new File( root, getPath( new URI( uri ).getPath() ) );
			// A missing collection is made here; eXist gives null instead.
			folder.mkdirs();
			return new FolderCollection( folder, this );
		} catch ( URISyntaxException e )
		{
			throw new XMLDBException( ErrorCodes.INVALID_URI, uri, e );
		}
	}

	/**
	 * @return the folder, under the root folder, of the collection whose URI has that path
	 */
	protected String getPath( String uriPath )
	{
		return uriPath;
	}

	/**
	 * @return the service of that name on the collection, or null
	 */
	protected Service getService( String name, FolderCollection collection )
	{
		return name.equals( "XPathQueryService" ) ? new FolderXPathQueryService( collection ) : null;
	}

	public boolean acceptsURI( String uri ) throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public String getConformanceLevel() throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public String getProperty( String name ) throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public void setProperty( String name, String value ) throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}
}
