/*
 * Holds the list of plates given at construction and hands back that same list.
 */
package org.valmelin.beacon.spottedexperiment;

import java.util.List;

public class Assay {
	private final List plates;

	/**
	 * @param plates
	 */
	public Assay(List plates) {
		this.plates = plates;
	}

	/**
	 * @return the plates
	 */
	public List getPlates() {
		return plates;
	}
}
