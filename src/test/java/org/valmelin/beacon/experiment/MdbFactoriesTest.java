/*
 * Builds an Access file once with Jackcess, holding three tables (Recordings, Lasers and Tracks)
 * linked by recording id. The tests then check what two factories read from it.
 * ExperimentDetailsFactory is expected to give one dish with a spot reading per recording.
 * ExperimentFactory is expected to fill a list with one MicroscopeRecording per recording. The
 * last test swaps the registered JDBC-ODBC bridge for a subclass that records connections, to
 * check that each factory closes the connection it opens.
 */
package org.valmelin.beacon.experiment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import io.github.spannm.jackcess.Database;
import io.github.spannm.jackcess.DatabaseBuilder;
import io.github.spannm.jackcess.DataType;
import io.github.spannm.jackcess.Table;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.valmelin.beacon.spottedexperiment.ExperimentFactory;
import org.valmelin.beacon.spottedexperiment.Laser;
import org.valmelin.beacon.spottedexperiment.MicroscopeRecording;
import org.valmelin.util.UniqueObject;

import sun.jdbc.odbc.JdbcOdbcDriver;

public class MdbFactoriesTest {

	static final Timestamp TIME1 = Timestamp.valueOf("2007-03-01 10:00:00");
	public static final Timestamp TIME2 = Timestamp.valueOf("2007-03-01 11:30:00");

	@TempDir
	static File dir;
	static File mdb;

	@BeforeAll
	static void writeMdb() throws Exception {
		mdb = write(new File(dir, "experiment.mdb"));
	}

	/**
	 * Writes an .mdb of two recordings, each with its lasers and tracks.
	 */
	public static File write(File mdb) throws Exception {
		// Try-with-resources closes the database, so the file is fully written before any test
		// opens it.
		try (Database db = DatabaseBuilder.create(Database.FileFormat.V2003, mdb)) {
			// The arguments after the table name are column name and type pairs, in the order that
			// addRow fills.
			Table recordings = table(db, "Recordings", "IDRecording", DataType.LONG, "Sample0Time", DataType.SHORT_DATE_TIME,
					"IDAvailableObjective", DataType.TEXT, "SampleData", DataType.TEXT);
			// The sample paths are absolute. The tests expect the result file to keep only the
			// file name, resolved against the folder that holds the file written here.
			recordings.addRow(1, TIME1, "Plan-Neofluar 40x/1.30 Oil", "/data/scope/rec1.lsm");
			recordings.addRow(2, TIME2, "Plan-Apochromat 63x/1.40 Oil", "/data/scope/rec2.lsm");
			// Recording 1 gets one laser and recording 2 gets two, so the tests cover both a
			// single linked row and a list of them.
			Table lasers = table(db, "Lasers", "IdAvailableLaser", DataType.TEXT, "Power", DataType.DOUBLE, "IDrecording", DataType.LONG);
			lasers.addRow("HeNe 543", 30.5, 1);
			lasers.addRow("Argon 488", 12.5, 2);
			lasers.addRow("HeNe 633", 40.0, 2);
			Table tracks = table(db, "Tracks", "IDTrack", DataType.LONG, "TrackName", DataType.TEXT, "IDrecording", DataType.LONG);
			tracks.addRow(11, "Track1 RFP", 1);
			tracks.addRow(21, "Track1 GFP", 2);
			tracks.addRow(22, "Track2 CFP", 2);
		}
		return mdb;
	}

	/**
	 * The columns come as alternating name and DataType values. An odd count fails at columns[i +
	 * 1], and a wrong type fails the cast.
	 */
	static Table table(Database db, String name, Object... columns) throws Exception {
		var builder = DatabaseBuilder.newTable(name);
		for (int i = 0; i < columns.length; i += 2)
			builder.addColumn(DatabaseBuilder.newColumn((String) columns[i], (DataType) columns[i + 1]));
		return builder.toTable(db);
	}

	@Test
	void detailsHoldOneDishOfSpotReadingsAndTheLastMicroscope() {
		ExperimentalDetails details = new ExperimentDetailsFactory(mdb).getExperimentalDetails();
		assertEquals(mdb.getAbsolutePath(), details.getFileName());
		// Both recordings are expected in one dish, as two spot readings in table order.
		assertEquals(1, details.getNumberOfDishes());
		Dish dish = details.getDish(0);
		assertEquals(2, dish.getNumberOfSpots());

		SpotReading first = dish.getSpotReading(0);
		assertEquals(new File(dir, "rec1.lsm").getAbsolutePath(), first.getResultFile());
		assertEquals(TIME1.getTime(), first.getAcquisitionTime().getTime());
		assertEquals("[HeNe 543 30.5]", excitations(first));
		assertEquals("[11 Track1 RFP]", tracks(first));

		SpotReading second = dish.getSpotReading(1);
		assertEquals(new File(dir, "rec2.lsm").getAbsolutePath(), second.getResultFile());
		assertEquals(TIME2.getTime(), second.getAcquisitionTime().getTime());
		assertEquals("[Argon 488 12.5, HeNe 633 40.0]", excitations(second));
		assertEquals("[21 Track1 GFP, 22 Track2 CFP]", tracks(second));

		// The microscope is expected to come from the second, last recording's objective text. The
		// magnification and the numerical aperture after the slash are split out, and the
		// remaining words form the name; the trim allows for spaces left at its ends.
		assertEquals("Plan-Apochromat Oil", dish.getMicroscope().getName().trim());
		assertEquals("1.40", dish.getMicroscope().getLens());
		assertEquals("63x", dish.getMicroscope().getMagnification());
	}

	/**
	 * Formats each excitation as "laser power" and uses List.toString, giving "[a, b]" so the
	 * order is checked too.
	 */
	static String excitations(SpotReading spot) {
		List texts = new ArrayList();
		for (Object o : spot.getExcitations())
			texts.add(((Excitation) o).getLaser() + " " + ((Excitation) o).getPower());
		return texts.toString();
	}

	static String tracks(SpotReading spot) {
		List texts = new ArrayList();
		for (Object o : spot.getTracks())
			texts.add(((Track) o).getId() + " " + ((Track) o).getName());
		return texts.toString();
	}

	@Test
	void recordingsHoldTheirObjectiveLasersAndTracks() throws Exception {
		List recordings = new ArrayList();
		new ExperimentFactory().getInstance(mdb, recordings);
		assertEquals(2, recordings.size());
		MicroscopeRecording first = (MicroscopeRecording) recordings.get(0);
		assertEquals(new File(dir, "rec1.lsm").getAbsolutePath(), first.getName());
		// The acquisition time is expected as a string in Timestamp.toString form, and not as a
		// Timestamp as in the details test.
		assertEquals(TIME1.toString(), first.getAquisitionTime());
		assertEquals("1.30", first.getLensNA());
		assertEquals("40x", first.getMagnification());
		assertEquals("Plan-Neofluar Oil", first.getLensName());
		assertEquals("[HeNe 543 30.5]", lasers(first));
		assertEquals("[11 Track1 RFP]", tracks(first));

		MicroscopeRecording second = (MicroscopeRecording) recordings.get(1);
		assertEquals(new File(dir, "rec2.lsm").getAbsolutePath(), second.getName());
		assertEquals(TIME2.toString(), second.getAquisitionTime());
		assertEquals("1.40", second.getLensNA());
		assertEquals("63x", second.getMagnification());
		assertEquals("Plan-Apochromat Oil", second.getLensName());
		assertEquals("[Argon 488 12.5, HeNe 633 40.0]", lasers(second));
		assertEquals("[21 Track1 GFP, 22 Track2 CFP]", tracks(second));
	}

	static String lasers(MicroscopeRecording recording) {
		List texts = new ArrayList();
		for (Object o : recording.getLasers())
			texts.add(((Laser) o).getId() + " " + ((Laser) o).getPower());
		return texts.toString();
	}

	static String tracks(MicroscopeRecording recording) {
		List texts = new ArrayList();
		for (Object o : recording.getTracks())
			texts.add(((UniqueObject) o).getId() + " " + ((UniqueObject) o).getName());
		return texts.toString();
	}

	/**
	 * The bridge, keeping each connection that it opens.
	 */
	static class KeepingBridge extends JdbcOdbcDriver {
		/**
		 * Every connection that connect returns is added here, so the test can check afterwards
		 * whether it was closed.
		 */
		final List<Connection> connections = new ArrayList<>();

		public Connection connect(String url, Properties info) throws SQLException {
			Connection connection = super.connect(url, info);
			connections.add(connection);
			return connection;
		}
	}

	@Test
	void bothFactoriesCloseTheirConnection() throws Exception {
		KeepingBridge bridge = new KeepingBridge();
		// Any bridge already registered is removed first, so the recording subclass is the only
		// registered bridge driver when the factories connect.
		for (Driver driver : Collections.list(DriverManager.getDrivers()))
			if (driver instanceof JdbcOdbcDriver)
				DriverManager.deregisterDriver(driver);
		DriverManager.registerDriver(bridge);
		try {
			// Only the constructor is called, because the test expects it to open, and close, its
			// own connection.
			new ExperimentDetailsFactory(mdb);
			new ExperimentFactory().getInstance(mdb, new ArrayList());
		} finally {
			DriverManager.deregisterDriver(bridge);
			DriverManager.registerDriver(new JdbcOdbcDriver());
		}
		// One connection per factory is expected, and each must be closed once the factories
		// return.
		assertEquals(2, bridge.connections.size());
		for (Connection connection : bridge.connections)
			assertTrue(connection.isClosed());
	}
}
