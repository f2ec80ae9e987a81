/*
 * Builds the database connection for a named model and caches it, so each model name is resolved
 * only once per run. A first request shows a password prompt, then reads the model's Database.xml
 * settings file. It chooses a Tamino or an eXist connection from the vendor element and stores the
 * result in a static map, which later calls read from.
 */
package org.valmelin.beacon.ui.db.xml;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.prefs.Preferences;

import javax.swing.JDialog;
import javax.xml.parsers.DocumentBuilderFactory;

import org.valmelin.beacon.db.xml.Database;
import org.valmelin.beacon.db.xml.exist.ExistDatabase;
import org.valmelin.beacon.db.xml.tamino.TaminoDatabase;
import org.valmelin.ui.wizard.password.PasswordApp;
import org.valmelin.util.CollectionUtils;
import org.valmelin.util.GenericBean;
import org.valmelin.util.xml.XmlUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DatabaseFactory
{
	/**
	 * Maps a model name to its Database; entries are added and never removed.
	 */
	private static Map databaseMap = new HashMap( );

	/**
	 * 
	 * @param modelName
	 * @return Database
	 * @throws Exception
	 */
	public static Database getInstance(String modelName) throws Exception
	{
		// A hit returns the stored instance at once, so the prompt and the settings file are
		// skipped on every later call for that name.
		Database database = ( Database ) databaseMap.get( modelName );
		if( database == null )
		{
			// For model "foo" this resolves to models/foo/config/Database.xml, relative to the
			// working directory, using the platform separator.
			final File settingsFile = new File("models" + File.separatorChar + modelName + File.separatorChar + "config" + File.separatorChar + "Database.xml");

			final GenericBean bean = new GenericBean( );
			final JDialog dialog = new JDialog( );
			// The dialog is made modal before the prompt is shown, and USER and PASSWORD are read
			// from the bean only after the prompt's show call returns.
			dialog.setModal(true);
			new PasswordApp( dialog, bean, Preferences.userNodeForPackage( DatabaseFactory.class ) ).show( );

			final Document document = DocumentBuilderFactory.newInstance( ).newDocumentBuilder( ).parse( settingsFile );
			final Element databaseElement = document.getDocumentElement( );
			final XmlUtils xmlUtils = new XmlUtils( );
			final String collection = xmlUtils.getSimpleElementText( databaseElement, "mainCollection" );
			final String username = ( String ) CollectionUtils.getFirst( ( Object[] ) bean.getProperty( "USER" ) );
			final String password = ( String ) CollectionUtils.getFirst( ( Object[] ) bean.getProperty( "PASSWORD" ) );
			// Only the exact vendor text "Tamino" selects Tamino; any other vendor value falls
			// through to eXist.
			if( xmlUtils.getSimpleElementText( databaseElement, "vendor" ).equals("Tamino") )
			{
				final URL url = new URL( "http://" + xmlUtils.getSimpleElementText( databaseElement, "baseURI" ) + "/" + xmlUtils.getSimpleElementText( databaseElement, "name" ) );
				database = new TaminoDatabase( url, username, password, collection );
			}
			else
			{
				final URI uri = new URI( "xmldb:exist://" + xmlUtils.getSimpleElementText( databaseElement, "baseURI" ) + ":" + 8080 + "/exist/xmlrpc/db" );
				database = new ExistDatabase( uri, username, password, collection );
			}
			databaseMap.put( modelName, database );
		}
		return database;
	}

	private DatabaseFactory( )
	{
		// only allow static references
	}
}
