package org.valmelin.ui.util.table;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A titled table in a scroll pane.
 */
public class TablePanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	private final JTable table;

	/**
	 * @param title
	 * @param table
	 * @param selectionMode one of ListSelectionModel's modes
	 * @param cellSelectionEnabled whether single cells are selected rather than rows
	 */
	public TablePanel(String title, JTable table, int selectionMode, boolean cellSelectionEnabled)
	{
		// The title goes north and the scroll pane takes all the remaining space.
		super(new BorderLayout());
		this.table = table;
		// The given table is changed in place, so these settings last beyond this panel.
		table.setSelectionMode(selectionMode);
		table.setCellSelectionEnabled(cellSelectionEnabled);
		add(new JLabel(title), BorderLayout.NORTH);
		// Inside a scroll pane, the table shows its column headers above the rows.
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	public JTable getTable()
	{
		return table;
	}
}
