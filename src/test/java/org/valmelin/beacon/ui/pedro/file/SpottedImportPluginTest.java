/*
 * Runs SpottedImportPlugin on an empty Experimental_details record while a background thread
 * answers its dialogs in this order: GAL file, password, data for a plasmid absent from the
 * database, the .mdb file, a tracking table, a Yes confirmation and a second tracking table left
 * as it is. The GAL file describes two blocks, which become dishes. pGFP-N1 is stored in the
 * plasmid folder, while pNEW-1 appears only in the GAL file, so its data has to come from the
 * dialog. The assertions then walk the built tree, reading dish geometry, microscope, spot
 * readings, plasmids, tracks, lasers, times and result files.
 */
package org.valmelin.beacon.ui.pedro.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.valmelin.beacon.ui.pedro.Records.child;
import static org.valmelin.beacon.ui.pedro.Records.children;
import static org.valmelin.beacon.ui.pedro.Records.value;
import static org.valmelin.beacon.ui.pedro.Records.values;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.valmelin.beacon.experiment.MdbFactoriesTest;
import org.valmelin.beacon.ui.Dialogs;

import pedro.model.RecordModel;
import pedro.model.RecordModelFactory;
import pedro.view.NavigationTree;
import pedro.view.NavigationTreeNode;

/**
 * The import opens seven dialogs, hence the longer 90-second limit.
 */
@Timeout( value = 90, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
class SpottedImportPluginTest
{
	@TempDir
	File root;

	/**
	 * Types each tracking position into the cell of its spot, given as row, column, position.
	 */
	private static Dialogs.Step track( String... cells )
	{
		// The step matches any window holding a JTable, and the first table found in it is edited.
		return new Dialogs.Step( c -> c instanceof JTable, w -> {
			JTable table = ( JTable ) Dialogs.find( w, c -> c instanceof JTable );
			// Arguments are read three at a time as row, column and position. The row is 1-based
			// and becomes the table's 0-based row index, while the column is used as given, so
			// track("1", "2", "1") types "1" into table row 0, column 2. With no arguments nothing
			// is typed and only OK is pressed.
			for( int i = 0; i < cells.length; i += 3 )
				Dialogs.type( table, Integer.parseInt( cells[ i ] ) - 1, Integer.parseInt( cells[ i + 1 ] ), cells[ i + 2 ] );
			Dialogs.click( w, "OK" );
		} );
	}

	private static Dialogs.Step plasmidData( String... values )
	{
		// The plasmid data window is recognised by its "Accession number" label. Values are typed
		// into the text fields in the depth-first order findAll returns them.
		return new Dialogs.Step( c -> c instanceof JLabel && "Accession number".equals( ( ( JLabel ) c ).getText( ) ), w -> {
			List fields = Dialogs.findAll( w, c -> c instanceof JTextField );
			for( int i = 0; i < values.length; i++ )
				( ( JTextField ) fields.get( i ) ).setText( values[ i ] );
			Dialogs.click( w, "OK" );
		} );
	}

	@Test
	void loadsTheGalThenTheMdbIntoTheTree( ) throws Exception
	{
		System.setProperty( "beacon.xmldb.root", root.getPath( ) );
		File plasmids = new File( root, "beacon_XML/plasmids" );
		plasmids.mkdirs( );
		// Only pGFP-N1 is stored, so only pNEW-1 triggers the plasmid data dialog.
		Files.writeString( new File( plasmids, "p1.xml" ).toPath( ), "<Plasmid><name>pGFP-N1</name><accessionNumber>U55762</accessionNumber>"
				+ "<material_type>DNA</material_type><type>transfection</type><SampleSource><BioMaterialSource><institution>Lab</institution>"
				+ "</BioMaterialSource></SampleSource></Plasmid>" );
		File gal = new File( root, "dishes.gal" );
		// The dish assertions map Block1's values 1000, 2000 and 5 to xOffset, yOffset and zLevel,
		// and 300 and 350 to the column and row gaps. Block2 gives a dish of one row and one
		// column. Spot lines list block, row, column, id and plasmid names, and one spot names two
		// plasmids separated by a comma.
		Files.writeString( gal.toPath( ), "ATF\t1.0\n\"Type=GenePix ArrayList V1.0\"\n\"Block1=1000,2000,5,2,300,2,350\"\n"
				+ "\"Block2=9000,2000,5,1,300,1,350\"\nBlock\tRow\tColumn\tID\tName\n1\t1\t1\ta\tpGFP-N1\n1\t1\t2\tb\tpNEW-1\n"
				+ "1\t2\t1\tc\tpGFP-N1,pNEW-1\n2\t1\t1\td\tpGFP-N1\n" );
		File mdb = MdbFactoriesTest.write( new File( root, "scope.mdb" ) );

		RecordModelFactory factory = new RecordModelFactory( );
		NavigationTree tree = new NavigationTree( factory.createRecordModel( "Experimental_details" ) );
		// The steps must match the order in which the plugin opens its dialogs, since each step
		// waits for its window before moving on.
		var answered = Dialogs.answer( Dialogs.file( gal ), Dialogs.password( "ann", "secret" ),
				plasmidData( "transfection", "X1", "RNA", "Uni", "2 Street", "NL", "Bob", "456", "bob@uni.example" ),
				Dialogs.file( mdb ), track( "1", "2", "1" ), Dialogs.press( "Yes" ), track( ) );
		new SpottedImportPlugin( ).process( factory, tree, ( NavigationTreeNode ) tree.getModel( ).getRoot( ) );
		answered.get( );

		RecordModel experiment = ( ( NavigationTreeNode ) tree.getModel( ).getRoot( ) ).getRecordModel( );
		// values joins the four fields with spaces, so the expected text is the GAL path, the Type
		// text from the GAL header, the dish count and the .mdb path.
		assertEquals( gal.getAbsolutePath( ) + " GenePix ArrayList V1.0 2 " + mdb.getAbsolutePath( ),
				values( experiment, "spotter_file_name", "spotterEquipmentInfo", "numberOfDishes", "equipment_file_name" ) );
		List dishes = children( experiment, "Dish" );
		RecordModel dish = ( RecordModel ) dishes.get( 0 );
		// The dish number comes first, then the block geometry in the order described above.
		assertEquals( "1 2 2 300 350 1000 2000 5", values( dish, "dishNumber", "numberOfRows", "numberOfColumns", "columnInterSpotGap",
				"rowInterSpotGap", "xOffset", "yOffset", "zLevel" ) );
		assertEquals( 1, children( dish, "Microscope" ).size( ) );
		assertEquals( "Plan-Neofluar Oil 1.30 40x", values( child( dish, "Microscope/Objective_Details" ), "name", "lensNA", "magnification" ) );

		List spots = children( dish, "SpotReading" );
		assertEquals( 2, spots.size( ) );
		RecordModel spot = ( RecordModel ) spots.get( 0 );
		assertEquals( "1 1", values( spot, "row", "column" ) );
		// These fields come from the stored p1.xml, not from any dialog.
		assertEquals( "pGFP-N1 U55762 DNA transfection Lab", values( child( spot, "SpotSample/Plasmid" ), "name", "accessionNumber",
				"material_type", "type" ) + " " + value( child( spot, "SpotSample/Plasmid/SampleSource/BioMaterialSource" ), "institution" ) );
		assertEquals( "21 Track1 GFP", values( ( RecordModel ) children( spot, "Track" ).get( 0 ), "id", "name" ) );
		assertEquals( 2, children( spot, "Excitation" ).size( ) );
		RecordModel laser = child( spot, "Excitation/Excitation_choices" );
		// The laser's id and its measurement value are joined with one space to match the expected
		// text.
		assertEquals( "Argon 488 12.5", value( laser, "id" ) + " " + value( child( laser, "Excitation_Measurement" ), "value" ) );
		// The reading at row 1, column 1 gets the second recording: TIME2 here, and rec2.lsm
		// below.
		assertEquals( MdbFactoriesTest.TIME2.toString( ), value( spot, "acquisition_time" ) );
		assertEquals( new File( root, "rec2.lsm" ).getAbsolutePath( ), value( child( spot, "Result" ), "results_file" ) );

		spot = ( RecordModel ) spots.get( 1 );
		assertEquals( "1 2", values( spot, "row", "column" ) );
		// pNEW-1 takes its type, accession number and material type from the plasmidData step, in
		// the order those values were typed.
		assertEquals( "pNEW-1 transfection X1 RNA", values( child( spot, "SpotSample/Plasmid" ), "name", "type", "accessionNumber", "material_type" ) );
		assertEquals( "Uni 2 Street NL Bob 456 bob@uni.example", values( child( spot, "SpotSample/Plasmid/SampleSource/BioMaterialSource" ),
				"institution", "address", "country", "contact_person", "phone", "email" ) );
		// The reading at row 1, column 2, given tracking position 1, gets track 11 and rec1.lsm.
		assertEquals( "11 Track1 RFP", values( ( RecordModel ) children( spot, "Track" ).get( 0 ), "id", "name" ) );
		assertEquals( new File( root, "rec1.lsm" ).getAbsolutePath( ), value( child( spot, "Result" ), "results_file" ) );

		dish = ( RecordModel ) dishes.get( 1 );
		assertEquals( "2 1 1", values( dish, "dishNumber", "numberOfRows", "numberOfColumns" ) );
		assertEquals( 1, children( dish, "Microscope" ).size( ) );
		// Dish 2 holds a single reading at row 1, column 1, carrying track 11.
		assertEquals( "1 1 11 Track1 RFP", values( child( dish, "SpotReading" ), "row", "column" ) + " "
				+ values( child( dish, "SpotReading/Track" ), "id", "name" ) );
	}
}
