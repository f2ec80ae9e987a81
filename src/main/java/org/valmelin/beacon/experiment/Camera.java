package org.valmelin.beacon.experiment;

/**
 * Camera used during microscopy.
 */
public class Camera {

	/**
	 * Defaults to an empty string, but the one-argument constructor and setName both accept null
	 * unchanged.
	 */
	private String name = "";
	/**
	 * Stays 0.0 unless setExposureTime is called; any value, including a negative one, is stored
	 * as given.
	 */
	private double exposureTime = 0.0;
	/**
	 * Zero until setBinning is called; no range is checked on set.
	 */
	private int binning = 0;

	public Camera(String name) {
		this.name = name;
	}

	public Camera() {
	}

	/**
	 * @return Returns the exposureTime.
	 */
	public double getExposureTime() {
		return (exposureTime);
	}

	/**
	 * @return Returns the binning.
	 */
	public int getBinning() {
		return (binning);
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return (name);
	}

	/**
	 * @param name
	 *            The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param binning
	 *            The binning to set.
	 */
	public void setBinning(int binning) {
		this.binning = binning;
	}

	/**
	 * @param exposureTime
	 *            The exposureTime to set.
	 */
	public void setExposureTime(double exposureTime) {
		this.exposureTime = exposureTime;
	}
}
