package org.valmelin.tracking;

import java.io.Serializable;
import java.util.Collection;

/**
 * A spot on a plate, holding the user's values and its row and column.
 */
public class Spot implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final Collection userValue;
	/**
	 * Row and column are 0 until set. SpotTableModel reads them as counted from 1.
	 */
	private int row;
	private int column;

	/**
	 * @param userValue
	 */
	public Spot(Collection userValue)
	{
		// The collection is kept as given.
		this.userValue = userValue;
	}

	public Collection getUserValue()
	{
		return userValue;
	}

	public int getRow()
	{
		return row;
	}

	public void setRow(int row)
	{
		this.row = row;
	}

	public int getColumn()
	{
		return column;
	}

	public void setColumn(int column)
	{
		this.column = column;
	}
}
