package org.valmelin.util;

/**
 * Something that holds resources until it is disposed of.
 */
public interface Disposable
{
	/**
	 * This may throw any exception, which callers must handle or pass on.
	 */
	void dispose() throws Exception;
}
