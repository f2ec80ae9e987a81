package org.valmelin.beacon.experiment;

/**
 * Excitation laser settings used for microscopy.
 */
public class Excitation {

	/**
	 * The empty string and 0.0 are the defaults for the no-argument constructor; the other
	 * constructor and the setters store values unchecked.
	 */
	private String laser = "";
	private double power = 0.0;

	public Excitation() {
	}

	public Excitation(String laser, double power) {
		this.laser = laser;
		this.power = power;
	}

	/**
	 * @return Returns the power.
	 */
	public double getPower() {
		return (power);
	}

	/**
	 * @return Returns the laser.
	 */
	public String getLaser() {
		return (laser);
	}

	/**
	 * @param power
	 *            The power to set.
	 */
	public void setPower(double power) {
		this.power = power;
	}

	/**
	 * @param laser
	 *            The laser to set.
	 */
	public void setLaser(String laser) {
		this.laser = laser;
	}
}
