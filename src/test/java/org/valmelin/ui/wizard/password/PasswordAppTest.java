/*
 * Shows PasswordApp twice against a fresh Preferences node. Each time, a background thread first
 * records what the user field holds when the dialog appears, then types a user and password and
 * presses OK. The first run expects an empty user field and a bean holding USER and PASSWORD as
 * one-element arrays. The second run, with a new bean, expects the field to be filled with the
 * first run's user.
 */
package org.valmelin.ui.wizard.password;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.prefs.Preferences;

import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.valmelin.beacon.ui.Dialogs;
import org.valmelin.util.GenericBean;

class PasswordAppTest
{
	/**
	 * shown is a one-element array so the lambda on the helper thread can hand the text back. It
	 * is read before the password step overwrites the field. show on the modal dialog blocks until
	 * OK closes it, so shown[0] is set by the time it is returned.
	 */
	private static String show(GenericBean bean, Preferences preferences, String user) throws Exception
	{
		String[] shown = new String[1];
		Dialogs.answer(new Dialogs.Step(c -> c instanceof JPasswordField, w -> {
			shown[0] = ((JTextField)Dialogs.find(w, c -> c instanceof JTextField && !(c instanceof JPasswordField))).getText();
			Dialogs.password(user, "secret").act.accept(w);
		}));
		JDialog dialog = new JDialog();
		dialog.setModal(true);
		new PasswordApp(dialog, bean, preferences).show();
		return shown[0];
	}

	@Test
	void fillsTheBeanAndRemembersTheUser() throws Exception
	{
		// The nanoTime suffix gives the node a name no earlier run is likely to share, and the
		// finally block removes the node again.
		Preferences preferences = Preferences.userRoot().node("org/valmelin/test/password" + System.nanoTime());
		try
		{
			GenericBean bean = new GenericBean();
			assertEquals("", show(bean, preferences, "ann"));
			assertArrayEquals(new Object[]{"ann"}, (Object[])bean.getProperty("USER"));
			assertArrayEquals(new Object[]{"secret"}, (Object[])bean.getProperty("PASSWORD"));
			// A fresh bean, but the same preferences, so the remembered user "ann" must be shown.
			assertEquals("ann", show(new GenericBean(), preferences, "bob"));
		}
		finally
		{
			preferences.removeNode();
		}
	}
}
