package org.valmelin.ui.util;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Asks the user for a file.
 */
public class FileChooserUtils
{
	/**
	 * @param extension the extension of the files that the dialog shows
	 * @return the file picked in the dialog, or null when it is cancelled
	 */
	public File getFile(String extension)
	{
		JFileChooser chooser = new JFileChooser();
		// The extension is given without its dot, for example "csv". The filter matches it
		// whatever its case.
		chooser.setFileFilter(new FileNameExtensionFilter("*." + extension, extension));
		// A null parent puts the dialog in the middle of the screen.
		return chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}
}
