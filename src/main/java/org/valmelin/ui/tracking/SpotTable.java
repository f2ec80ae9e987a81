package org.valmelin.ui.tracking;

import java.util.Collection;

import javax.swing.JTable;

/**
 * A table in which the user types the order in which a dish's spots were tracked.
 */
public class SpotTable extends JTable
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param model
	 * @param deselectedSpots the spots left out, taken out of the model's list
	 * @param numberOfRecordings the most spots that can be tracked
	 */
	public SpotTable(SpotTableModel model, Collection deselectedSpots, int numberOfRecordings)
	{
		super(model);
		// This removes the deselected spots from the model's list, so building the table changes
		// the caller's list.
		model.setDeselectedSpots(deselectedSpots, numberOfRecordings);
		setToolTipText("Type the order in which the spot was tracked (1 to " + numberOfRecordings + "), or clear it to leave the spot out");
	}
}
