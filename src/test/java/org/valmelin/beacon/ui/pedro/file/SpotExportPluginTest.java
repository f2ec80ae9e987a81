/*
 * Builds a SpotReading record with a SpotSample and Plasmid below it and runs SpotExportPlugin on
 * it, with a background thread answering the file chooser. One test reads the written file back
 * through PedroUtils.importXml and checks fields down to the plasmid name. The other cancels the
 * chooser and checks that no file appears. Both go through export, which differs only in whether
 * the file step approves or cancels.
 */
package org.valmelin.beacon.ui.pedro.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.valmelin.beacon.ui.pedro.Records.child;
import static org.valmelin.beacon.ui.pedro.Records.value;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;


import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.valmelin.beacon.ui.Dialogs;
import org.valmelin.beacon.ui.pedro.PedroUtils;

import pedro.model.RecordModel;
import pedro.model.RecordModelFactory;
import pedro.view.NavigationTree;
import pedro.view.NavigationTreeNode;

/**
 * The separate thread and the 60-second limit keep a file chooser that never closes from hanging
 * the run.
 */
@Timeout( value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
class SpotExportPluginTest
{
	private final RecordModelFactory factory = new RecordModelFactory( );

	@TempDir
	File folder;

	@Test
	void writesTheSpotReadingToTheFilePicked( ) throws Exception
	{
		File file = new File( folder, "spot.xml" );
		export( file, true );

		RecordModel spotReading;
		try( InputStream is = new FileInputStream( file ) )
		{
			spotReading = new PedroUtils( ).importXml( is, factory );
		}
		// The display name is checked on the record rebuilt from the file, not on the one built in
		// export.
		assertEquals( "SPOTREADING:-2", spotReading.getDisplayName( ) );
		assertEquals( "3", value( spotReading, "column" ) );
		assertEquals( "10:15:02", value( spotReading, "acquisition_time" ) );
		RecordModel spotSample = child( spotReading, "SpotSample" );
		// The SpotSample/Plasmid chain has to survive the write and the read back.
		assertEquals( "pGFP-N1", value( child( spotSample, "Plasmid" ), "name" ) );
	}

	@Test
	void cancelledFileDialogWritesNothing( ) throws Exception
	{
		File file = new File( folder, "spot.xml" );
		export( file, false );
		// With a null file, Dialogs.file presses the chooser's cancel button, so no file must be
		// written.
		assertFalse( file.exists( ) );
	}

	private void export( File file, boolean approve ) throws Exception
	{
		RecordModel plasmid = factory.createRecordModel( "Plasmid" );
		plasmid.setValue( "name", "pGFP-N1", false );
		RecordModel spotSample = factory.createRecordModel( "SpotSample" );
		spotSample.addChild( "Plasmid", plasmid, false );
		RecordModel spotReading = factory.createRecordModel( "SpotReading" );
		spotReading.setValue( "row", "2", false );
		spotReading.setValue( "column", "3", false );
		spotReading.setValue( "acquisition_time", "10:15:02", false );
		spotReading.addChild( "SpotSample", spotSample, false );
		// Set up before export, so the written record carries a display name for the check after
		// reloading.
		spotReading.updateDisplayName( );
		NavigationTree tree = new NavigationTree( spotReading );

		// Answering starts before process, because process blocks in the modal file chooser.
		CompletableFuture<Void> answered = Dialogs.answer( Dialogs.file( approve ? file : null ) );
		new SpotExportPlugin( ).process( factory, tree, ( NavigationTreeNode ) tree.getModel( ).getRoot( ) );
		// Waits for the chooser to close and rethrows any failure of the step.
		answered.get( );
	}
}
