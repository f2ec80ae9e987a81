package org.valmelin.beacon.db.xml.tamino;

import java.net.URL;

import org.valmelin.beacon.db.xml.XmlDbDatabase;
import org.xmldb.api.base.XMLDBException;

import com.softwareag.tamino.xmldb.api.base.TDatabase;

/**
 * A collection of a Tamino database.
 */
public class TaminoDatabase extends XmlDbDatabase
{
	/**
	 * @param url the database, such as http://localhost/beacon_XML
	 * @param user
	 * @param password
	 * @param collection
	 * @throws XMLDBException
	 */
	public TaminoDatabase(URL url, String user, String password, String collection) throws XMLDBException
	{
		super(new TDatabase(), "xmldb:tamino://" + url.getAuthority() + url.getPath() + "/" + collection, user, password);
	}
}
