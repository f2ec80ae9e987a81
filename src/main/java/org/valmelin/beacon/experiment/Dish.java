package org.valmelin.beacon.experiment;

import java.util.ArrayList;

/**
 * Microscope setup and spot readings for each of the recorded dishes.
 */
public class Dish {

	private ArrayList spotReadings = new ArrayList();
	private int numberOfSpots = 0;
	private int dishNumber = 0;
	private int numberOfRows = 0;
	private int numberOfColumns = 0;
	private int xOffset = 0;
	private int yOffset = 0;
	private int zLevel = 0;
	/**
	 * Stays null until setMicroscope is called; neither constructor sets it.
	 */
	private Microscope microscope;

	public Dish(int dishNumber) {
		this.dishNumber = dishNumber;
	}

	/**
	 * numberOfSpots is fixed at rows * columns here, e.g. 8 rows by 12 columns gives 96, whatever
	 * readings are added later through addSpottedSpotReading.
	 */
	public Dish(int dishNumber, int rows, int columns, int xOffset, int yOffset, int zLevel) {
		this.dishNumber = dishNumber;
		this.numberOfRows = rows;
		this.numberOfColumns = columns;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.zLevel = zLevel;
		this.numberOfSpots = rows * columns;
	}

	public int getNumberOfSpots() {
		return (this.numberOfSpots);
	}

	public int getDishNumber() {
		return (this.dishNumber);
	}

	public int getRows() {
		return (this.numberOfRows);
	}

	public int getColumns() {
		return (this.numberOfColumns);
	}

	public int getXOffset() {
		return (this.xOffset);
	}

	public int getYOffset() {
		return (this.yOffset);
	}

	public int getZLevel() {
		return (this.zLevel);
	}

	/**
	 * @return the microscope
	 */
	public Microscope getMicroscope() {
		return microscope;
	}

	/**
	 * Returns the live list, so callers that add to it bypass the numberOfSpots update.
	 */
	public ArrayList getSpotReadings() {
		return (this.spotReadings);
	}

	public SpotReading getSpotReading(int spotIndex) {
		return ((SpotReading) this.spotReadings.get(spotIndex));
	}

	/**
	 * Adds a spot reading and updates the number of spots to match.
	 */
	public void addSpotReading(SpotReading spotReading) {
		spotReadings.add(spotReading);
		// The count is reset to the list size, so any grid count from the six-argument constructor
		// is replaced once this method is used.
		this.numberOfSpots = spotReadings.size();
	}

	/**
	 * Adds a spot reading without changing the number of spots.
	 */
	public void addSpottedSpotReading(SpotReading spotReading) {
		// Leaves numberOfSpots unchanged, so the count can differ from the size of the readings
		// list.
		spotReadings.add(spotReading);
	}

	/**
	 * @param microscope
	 *            the microscope to set
	 */
	public void setMicroscope(Microscope microscope) {
		this.microscope = microscope;
	}
}
