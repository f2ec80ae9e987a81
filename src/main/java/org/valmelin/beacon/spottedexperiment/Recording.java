/*
 * Abstract base for recordings holding a name and an acquisition time, both strings fixed at
 * construction. MicroscopeRecording adds lens, laser and track data.
 */
package org.valmelin.beacon.spottedexperiment;

public abstract class Recording {
	private static final long serialVersionUID = 1L;
	
	private final String name;
	private final String aquisitionTime;

	/**
	 * @param name
	 * @param aquisitionTime
	 */
	public Recording(String name, String aquisitionTime) {
		this.name = name;
		this.aquisitionTime = aquisitionTime;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the aquisitionTime
	 */
	public String getAquisitionTime() {
		return aquisitionTime;
	}
}
