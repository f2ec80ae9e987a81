package org.valmelin.ui.wizard.table;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.valmelin.ui.util.ComponentUtils;
import org.valmelin.ui.util.table.TablePanel;
import org.valmelin.util.GenericBean;

/**
 * Shows a table panel in a dialog, closed with OK; the table's model holds what the user set.
 */
public class TableApp
{
	private final JDialog dialog;

	/**
	 * @param dialog
	 * @param title
	 * @param panel
	 * @param bean not filled: the table's model holds the result
	 * @param message shown above the table, or null
	 */
	public TableApp(final JDialog dialog, String title, final TablePanel panel, GenericBean bean, String message)
	{
		this.dialog = dialog;
		dialog.setTitle(title);
		// With a null message the north area stays empty.
		if(message != null)
		{
			dialog.getContentPane().add(new JLabel(message), BorderLayout.NORTH);
		}
		dialog.getContentPane().add(panel, BorderLayout.CENTER);
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// A cell still being edited holds its typed value only in the editor. Stopping the
				// editor tries to commit that value to the model before the dialog goes.
				if(panel.getTable().isEditing())
				{
					panel.getTable().getCellEditor().stopCellEditing();
				}
				dialog.dispose();
			}
		});
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(okButton);
		dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
	}

	/**
	 * Shows the dialog; returns when it is closed if it is modal.
	 */
	public void show()
	{
		// The dialog must be packed before centring, because centring uses its size.
		dialog.pack();
		ComponentUtils.setLocationCentral(dialog);
		dialog.setVisible(true);
	}
}
