package org.valmelin.beacon.ui.pedro;

import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.ResourceBundle;

import javax.swing.JDialog;

import org.valmelin.ui.util.ComponentUtils;
import org.valmelin.ui.util.ExceptionComponentFactory;

/**
 * Base for plugins tied to one or more record class names, with a shared error dialog.
 */
public abstract class AbstractDataPlugin
{
	protected final String error;
	protected final Collection recordClassNames;
	private final String displayName;
	private final String description;
	
	/**
	 * 
	 * @param recordClassName
	 * @param displayName
	 */
	public AbstractDataPlugin(String recordClassName,String displayName)
	{
		// Wraps the single name so both constructors share one code path.
		this(Arrays.asList(new String[]{recordClassName}),displayName);
	}
	
	/**
	 * 
	 * @param recordClassNames
	 * @param displayName
	 */
	public AbstractDataPlugin(Collection recordClassNames,String displayName)
	{
		// Loaded at construction, so a missing bundle or key fails when the plugin is created, not
		// when an error is shown.
		this.error = ResourceBundle.getBundle("org.valmelin.beacon.ui.pedro.messages").getString("AbstractDataPlugin.error");
		this.recordClassNames = recordClassNames;
		this.displayName = displayName;
		// Description is always the same text as the display name.
		this.description = displayName;
	}
	
	/**
	 * 
	 * @param modelStamp
	 * @param suggestedRecordClassName
	 * @return isSuitable
	 */
	public boolean isSuitableForRecordModel(String modelStamp,String suggestedRecordClassName)
	{
		// modelStamp is ignored; suitability depends only on the record class name.
		return recordClassNames.contains(suggestedRecordClassName);
	}
	
	/**
	 * Returns the display name of a plugin.
	 *
	 * @return a display name that can be shown to the user
	 */
	public String getDisplayName()
	{
		return displayName;
	}
	
	/**
	 * Returns the description of a plugin.
	 *
	 * @return a description that can be shown to the user
	 */
	public String getDescription()
	{
		return description;
	}
	
	/**
	 * 
	 * @return URL
	 */
	public URL getHelpLink()
	{
		// No help link by default.
		return null;
	}
	
	/**
	 * 
	 * @param e
	 */
	protected void showException(Exception e)
	{
		final JDialog dialog = ExceptionComponentFactory.getExceptionDialog(null,error,e);
		ComponentUtils.setLocationCentral(dialog);
		dialog.setVisible(true);
	}
}
