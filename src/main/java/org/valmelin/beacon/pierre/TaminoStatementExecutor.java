package org.valmelin.beacon.pierre;

import org.valmelin.db.xml.TaminoXQueryService;
import org.valmelin.db.xml.XQueryService;
import org.xmldb.api.base.Service;
import org.xmldb.api.base.XMLDBException;

/**
 * TaminoStatementExecutor
 *
 */
public class TaminoStatementExecutor extends StatementExecutor
{
	/**
	 * 
	 *
	 * @param dbDriver
	 * @param dbServerName
	 * @param dbCollectionName
	 * @param username
	 * @param password
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 * @throws ClassNotFoundException
	 * @throws XMLDBException
	 */
	public TaminoStatementExecutor( String dbDriver, String dbServerName, String dbCollectionName, String username, String password ) throws ClassNotFoundException, InstantiationException, IllegalAccessException, XMLDBException
	{
		// Adds nothing: the superclass constructor opens the collection and looks up the service.
		super( dbDriver, dbServerName, dbCollectionName, username, password );
	}

	/* (non-Javadoc)
	 * @see org.valmelin.beacon.pierre.StatementExecutor#getXQueryService(org.xmldb.api.base.Service)
	 */
	@Override
	protected XQueryService getXQueryService( Service service )
	{
		// The service must be the driver's own XQueryService module type; any other type throws
		// ClassCastException.
		return new TaminoXQueryService( ( com.softwareag.tamino.xmldb.api.modules.XQueryService ) service );
	}
}
