package org.valmelin.util;

/**
 * Helpers for numbers in text.
 */
public class NumberUtils
{
	/**
	 * @return whether the text holds a whole number among its words
	 */
	public static boolean containsInteger(String s)
	{
		// Trimming stops a leading blank from making an empty first word. A null text throws.
		String[] words = s.trim().split("\\s+");
		for(int i = 0; i < words.length; i++)
		{
			// Only whole words count, so "12a" and "1.5" don't. A number of any length matches.
			if(words[i].matches("[-+]?\\d+"))
			{
				return true;
			}
		}
		return false;
	}

	private NumberUtils()
	{
	}
}
