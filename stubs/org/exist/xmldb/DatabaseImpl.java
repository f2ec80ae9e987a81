// Stand-in for eXist's XML:DB driver org.exist.xmldb.DatabaseImpl (the eXist server is not to be had): never connects; a collection's path below /exist/xmlrpc/db names its folder under the root folder of the Tamino stand-in (xmldb:exist://localhost:8080/exist/xmlrpc/db/plasmids: plasmids).
package org.exist.xmldb;

import xmldb.folder.FolderDatabase;

public class DatabaseImpl extends FolderDatabase
{
	private static final String ROOT_COLLECTION = "/exist/xmlrpc/db";

	public String getName()
	{
		return "exist";
	}

	protected String getPath( String uriPath )
	{
		return uriPath.startsWith( ROOT_COLLECTION ) ? uriPath.substring( ROOT_COLLECTION.length() ) : uriPath;
	}
}
