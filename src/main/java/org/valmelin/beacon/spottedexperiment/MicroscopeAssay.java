package org.valmelin.beacon.spottedexperiment;

import java.io.File;
import java.util.List;

/**
 * An assay that also records its source file and the spotter type from the file's metadata.
 */
public class MicroscopeAssay extends Assay {
	private final File file;
	private final String spotterType;

	/**
	 * @param file
	 * @param spotterType 
	 * @param plates
	 */
	public MicroscopeAssay(File file, String spotterType, List plates) {
		super(plates);
		this.file = file;
		this.spotterType = spotterType;
	}

	/**
	 * @return the file
	 */
	public File getFile() {
		return file;
	}

	/**
	 * @return the spotterType
	 */
	public String getSpotterType() {
		return spotterType;
	}
}
