package org.valmelin.beacon.analysis;

/**
 * A detected peak with its position, height and width
 *
 */
public class Peak 
{
	private double peakPosition, peakHeight, peakWidth;
	
	/**
	 * Stores the three values as given, with no checks.
	 */
	public Peak(double position, double height, double width)
	{
		peakPosition = position;
		peakHeight = height;
		peakWidth = width;
	}
	
	public double getPosition()
	{
		return peakPosition;
	}
	public double getHeight()
	{
		return peakHeight;
	}
	public double getWidth()
	{
		return peakWidth;
	}
}
