/*
 * Shows a modal TableApp holding a SpotTable over four spots on a dish of 2 rows and 3 columns. A
 * background thread types tracking positions into the table and presses OK. The test then checks
 * how the spot list is reordered and how the deselected collection is rewritten.
 */
package org.valmelin.ui.tracking;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.valmelin.beacon.ui.Dialogs;
import org.valmelin.tracking.Spot;
import org.valmelin.ui.util.table.TablePanel;
import org.valmelin.ui.wizard.table.TableApp;
import org.valmelin.util.GenericBean;

class SpotTableTest
{
	@Test
	void reorderedAndLeftOutSpotsGiveTheTrackedListAndTheDeselectedOnes() throws Exception
	{
		// A dish of 2 rows and 3 columns with 4 spots and 3 recordings, set up as getTrackedSpots does.
		Spot a = spot(1, 1), b = spot(1, 2), c = spot(2, 1), d = spot(2, 3);
		List spots = new ArrayList(Arrays.asList(a, b, c, d));
		Collection deselected = new ArrayList();
		deselected.add(d);
		JDialog dialog = new JDialog();
		dialog.setModal(true);

		// The table row is the spot row minus one, and the column is used as given. So c at (2,1)
		// gets position 1, b at (1,2) is cleared, and d at (2,3), deselected at the start, gets
		// position 3; a is left alone. The result expected below is [c, a, d] with only b
		// deselected.
		var answered = Dialogs.answer(new Dialogs.Step(k -> k instanceof JTable, w -> {
			JTable table = (JTable)Dialogs.find(w, k -> k instanceof JTable);
			Dialogs.type(table, 1, 1, "1");
			Dialogs.type(table, 0, 2, "");
			Dialogs.type(table, 1, 3, "3");
			Dialogs.click(w, "OK");
		}));
		// show blocks until the modal dialog closes, which happens after the step presses OK.
		new TableApp(dialog, "Spot Tracker", new TablePanel("Order spots by tracking", new SpotTable(new SpotTableModel(3, 2, spots), deselected, 3), 0, true), new GenericBean(), null).show();
		answered.get();

		assertEquals(Arrays.asList(c, a, d), spots);
		assertEquals(new HashSet(Arrays.asList(b)), new HashSet(deselected));
	}

	private static Spot spot(int row, int column)
	{
		// Each spot starts with an empty list, and only its row and column matter to the table.
		Spot spot = new Spot(new ArrayList());
		spot.setRow(row);
		spot.setColumn(column);
		return spot;
	}
}
