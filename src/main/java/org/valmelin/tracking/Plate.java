package org.valmelin.tracking;

import java.io.Serializable;

/**
 * A grid of spots, counted from 0 by row and column; a place without a spot holds null.
 */
public class Plate implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final int rows;
	private final int columns;
	private final Spot[][] spots;

	/**
	 * @param rows
	 * @param columns
	 */
	public Plate(int rows, int columns)
	{
		this.rows = rows;
		this.columns = columns;
		// Every place starts as null. Indices outside 0..rows-1 or 0..columns-1 throw
		// ArrayIndexOutOfBoundsException.
		this.spots = new Spot[rows][columns];
	}

	public int getNumberOfRows()
	{
		return rows;
	}

	public int getNumberOfColumns()
	{
		return columns;
	}

	public Spot getValueAt(int row, int column)
	{
		return spots[row][column];
	}

	public void setValueAt(Spot spot, int row, int column)
	{
		// Only the grid changes. The spot's own row and column are left as they were.
		spots[row][column] = spot;
	}
}
