package org.valmelin.beacon.db.xml.exist;

import java.net.URI;

import org.exist.xmldb.DatabaseImpl;
import org.valmelin.beacon.db.xml.XmlDbDatabase;
import org.xmldb.api.base.XMLDBException;

/**
 * A collection of an eXist database.
 */
public class ExistDatabase extends XmlDbDatabase
{
	/**
	 * @param uri the database's root collection, such as xmldb:exist://localhost:8080/exist/xmlrpc/db
	 * @param user
	 * @param password
	 * @param collection the collection's path below the root
	 * @throws XMLDBException
	 */
	public ExistDatabase(URI uri, String user, String password, String collection) throws XMLDBException
	{
		super(new DatabaseImpl(), uri + "/" + collection, user, password);
	}
}
