package org.valmelin.db.xml;

import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.XMLDBException;

/**
 * Runs XQuery on a collection of an XML database.
 */
public interface XQueryService
{
	/**
	 * @param query
	 * @return one resource for each item of the result
	 * @throws XMLDBException
	 */
	ResourceSet query(String query) throws XMLDBException;
}
