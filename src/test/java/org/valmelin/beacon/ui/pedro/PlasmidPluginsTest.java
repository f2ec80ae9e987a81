/*
 * Drives PlasmidExportPlugin and PlasmidImportPlugin against a folder-backed plasmid database in a
 * temporary root, with a background thread answering the dialogs. Two exports of the same name
 * with different accession numbers must leave a single stored file for that name beside an
 * unrelated one. An import then fills a name-only record from the stored copy. An import of an
 * unknown name leaves its record untouched.
 */
package org.valmelin.beacon.ui.pedro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.valmelin.beacon.ui.pedro.Records.child;
import static org.valmelin.beacon.ui.pedro.Records.value;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.valmelin.beacon.ui.Dialogs;

import pedro.model.RecordModel;
import pedro.model.RecordModelFactory;
import pedro.plugins.PedroPlugin;
import pedro.view.NavigationTree;
import pedro.view.NavigationTreeNode;

/**
 * Running in a separate thread lets a dialog that never closes fail the test after 60 seconds
 * instead of hanging the run.
 */
@Timeout( value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
class PlasmidPluginsTest
{
	private final RecordModelFactory factory = new RecordModelFactory( );

	@TempDir
	File root;

	/**
	 * With a null accession number the record holds only its name, the form used for import
	 * lookups. Otherwise it also gets a type, the accession number and a
	 * SampleSource/BioMaterialSource child with an institution.
	 */
	private RecordModel plasmid( String name, String accessionNumber )
	{
		RecordModel plasmid = factory.createRecordModel( "Plasmid" );
		plasmid.setValue( "name", name, false );
		if( accessionNumber != null )
		{
			plasmid.setValue( "type", "transfection", false );
			plasmid.setValue( "accessionNumber", accessionNumber, false );
			RecordModel bioMaterialSource = factory.createRecordModel( "BioMaterialSource" );
			bioMaterialSource.setValue( "institution", "Lab", false );
			RecordModel sampleSource = factory.createRecordModel( "SampleSource" );
			sampleSource.addChild( "BioMaterialSource", bioMaterialSource, false );
			plasmid.addChild( "SampleSource", sampleSource, false );
		}
		plasmid.updateDisplayName( );
		return plasmid;
	}

	private static NavigationTree run( PedroPlugin plugin, RecordModel recordModel, Dialogs.Step... steps ) throws Exception
	{
		NavigationTree tree = new NavigationTree( recordModel );
		// Answering starts before process, because process blocks while its modal dialogs are
		// open.
		var answered = Dialogs.answer( steps );
		plugin.process( new RecordModelFactory( ), tree, ( NavigationTreeNode ) tree.getModel( ).getRoot( ) );
		// Waits until the last dialog has closed; a failed step comes back here as an
		// ExecutionException.
		answered.get( );
		return tree;
	}

	@Test
	void savesAPlasmidReplacingTheStoredOneAndLoadsItBack( ) throws Exception
	{
		System.setProperty( "beacon.xmldb.root", root.getPath( ) );
		File folder = new File( root, "beacon_XML/plasmids" );
		folder.mkdirs( );
		Files.writeString( new File( folder, "other.xml" ).toPath( ), "<Plasmid><name>pRFP-C1</name></Plasmid>" );

		// The first export answers the password dialog and then an OK button. The second export is
		// given only the OK step, so no second password prompt is expected.
		run( new PlasmidExportPlugin( ), plasmid( "pGFP-N1", "U55762" ), Dialogs.password( "ann", "secret" ), Dialogs.press( "OK" ) );
		run( new PlasmidExportPlugin( ), plasmid( "pGFP-N1", "U55763" ), Dialogs.press( "OK" ) );
		// The folder must hold other.xml and just one file for pGFP-N1, showing that the second
		// save replaced the first.
		assertEquals( 2, folder.list( ).length );

		NavigationTree tree = run( new PlasmidImportPlugin( ), plasmid( "pGFP-N1", null ) );
		RecordModel loaded = ( ( NavigationTreeNode ) tree.getModel( ).getRoot( ) ).getRecordModel( );
		// U55763 is the accession number from the second export.
		assertEquals( "U55763", value( loaded, "accessionNumber" ) );
		assertEquals( "transfection", value( loaded, "type" ) );
		assertEquals( "Lab", value( child( loaded, "SampleSource/BioMaterialSource" ), "institution" ) );

		RecordModel unknown = plasmid( "pYFP", null );
		tree = run( new PlasmidImportPlugin( ), unknown );
		// The root still holds the very same record object, and no type field was ever created on
		// it.
		assertSame( unknown, ( ( NavigationTreeNode ) tree.getModel( ).getRoot( ) ).getRecordModel( ) );
		assertNull( unknown.getField( "type" ) );
	}
}
