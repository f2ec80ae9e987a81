// Stand-in for a collection of the Tamino and eXist servers (not to be had): a folder holding each document as <id>.xml.
package xmldb.folder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.Resource;
import org.xmldb.api.base.Service;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.XMLResource;

public class FolderCollection implements Collection
{
	private static final String EXTENSION = ".xml";
	private final File folder;
	private final FolderDatabase database;
	private boolean open = true;

	FolderCollection( File folder, FolderDatabase database )
	{
		this.folder = folder;
		this.database = database;
	}

	File getFile( String id )
	{
		return new File( folder, id + EXTENSION );
	}

	public String getName()
	{
		return folder.getName();
	}

	public Service getService( String name, String version ) throws XMLDBException
	{
		Service service = database.getService( name, this );
		if ( service == null )
		{
			throw new XMLDBException( ErrorCodes.NO_SUCH_SERVICE, name );
		}
		return service;
	}

	public String[] listResources()
	{
		String[] names = folder.list( ( dir, name ) -> name.endsWith( EXTENSION ) );
		Arrays.sort( names );
		for ( int i = 0; i < names.length; i++ )
		{
			names[ i ] = names[ i ].substring( 0, names[ i ].length() - EXTENSION.length() );
		}
		return names;
	}

	public int getResourceCount()
	{
		return listResources().length;
	}

	public Resource createResource( String id, String type ) throws XMLDBException
	{
		// Only the XMLResource type is accepted; the XML:DB API also defines BinaryResource, which
		// this stub rejects with UNKNOWN_RESOURCE_TYPE.
		if ( !XMLResource.RESOURCE_TYPE.equals( type ) )
		{
			throw new XMLDBException( ErrorCodes.UNKNOWN_RESOURCE_TYPE, type );
		}
		return new FolderResource( this, id == null ? createId() : id, null, null );
	}

	public Resource getResource( String id ) throws XMLDBException
	{
		try
		{
			File file = getFile( id );
			return file.exists() ? new FolderResource( this, id, id, Files.readString( file.toPath() ) ) : null;
		} catch ( IOException e )
		{
			throw new XMLDBException( ErrorCodes.VENDOR_ERROR, e.getMessage(), e );
		}
	}

	public void storeResource( Resource resource ) throws XMLDBException
	{
		try
		{
			Files.writeString( getFile( resource.getId() ).toPath(), ( String ) resource.getContent(), StandardCharsets.UTF_8 );
		} catch ( IOException e )
		{
			throw new XMLDBException( ErrorCodes.VENDOR_ERROR, e.getMessage(), e );
		}
	}

	public void removeResource( Resource resource ) throws XMLDBException
	{
		if ( !getFile( resource.getId() ).delete() )
		{
			throw new XMLDBException( ErrorCodes.NO_SUCH_RESOURCE, resource.getId() );
		}
	}

	public String createId()
	{
		return UUID.randomUUID().toString();
	}

	public boolean isOpen()
	{
		return open;
	}

	public void close()
	{
		open = false;
	}

	public Collection getParentCollection() throws XMLDBException
	{
		// This collection has no parent, no child collections, no service list and no properties:
		// each of these methods throws NOT_IMPLEMENTED, whereas the XML:DB API defines all of
		// them.
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public int getChildCollectionCount() throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public String[] listChildCollections() throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public Collection getChildCollection( String name ) throws XMLDBException
	{
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public Service[] getServices() throws XMLDBException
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
