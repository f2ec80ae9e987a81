package org.valmelin.util;

import java.util.Collection;

/**
 * Helpers for collections and arrays.
 */
public class CollectionUtils
{
	/**
	 * @return the first element, or null when there is none
	 */
	public static Object getFirst(Collection collection)
	{
		// For an unordered collection, "first" is whatever its iterator returns first.
		return collection == null || collection.isEmpty() ? null : collection.iterator().next();
	}

	/**
	 * @return the first element, or null when there is none
	 */
	public static Object getFirst(Object[] array)
	{
		// A null first element also gives null, the same as an empty array.
		return array == null || array.length == 0 ? null : array[0];
	}

	private CollectionUtils()
	{
	}
}
