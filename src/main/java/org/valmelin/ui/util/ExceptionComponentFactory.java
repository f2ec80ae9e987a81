package org.valmelin.ui.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Makes the components that show an exception to the user.
 */
public class ExceptionComponentFactory
{
	/**
	 * @param parent
	 * @param title
	 * @param exception
	 * @return a modal dialog with the exception's message and stack trace and a button that closes it
	 */
	public static JDialog getExceptionDialog(Component parent, String title, Exception exception)
	{
		// A null parent or one without a frame makes getFrameForComponent fall back to the shared
		// root frame. The true makes the dialog modal.
		final JDialog dialog = new JDialog(JOptionPane.getFrameForComponent(parent), title, true);
		StringWriter stackTrace = new StringWriter();
		exception.printStackTrace(new PrintWriter(stackTrace));
		JTextArea text = new JTextArea(stackTrace.toString(), 15, 60);
		text.setEditable(false);
		JButton close = new JButton("Close");
		close.addActionListener(e -> dialog.dispose());
		// String.valueOf turns a null message into the text "null" instead of an empty label.
		dialog.getContentPane().add(new JLabel(String.valueOf(exception.getMessage())), BorderLayout.NORTH);
		dialog.getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
		dialog.getContentPane().add(close, BorderLayout.SOUTH);
		// Packing here gives the dialog its size, so callers can centre it before showing it.
		dialog.pack();
		return dialog;
	}

	private ExceptionComponentFactory()
	{
	}
}
