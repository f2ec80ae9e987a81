package org.valmelin.ui.tracking;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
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

		Thread user = new Thread(() -> {
			try
			{
				Window window = null;
				while(window == null)
				{
					Thread.sleep(50);
					for(Window w : Window.getWindows())
					{
						if(w.isShowing())
						{
							window = w;
						}
					}
				}
				JTable table = (JTable)find(window, component -> component instanceof JTable);
				SwingUtilities.invokeAndWait(() -> {
					type(table, 1, 1, "1");
					type(table, 0, 2, "");
					type(table, 1, 3, "3");
				});
				JButton ok = (JButton)find(window, component -> component instanceof JButton && "OK".equals(((JButton)component).getText()));
				SwingUtilities.invokeAndWait(ok::doClick);
			}
			catch(Exception e)
			{
				dialog.dispose();
				throw new RuntimeException(e);
			}
		});
		user.start();
		new TableApp(dialog, "Spot Tracker", new TablePanel("Order spots by tracking", new SpotTable(new SpotTableModel(3, 2, spots), deselected, 3), 0, true), new GenericBean(), null).show();
		user.join();

		assertEquals(Arrays.asList(c, a, d), spots);
		assertEquals(new HashSet(Arrays.asList(b)), new HashSet(deselected));
	}

	private static Spot spot(int row, int column)
	{
		Spot spot = new Spot(new ArrayList());
		spot.setRow(row);
		spot.setColumn(column);
		return spot;
	}

	private static void type(JTable table, int row, int column, String text)
	{
		table.editCellAt(row, column);
		((JTextField)table.getEditorComponent()).setText(text);
		table.getCellEditor().stopCellEditing();
	}

	private static Component find(Container container, Predicate<Component> wanted)
	{
		for(Component component : container.getComponents())
		{
			Component found = wanted.test(component) ? component : component instanceof Container ? find((Container)component, wanted) : null;
			if(found != null)
			{
				return found;
			}
		}
		return null;
	}
}
