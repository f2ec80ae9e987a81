package org.valmelin.ui.tracking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.valmelin.tracking.Spot;

/**
 * A dish's spots by row and column (counted from 1), each showing its place in the list of tracked
 * spots, or nothing when it is left out. The first column names the row.
 */
public class SpotTableModel extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;

	private final Spot[][] grid;
	private final List spots;
	private Collection deselectedSpots = new ArrayList();
	private int numberOfRecordings;

	/**
	 * @param columns
	 * @param rows
	 * @param spots the spots of the dish, in tracking order; reordered in place
	 */
	public SpotTableModel(int columns, int rows, List spots)
	{
		// The grid is indexed [row][column], while the constructor takes columns before rows.
		this.grid = new Spot[rows][columns];
		for(Iterator it = spots.iterator(); it.hasNext();)
		{
			Spot spot = (Spot)it.next();
			// Spots count from 1, so a row or column of 0 or past the size throws. A later spot at
			// the same place hides an earlier one.
			grid[spot.getRow() - 1][spot.getColumn() - 1] = spot;
		}
		this.spots = spots;
		// Until setDeselectedSpots is called, the limit is the starting number of spots.
		this.numberOfRecordings = spots.size();
	}

	/**
	 * Takes the deselected spots out of the tracked ones.
	 * @param deselectedSpots filled with the spots that are left out
	 * @param numberOfRecordings the most spots that can be tracked
	 */
	public void setDeselectedSpots(Collection deselectedSpots, int numberOfRecordings)
	{
		this.deselectedSpots = deselectedSpots;
		this.numberOfRecordings = numberOfRecordings;
		// Each deselected spot is removed from the tracked list in place.
		spots.removeAll(deselectedSpots);
		fireTableDataChanged();
	}

	public int getRowCount()
	{
		return grid.length;
	}

	public int getColumnCount()
	{
		// Column 0 labels the row, so even an empty grid has one column.
		return grid.length == 0 ? 1 : grid[0].length + 1;
	}

	public String getColumnName(int column)
	{
		return column == 0 ? "Row" : String.valueOf(column);
	}

	public Class getColumnClass(int column)
	{
		return Integer.class;
	}

	public boolean isCellEditable(int row, int column)
	{
		// Empty places and the row label cannot be edited.
		return column > 0 && grid[row][column - 1] != null;
	}

	public Object getValueAt(int row, int column)
	{
		if(column == 0)
		{
			return Integer.valueOf(row + 1);
		}
		int index = spots.indexOf(grid[row][column - 1]);
		// The shown position is the list index plus 1; a spot not in the list shows empty.
		return index < 0 ? null : Integer.valueOf(index + 1);
	}

	/**
	 * Moves the spot to the given tracking position, or leaves it out when the value is empty or
	 * below 1; a spot pushed past the number of recordings is left out.
	 */
	public void setValueAt(Object value, int row, int column)
	{
		Spot spot = grid[row][column - 1];
		// The spot is first taken out of both collections so that it ends up in exactly one.
		spots.remove(spot);
		deselectedSpots.remove(spot);
		if(value == null || ((Integer)value).intValue() < 1)
		{
			deselectedSpots.add(spot);
		}
		else
		{
			// Positions past the end append the spot. With 3 tracked spots, a value of 7 inserts
			// at index 3 and shows as 4.
			spots.add(Math.min(((Integer)value).intValue() - 1, spots.size()), spot);
			// Exceeding the limit pushes the last spot out. With limit 3 and A,B,C, putting D at 1
			// gives D,A,B and leaves C out.
			if(spots.size() > numberOfRecordings)
			{
				deselectedSpots.add(spots.remove(spots.size() - 1));
			}
		}
		fireTableDataChanged();
	}
}
