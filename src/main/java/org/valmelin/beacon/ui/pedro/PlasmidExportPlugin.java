package org.valmelin.beacon.ui.pedro;

import pedro.plugins.PedroPlugin;

/**
 * Saves a Plasmid record, keyed on its name, to the plasmids database.
 */
public class PlasmidExportPlugin extends DbExportPlugin implements PedroPlugin
{
	public PlasmidExportPlugin( )
	{
		// The collection, record class and key must match PlasmidImportPlugin's, so an exported
		// record can be read back.
		super( "plasmids", "Plasmid", resourceBundle.getString( "PlasmidExportPlugin.displayName" ), "name" );
	}
}
