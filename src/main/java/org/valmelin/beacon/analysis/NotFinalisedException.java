/*
 * Defines a checked exception with no members of its own beyond a fixed serial version id.
 */
package org.valmelin.beacon.analysis;

public class NotFinalisedException extends Exception 
{

	private static final long serialVersionUID = 1L;

}
