/*
 * String constants used as property keys; the private constructor blocks instances, so they are
 * reached only statically.
 */
package org.valmelin.beacon.spottedexperiment;

public class PropertyNames {
	public static final String EXCEL = "EXCEL";
	public static final String LSM = "LSM";
	public static final String XML = "XML";
	public static final String CELLS = "CELLS";
	public static final String COMPARTMENTS = "COMPARTMENTS";
	public static final String CHANNELS = "CHANNELS";
	public static final String EXPERIMENT_ID = "EXPERIMENT_ID";
	
	private PropertyNames() {
	}
}
