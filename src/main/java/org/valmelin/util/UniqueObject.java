package org.valmelin.util;

import java.io.Serializable;

/**
 * An object identified by an id, with an optional name.
 */
public class UniqueObject implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The id is fixed at construction. Only the name changes, and it is null until it is set.
	 */
	private final String id;
	private String name;

	/**
	 * @param id
	 */
	public UniqueObject(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
