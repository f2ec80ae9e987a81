package org.valmelin.beacon.spottedexperiment;

import org.valmelin.tracking.Plate;

/**
 * A plate with its offsets, z level and row and column pitches as read from a spotter block line.
 */
public class MicroscopePlate extends Plate {
	private static final long serialVersionUID = 1L;

	private int offsetX;
	private int offsetY;
	private int zLevel;

	private int rowPitch;
	private int columnPitch;

	/**
	 * @param rows
	 * @param columns
	 * @param offsetX
	 * @param offsetY
	 * @param zLevel
	 * @param rowPitch
	 * @param columnPitch
	 */
	public MicroscopePlate(int rows, int columns, int offsetX, int offsetY, int zLevel, int rowPitch, int columnPitch) {
		super(rows, columns);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.zLevel = zLevel;
		this.rowPitch = rowPitch;
		this.columnPitch = columnPitch;
	}

	/**
	 * @return the columnPitch
	 */
	public int getColumnPitch() {
		return columnPitch;
	}

	/**
	 * @return the offsetX
	 */
	public int getOffsetX() {
		return offsetX;
	}

	/**
	 * @return the offsetY
	 */
	public int getOffsetY() {
		return offsetY;
	}

	/**
	 * @return the rowPitch
	 */
	public int getRowPitch() {
		return rowPitch;
	}

	/**
	 * @return the zLevel
	 */
	public int getZLevel() {
		return zLevel;
	}
}
