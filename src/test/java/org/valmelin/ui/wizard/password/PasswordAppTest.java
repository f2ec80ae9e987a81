package org.valmelin.ui.wizard.password;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.valmelin.util.GenericBean;

public class PasswordAppTest
{
	/**
	 * Answers the next password dialog that shows, as a person would.
	 * @return the user name that the dialog showed before it was typed over
	 */
	public static CompletableFuture<String> answer(final String user, final String password)
	{
		final CompletableFuture<String> shown = new CompletableFuture<>();
		new Thread(() -> {
			try
			{
				List<Component> components;
				while((components = findPasswordDialog()) == null)
				{
					Thread.sleep(50);
				}
				final List<Component> fields = components;
				SwingUtilities.invokeAndWait(() -> {
					for(Component component : fields)
					{
						if(component instanceof JPasswordField)
						{
							((JPasswordField)component).setText(password);
						}
						else if(component instanceof JTextField)
						{
							shown.complete(((JTextField)component).getText());
							((JTextField)component).setText(user);
						}
					}
					for(Component component : fields)
					{
						if(component instanceof JButton)
						{
							((JButton)component).doClick();
						}
					}
				});
			}
			catch(Exception e)
			{
				shown.completeExceptionally(e);
			}
		}).start();
		return shown;
	}

	private static List<Component> findPasswordDialog()
	{
		for(Window window : Window.getWindows())
		{
			List<Component> components = components(window);
			if(window.isShowing() && components.stream().anyMatch(c -> c instanceof JPasswordField))
			{
				return components;
			}
		}
		return null;
	}

	private static List<Component> components(Container container)
	{
		List<Component> components = new ArrayList<>();
		for(Component component : container.getComponents())
		{
			components.add(component);
			if(component instanceof Container)
			{
				components.addAll(components((Container)component));
			}
		}
		return components;
	}

	private static void show(GenericBean bean, Preferences preferences)
	{
		JDialog dialog = new JDialog();
		dialog.setModal(true);
		new PasswordApp(dialog, bean, preferences).show();
	}

	@Test
	void fillsTheBeanAndRemembersTheUser() throws Exception
	{
		Preferences preferences = Preferences.userRoot().node("org/valmelin/test/password" + System.nanoTime());
		try
		{
			GenericBean bean = new GenericBean();
			CompletableFuture<String> shown = answer("ann", "secret");
			show(bean, preferences);
			assertEquals("", shown.get());
			assertArrayEquals(new Object[]{"ann"}, (Object[])bean.getProperty("USER"));
			assertArrayEquals(new Object[]{"secret"}, (Object[])bean.getProperty("PASSWORD"));
			shown = answer("bob", "");
			show(new GenericBean(), preferences);
			assertEquals("ann", shown.get());
		}
		finally
		{
			preferences.removeNode();
		}
	}
}
