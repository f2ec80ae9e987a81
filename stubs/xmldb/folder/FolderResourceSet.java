// Stand-in for the result sets of the Tamino and eXist servers (not to be had): the resources of a query's result, in order.
package xmldb.folder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.Resource;
import org.xmldb.api.base.ResourceIterator;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.XMLDBException;

public class FolderResourceSet implements ResourceSet
{
	private final List resources = new ArrayList();

	public Resource getResource( long index )
	{
		return ( Resource ) resources.get( ( int ) index );
	}

	public void addResource( Resource resource )
	{
		resources.add( resource );
	}

	public void removeResource( long index )
	{
		resources.remove( ( int ) index );
	}

	public ResourceIterator getIterator()
	{
		final Iterator iterator = resources.iterator();
		return new ResourceIterator()
		{
			public boolean hasMoreResources()
			{
				return iterator.hasNext();
			}

			public Resource nextResource()
			{
				return ( Resource ) iterator.next();
			}
		};
	}

	public Resource getMembersAsResource() throws XMLDBException
	{
		// The XML:DB API gives back one resource that wraps all members in XML; this stub throws
		// NOT_IMPLEMENTED instead.
		throw new XMLDBException( ErrorCodes.NOT_IMPLEMENTED );
	}

	public long getSize()
	{
		return resources.size();
	}

	public void clear()
	{
		resources.clear();
	}
}
