/*
 * Adds a list of key property names to the data plugin. Subclasses use these names to identify a
 * record in the database.
 */
package org.valmelin.beacon.ui.pedro;

import java.util.Arrays;
import java.util.Collection;

public abstract class AbstractDbPlugin extends AbstractDataPlugin
{
	protected final String[] keyProperties; 

	/**
	 * 
	 * @param recordClassName
	 * @param displayName
	 */
	public AbstractDbPlugin(String recordClassName,String displayName)
	{
		// With this constructor keyProperties stays null.
		this(Arrays.asList(new String[]{recordClassName}),displayName,null);
	}
	
	/**
	 * 
	 * @param recordClassName
	 * @param displayName
	 * @param keyProperties
	 */
	public AbstractDbPlugin(String recordClassName,String displayName,String[] keyProperties)
	{
		this(Arrays.asList(new String[]{recordClassName}),displayName,keyProperties);
	}
	
	/**
	 * 
	 * @param recordClassNames
	 * @param displayName
	 * @param keyProperties
	 */
	public AbstractDbPlugin(Collection recordClassNames,String displayName,String[] keyProperties)
	{
		super(recordClassNames,displayName);
		// toArray fills the new array of equal length, so later changes to the caller's array do
		// not reach this plugin; null stays null.
		this.keyProperties = keyProperties == null ? null : Arrays.asList(keyProperties).toArray(new String[keyProperties.length]);
	}
}
