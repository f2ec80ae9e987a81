package org.valmelin.beacon.ui.pedro;

import pedro.plugins.PedroPlugin;

/**
 * Loads the Plasmid record of the node's name from the plasmids database.
 */
public class PlasmidImportPlugin extends DbImportPlugin implements PedroPlugin
{
	public PlasmidImportPlugin( )
	{
		// The collection, record class and key must match PlasmidExportPlugin's, so an exported
		// record can be read back.
		super( "plasmids", "Plasmid", resourceBundle.getString( "PlasmidImportPlugin.displayName" ), "name" );
	}
}
