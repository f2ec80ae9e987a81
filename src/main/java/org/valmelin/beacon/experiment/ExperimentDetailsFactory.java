package org.valmelin.beacon.experiment;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.valmelin.db.sql.StatementExecutor;

/**
 * Extract relevant Experiment Details from the MDB file.
 */
public class ExperimentDetailsFactory {
    
	private ExperimentalDetails experimentalDetails = null;
    
	public ExperimentDetailsFactory( File mdbFile ) {    
        int RECORDING_ID = 0;
        int ACQUISITION_TIME = 1;
        int OBJECTIVE = 2;
        int SAMPLE_DATA = 3;
        int LASER_ID = 0;
        int LASER_POWER = 1;
        int TRACK_ID = 0;
        int TRACK_NAME = 1;

		try {
			// Returning here leaves experimentalDetails null, so getExperimentalDetails returns
			// null when the driver class cannot be loaded.
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		} catch (ClassNotFoundException e) {
			System.out.println("Unable to load Driver Class");
			return;
		}

		String url = "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ=" + mdbFile.getAbsoluteFile();

		try (Connection connection = DriverManager.getConnection(url)) {
			StatementExecutor statementExecutor = new StatementExecutor(connection);
			experimentalDetails = new ExperimentalDetails();
			
			/*
			 * All available recordings in the MDB file are used, but only the last
			 * available objective info is used to construct the Microscope object model.
			 */
			Dish myDish = new Dish(1);
			Microscope myMicroscope = null;
			// Each row holds the four columns in this order, which the indexes above name.
			List recordingsData = statementExecutor.getValues(Arrays.asList(new Object[] { "Recordings.IDRecording", "Recordings.Sample0Time", "Recordings.IDAvailableObjective", "Recordings.SampleData" }));
			
			for (int i = 0; i < recordingsData.size(); i++) {
				List recordingsDataRow = (List) recordingsData.get(i);
				String lsmFileName = (String) recordingsDataRow.get(SAMPLE_DATA);
				File lsmFile = new File(lsmFileName);
				SpotReading newSpot = new SpotReading();
				newSpot.setResultFile(convertFileName(lsmFile.getAbsolutePath(), mdbFile.getAbsolutePath()));
				newSpot.setAcquisitionTime((Timestamp) recordingsDataRow.get(ACQUISITION_TIME));
				String recordingId = recordingsDataRow.get(RECORDING_ID).toString();
				// The recording id is joined into the condition text as is, so it must be a value
				// the query can take literally.
				List lasersData = statementExecutor.getValues(Arrays.asList(new Object[] { "Lasers.IdAvailableLaser", "Lasers.Power" }), Arrays.asList(new Object[] { "Lasers.IDrecording=" + recordingId }));
				
				for (int j = 0; j < lasersData.size(); j++) {
					List lasersDataRow = (List) lasersData.get(j);
					// Casts assume the laser id column comes back as a String and the power as a
					// Double; other types throw ClassCastException.
					Excitation excitation = new Excitation((String) lasersDataRow.get(LASER_ID), ((Double) lasersDataRow.get(LASER_POWER)).doubleValue());
					newSpot.addExcitation(excitation);
				}
				
				List tracksData = statementExecutor.getValues(Arrays.asList(new Object[] { "Tracks.IDTrack", "Tracks.TrackName" }), Arrays.asList(new Object[] { "Tracks.IDrecording=" + recordingId }));
				
				for (int j = 0; j < tracksData.size(); j++) {
					List tracksDataRow = (List) tracksData.get(j);
					Track track = new Track();
					track.setID(tracksDataRow.get(TRACK_ID).toString());
					track.setName(tracksDataRow.get(TRACK_NAME).toString());
					newSpot.addTrack(track);
				}
				
				myDish.addSpotReading(newSpot);
				
				// Objective data is split by / where available: magnification/lens.
				String[] components = ((String) recordingsDataRow.get(OBJECTIVE)).split("\\s");
				String[] objectiveParts = null;
				String microscopeName = "";
				for (int k = 0; k < components.length; k++) {
					if (components[k].contains("/")) {
						// Only the last slash-bearing part is kept; its first half is the
						// magnification and its second half the lens, e.g. "63x/1.4" gives "63x"
						// and "1.4".
						objectiveParts = components[k].split("/");
					} else {
						microscopeName += " " + components[k];
					}
				}
				
				if (objectiveParts != null)
					myMicroscope = new Microscope(microscopeName, objectiveParts[1], objectiveParts[0]);
				else
					myMicroscope = new Microscope(microscopeName, "", "");			
				
				// Overwritten on each row, so the dish keeps the microscope of the last recording
				// only.
				myDish.setMicroscope(myMicroscope);
			}
			
			experimentalDetails.addDish(myDish);
			experimentalDetails.setFilename(mdbFile.getAbsolutePath());
		} catch (SQLException se) {
			System.out.println("SQL Excpetion: " + se.getMessage());
			experimentalDetails = null;
		}
	}	
	
	/**
	 * 
	 * @return Returns the extracted ExperimentalDetails from
	 * MDB file, or null when it could not be read.
	 */
	public ExperimentalDetails getExperimentalDetails() {
		return (experimentalDetails);
	}
    
	/**
	 * Places the LSM file name in the directory of the MDB file.
	 * 
	 * @param lsmFilePath
	 * @param mdbFilePath
	 * @return the LSM file path within the MDB file's directory
	 */
	private String convertFileName(String lsmFilePath, String mdbFilePath) {
		// Assumes the MDB path contains File.separator; without one lastIndexOf gives -1 and
		// substring throws.
		String mdbDirectoryPath = mdbFilePath.substring(0, mdbFilePath.lastIndexOf(File.separator));
		// Keeps only the part after the last separator, so an LSM path written with another
		// separator is kept whole.
		String lsmFileName = lsmFilePath.substring(lsmFilePath.lastIndexOf(File.separator) + 1, lsmFilePath.length());
		StringBuffer buffer = new StringBuffer();
		buffer.append(mdbDirectoryPath);
		buffer.append(File.separator);
		buffer.append(lsmFileName);
		return (buffer.toString());
	}
}
