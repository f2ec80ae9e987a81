// Stand-in for the Tamino XML:DB driver (the Tamino server is not to be had): a collection's URI path names its folder under the root folder (http://localhost/beacon_XML/experiments: beacon_XML/experiments).
package com.softwareag.tamino.xmldb.api.base;

import org.xmldb.api.base.Service;

import com.softwareag.tamino.xmldb.api.modules.XQueryService;

import xmldb.folder.FolderCollection;
import xmldb.folder.FolderDatabase;

public class TDatabase extends FolderDatabase
{
	public String getName()
	{
		return "tamino";
	}

	protected Service getService( String name, FolderCollection collection )
	{
		return name.equals( "XQueryService" ) ? new XQueryService( collection ) : super.getService( name, collection );
	}
}
