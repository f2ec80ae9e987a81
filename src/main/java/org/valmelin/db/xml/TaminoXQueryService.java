/*
 * Adapts Tamino's XQuery service to the XQueryService interface by handing each query to it
 * unchanged.
 */
package org.valmelin.db.xml;

import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.XMLDBException;

/**
 * The XQuery service of a Tamino collection.
 */
public class TaminoXQueryService implements XQueryService
{
	private final com.softwareag.tamino.xmldb.api.modules.XQueryService service;

	/**
	 * @param service
	 */
	public TaminoXQueryService(com.softwareag.tamino.xmldb.api.modules.XQueryService service)
	{
		this.service = service;
	}

	public ResourceSet query(String query) throws XMLDBException
	{
		// The result set comes back exactly as Tamino returns it.
		return service.query(query);
	}
}
