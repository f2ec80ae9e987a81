/*
 * Registers a file export plugin for SpotReading records, with a display name from the inherited
 * resource bundle.
 */
package org.valmelin.beacon.ui.pedro.file;

import pedro.plugins.PedroPlugin;

public class SpotExportPlugin extends FileExportPlugin implements PedroPlugin {
	public SpotExportPlugin() {
		super("SpotReading", resourceBundle.getString( "SpotExportPlugin.displayName" ), false);
	}
}
