package org.valmelin.beacon.experiment;

import java.util.ArrayList;
import java.util.Date;

/**
 * Single spot reading.
 */
public class SpotReading {

	private ArrayList tracks = new ArrayList();
	private ArrayList excitations = new ArrayList();
	/**
	 * Null until set, unlike the other string fields, so callers of getResultFile must handle
	 * null.
	 */
	private String resultFile = null;
	private Date acquisitionTime = null;
	/**
	 * Row and column stay 0 unless given by the constructor or setters; 0 cannot be told apart
	 * from unset.
	 */
	private int row = 0;
	private int column = 0;

	public SpotReading() {
		// EMPTY
	}

	public SpotReading(String resultFile) {
		this.resultFile = resultFile;
	}

	public SpotReading(int row, int column) {
		this.row = row;
		this.column = column;
	}

	/**
	 * @return Returns the tracks.
	 */
	public ArrayList getTracks() {
		// Returns the live list, so callers share it with this reading.
		return (this.tracks);
	}

	/**
	 * @return Returns the excitations.
	 */
	public ArrayList getExcitations() {
		return (this.excitations);
	}

	public Track getTrack(int trackIndex) {
		return ((Track) tracks.get(trackIndex));
	}

	public Excitation getExcitation(int excitationIndex) {
		return ((Excitation) excitations.get(excitationIndex));
	}

	/**
	 * @return Returns the resultFile.
	 */
	public String getResultFile() {
		return (resultFile);
	}

	/**
	 * @return a copy of the acquisition time
	 */
	public Date getAcquisitionTime() {
		// Returns a copy so callers cannot change the stored time; throws NullPointerException if
		// no time has been set.
		return (new Date(acquisitionTime.getTime()));
	}

	/**
	 * @return Returns the row.
	 */
	public int getRow() {
		return (row);
	}

	/**
	 * @return Returns the column.
	 */
	public int getColumn() {
		return (column);
	}

	public void addExcitation(Excitation excitation) {
		this.excitations.add(excitation);
	}

	public void addTrack(Track track) {
		this.tracks.add(track);
	}

	/**
	 * @param row
	 *            The row to set.
	 */
	public void setRow(int row) {
		this.row = row;
	}

	/**
	 * @param column
	 *            The column to set.
	 */
	public void setColumn(int column) {
		this.column = column;
	}

	/**
	 * Stores a copy of the given acquisition time.
	 */
	public void setAcquisitionTime(Date acquisitionTime) {
		// Stores a copy so later changes to the caller's Date do not affect this reading; a null
		// argument throws NullPointerException.
		this.acquisitionTime = new Date(acquisitionTime.getTime());
	}

	/**
	 * @param resultFile
	 *            The resultFile to set.
	 */
	public void setResultFile(String resultFile) {
		this.resultFile = resultFile;
	}
}
