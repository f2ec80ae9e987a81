/*
 * Checked exception whose message holds the name that was not found in the database.
 */
package org.valmelin.beacon.spottedexperiment;

public class NotInDatabaseException extends Exception {
	private static final long serialVersionUID = 3778961698475797572L;

	/**
	 * @param message
	 */
	public NotInDatabaseException(String message) {
		super(message);
	}
}
