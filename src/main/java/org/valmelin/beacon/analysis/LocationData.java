package org.valmelin.beacon.analysis;

import java.util.ArrayList;

import org.apache.commons.math.linear.RealMatrixImpl;

/**
 * Simple class to hold location data from a single sheet in an excel file. Data stored as a matrix with rows of data for a timepoint and columns holding a single cells data
 *
 */
public class LocationData 
{
	private double[] times;
	private RealMatrixImpl cellData;
	private String locationName;
	private ArrayList<String> cellNames;
	
	/**
	 * Keeps all arguments without copying, so later changes by the caller show through.
	 */
	public LocationData(double[] t, RealMatrixImpl d, String loc, ArrayList<String> names)
	{
		times = t;
		cellData = d;
		locationName = loc;
		// Column order of the matrix matches the order of these names.
		cellNames = names;
	}
	
	public ArrayList<String> getNames()
	{
		return cellNames;
	}
	
	public String getLocationName()
	{
		return locationName;
	}
	
	public double[] getTimes()
	{
		return times;
	}
	
	public RealMatrixImpl getCellData()
	{
		return cellData;
	}
	
	
}
