package org.valmelin.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A bag of named properties, filled by a wizard and read by its caller.
 */
public class GenericBean
{
	/**
	 * A missing name and a name set to null both read back as null.
	 */
	private final Map properties = new HashMap();

	public Object getProperty(String name)
	{
		return properties.get(name);
	}

	public void setProperty(String name, Object value)
	{
		properties.put(name, value);
	}
}
