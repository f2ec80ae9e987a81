/*
 * Opens an Access .mdb file through the JDBC-ODBC bridge and turns each row of its Recordings
 * table into a MicroscopeRecording added to the caller's collection. For each recording it splits
 * the objective text into lens name, magnification and numerical aperture. It moves the sample
 * file name next to the mdb file, then runs two queries filtered by recording id to attach lasers
 * and tracks. StatementExecutor returns each row as a list in the order the columns were
 * requested, and the index constants name those positions. The connection is closed on return or
 * on an exception.
 */
package org.valmelin.beacon.spottedexperiment;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.valmelin.db.sql.StatementExecutor;
import org.valmelin.util.UniqueObject;

public class ExperimentFactory {
	/**
	 * @param mdbFile
	 * @param recordings
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public void getInstance(File mdbFile, Collection recordings) throws ClassNotFoundException, SQLException {
		// Registers the bridge driver with DriverManager before getConnection; this throws
		// ClassNotFoundException where the bridge is absent.
		Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		// recordings table identifiers
		int RECORDING_ID = 0;
		// These indexes must match the order of the column names passed to the matching getValues
		// call.
		int AQUISITION_TIME = 1;
		int OBJECTIVE = 2;
		int SAMPLE_DATA = 3;
		// lasers table idetifiers
		int LASER_ID = 0;
		int LASER_POWER = 1;
		// trackTable Identifiers
		int TRACK_ID = 0;
		int TRACK_NAME = 1;
		String url = "jdbc:odbc:Driver={MicroSoft Access Driver (*.mdb)};DBQ=" + mdbFile.getAbsolutePath();
		try (Connection connection = DriverManager.getConnection(url)) {
			StatementExecutor statementExecutor = new StatementExecutor(connection);
			List recordingsData = statementExecutor.getValues(Arrays.asList(new Object[] {
					"Recordings.IDRecording",
					"Recordings.Sample0Time",
					"Recordings.IDAvailableObjective",
					"Recordings.SampleData"
			}));
			List recordingsDataRow;
			String[] objectiveParts;
			String lsmFileName;
			MicroscopeRecording recording;
			String magnification;
			String lensNA;
			Date aquisitionTime;
			File lsmFile;
			String recordingId;
			String name;
			List lasersData;
			List lasersDataRow;
			List tracksData;
			List tracksDataRow;
			String[] components;
			for(int i = 0; i < recordingsData.size(); i++) {
				recordingsDataRow = (List)recordingsData.get(i);
				lsmFileName = (String)recordingsDataRow.get(SAMPLE_DATA);
				lsmFile = new File(lsmFileName);
				// The objective text must have at least three whitespace-separated parts with a
				// slash in the second. For example, "A 40x/1.3 Oil" gives magnification "40x",
				// lensNA "1.3" and lens name "A Oil".
				components = ((String)recordingsDataRow.get(OBJECTIVE)).split("\\s");
				objectiveParts = components[1].split("/");
				aquisitionTime = (Timestamp)recordingsDataRow.get(AQUISITION_TIME);
				lensNA = objectiveParts[1];
				magnification = objectiveParts[0];
				// The id goes into the text of the WHERE conditions below, so each recording gets
				// only its own lasers and tracks.
				recordingId = recordingsDataRow.get(RECORDING_ID).toString();
				name = convertFileName(lsmFile.getAbsolutePath(), mdbFile.getAbsolutePath());
				// The Timestamp is stored in its toString form, not as a date.
				recording = new MicroscopeRecording(name, aquisitionTime.toString(), lensNA, magnification);
				recording.setLensName(components[0] + " " + components[2]);
				lasersData = statementExecutor.getValues(
						Arrays.asList(new Object[] {
								"Lasers.IdAvailableLaser",
								"Lasers.Power"
						}),
						Arrays.asList(new Object[] { "Lasers.IDrecording=" + recordingId }));
				for(int j = 0; j < lasersData.size(); j++) {
					lasersDataRow = (List)lasersData.get(j);
					// The laser id must come back as a String and the power as a Double; the
					// Double is unboxed for the constructor.
					Laser laser = new Laser((String)lasersDataRow.get(LASER_ID), (Double)lasersDataRow.get(LASER_POWER));
					recording.add(laser);
				}
				tracksData = statementExecutor.getValues(
						Arrays.asList(new Object[] {
								"Tracks.IDTrack",
								"Tracks.TrackName"
						}),
						Arrays.asList(
								new Object[] { "Tracks.IDrecording=" + recordingId }));
				for(int j = 0; j < tracksData.size(); j++) {
					tracksDataRow = (List)tracksData.get(j);
					// The track id goes through toString, so any column type is accepted as an id.
					UniqueObject track = new UniqueObject(tracksDataRow.get(TRACK_ID).toString());
					track.setName((String)tracksDataRow.get(TRACK_NAME));
					recording.add(track);
				}
				recordings.add(recording);
			}
		}
	}
	
	/**
	 * Places the lsm file name in the directory of the mdb file.
	 * @param lsmFilePath
	 * @param mdbFilePath
	 * @return the converted path
	 */
	private String convertFileName(String lsmFilePath, String mdbFilePath) {
		// Joins the mdb file's directory with the lsm file's last path segment. For example,
		// C:\data\x.mdb and D:\old\s1.lsm give C:\data\s1.lsm.
		String mdbDirectoryPath = mdbFilePath.substring(0, mdbFilePath.lastIndexOf(File.separator));
		String lsmFileName = lsmFilePath.substring(lsmFilePath.lastIndexOf(File.separator) + 1, lsmFilePath.length());
		StringBuffer buffer = new StringBuffer();
		buffer.append(mdbDirectoryPath);
		buffer.append(File.separator);
		buffer.append(lsmFileName);
		return buffer.toString();
	}
}
