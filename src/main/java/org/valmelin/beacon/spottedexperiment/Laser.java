/*
 * Laser identified by an id string through UniqueObject, carrying a power value fixed at
 * construction.
 */
package org.valmelin.beacon.spottedexperiment;

import org.valmelin.util.UniqueObject;

public class Laser extends UniqueObject {
	private static final long serialVersionUID = 1L;
	
	private final double power;

	/**
	 * @param id
	 * @param power
	 */
	public Laser(String id, double power) {
		super(id);
		this.power = power;
	}

	/**
	 * @return the power
	 */
	public double getPower() {
		return power;
	}
}
