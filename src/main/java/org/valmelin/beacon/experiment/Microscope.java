package org.valmelin.beacon.experiment;

/**
 * Microscope setup for each of the recorded dishes.
 */
public class Microscope {

	String name = "";
	String lens = "";
	String magnification = "";

	/**
	 * Arguments are lens then magnification, the reverse of the order the factory's split yields,
	 * so callers must swap them.
	 */
	public Microscope(String name, String lens, String magnification) {
		this.name = name;
		this.lens = lens;
		this.magnification = magnification;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return (name);
	}

	/**
	 * @return Returns the lens.
	 */
	public String getLens() {
		return (lens);
	}

	/**
	 * @return Returns the magnification.
	 */
	public String getMagnification() {
		return (magnification);
	}
}
