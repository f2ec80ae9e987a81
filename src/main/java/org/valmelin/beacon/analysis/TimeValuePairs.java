package org.valmelin.beacon.analysis;

/**
 * A class to store the time/y-data information
 *	Data is stored in double[] times, double[] values and a double timeShift offset for the times
 *
 */
public class TimeValuePairs 
{
	/**
	 * Arrays are kept per instance; the getters hand out the live arrays.
	 */
	private double[] times, values;
	private double timeShift;
	
	/**
	 * Constructor creating zero-filled arrays of the given size
	 * @param size
	 */
	public TimeValuePairs(int size)
	{
		times = new double[size];
		values = new double[size];
		timeShift = 0.0d;	// assume that time shift is 0.0 by default
	}

	/**
	 * Constructor for full set of data in time/y-axis values and time offset
	 * @param times
	 * @param values
	 * @param timeShift
	 */
	public TimeValuePairs(double[] times, double[] values, double timeShift)
	{
		// Copies so the caller's arrays can change without affecting this pair.
		this.times = times.clone();
		this.values = values.clone();
		this.timeShift = timeShift;
	}
	
	/**
	 * Constructor for paired data only (assumes time offset to be 0.0); the arrays are copied
	 * @param times
	 * @param values
	 */
	public TimeValuePairs(double[] times, double[] values)
	{
		this.times = times.clone();
		this.values = values.clone();
		this.timeShift = 0.0d;
	}
	
	/**
	 * Retrieves time array
	 * @return double[] times
	 */
	public double[] getTimes()
	{
		return times;
	}
	
	/**
	 * Retrieves y-Axis data array
	 * @return double[] values
	 */
	public double[] getValues()
	{
		return values;
	}

	/**
	 * Retrieves time offset 
	 * @return double timeShift
	 */
	public double getTimeShift()
	{
		return timeShift;
	}
	
	/**
	 * Set an individual time value
	 */
	public void setTime(int index, double time)
	{
		// The index must lie within the array, and times are kept without the shift applied.
		times[index] = time;
	}
	
	/**
	 * Set an individual y-axis value
	 */
	public void setValue(int index, double value)
	{
		values[index] = value;
	}
	
	
	/**
	 * Set the time offset; the stored times themselves are not changed.
	 */
	public void setTimeShift(double t)
	{
		timeShift = t;
	}
	
}
