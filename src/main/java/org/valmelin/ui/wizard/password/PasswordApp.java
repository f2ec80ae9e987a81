package org.valmelin.ui.wizard.password;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.valmelin.ui.util.ComponentUtils;
import org.valmelin.util.GenericBean;

/**
 * Asks for a user name and a password in a dialog, closed with OK, and puts them into the bean under
 * USER and PASSWORD, each as a one-element array. The preferences remember the last user name.
 */
public class PasswordApp
{
	private static final String LAST_USER = "lastUser";
	private final JDialog dialog;

	/**
	 * @param dialog
	 * @param bean
	 * @param preferences
	 */
	public PasswordApp(final JDialog dialog, final GenericBean bean, final Preferences preferences)
	{
		this.dialog = dialog;
		dialog.setTitle("Log in");
		// This fills in the name saved by the last OK, or leaves it empty the first time.
		final JTextField userField = new JTextField(preferences.get(LAST_USER, ""), 16);
		final JPasswordField passwordField = new JPasswordField(16);
		JPanel fieldPanel = new JPanel(new GridLayout(2, 2));
		fieldPanel.add(new JLabel("User name"));
		fieldPanel.add(userField);
		fieldPanel.add(new JLabel("Password"));
		fieldPanel.add(passwordField);
		dialog.getContentPane().add(fieldPanel, BorderLayout.CENTER);
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Each value goes in as a one-element array, as the class comment states.
				bean.setProperty("USER", new Object[]{userField.getText()});
				bean.setProperty("PASSWORD", new Object[]{new String(passwordField.getPassword())});
				// Only the user name is remembered, never the password.
				preferences.put(LAST_USER, userField.getText());
				// Closing the dialog any other way leaves the bean and the preferences untouched.
				dialog.dispose();
			}
		});
		// Pressing Enter anywhere in the dialog triggers OK.
		dialog.getRootPane().setDefaultButton(okButton);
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
