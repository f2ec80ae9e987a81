package org.valmelin.beacon.spottedexperiment;

import java.util.ArrayList;
import java.util.Collection;

import org.valmelin.util.UniqueObject;

/**
 * Lasers and tracks are kept in the order added and the live collections are returned.
 */
public class MicroscopeRecording extends Recording {
	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to empty until setLensName is called.
	 */
	private String lensName = "";

	private final String lensNA;

	private final String magnification;

	private final Collection lasers = new ArrayList();

	private final Collection tracks = new ArrayList();

	/**
	 * @param name
	 * @param acquisitionTime
	 * @param lensNA
	 * @param magnification
	 */
	public MicroscopeRecording(String name, String acquisitionTime, String lensNA, String magnification) {
		super(name, acquisitionTime);
		this.lensNA = lensNA;
		this.magnification = magnification;
	}

	/**
	 * @param lensName
	 */
	public void setLensName(String lensName) {
		this.lensName = lensName;
	}

	/**
	 * @return the lensName
	 */
	public String getLensName() {
		return this.lensName;
	}

	/**
	 * @param laser
	 */
	public void add(Laser laser) {
		lasers.add(laser);
	}

	/**
	 * @param track
	 */
	public void add(UniqueObject track) {
		tracks.add(track);
	}

	/**
	 * @return the lasers
	 */
	public Collection getLasers() {
		return lasers;
	}

	/**
	 * @return the lensNA
	 */
	public String getLensNA() {
		return lensNA;
	}

	/**
	 * @return the magnification
	 */
	public String getMagnification() {
		return magnification;
	}

	/**
	 * @return the tracks
	 */
	public Collection getTracks() {
		return tracks;
	}
}
