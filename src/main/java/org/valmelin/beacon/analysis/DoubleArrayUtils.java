package org.valmelin.beacon.analysis;

import java.util.List;

/**
 * Element-wise helpers on double arrays used by the analysis classes
 *
 */
public class DoubleArrayUtils 
{
	/**
	 * First derivative by central differences, one-sided at both ends; the result has the input's length
	 */
	public static double[] derivative(double[] y)
	{
		int n = y.length;
		double[] d = new double[n];
		// With fewer than two values no difference can be taken, so the result is all zeros: empty
		// for no input, {0} for one value.
		if(n < 2)
		{
			return d;
		}
		// Both ends use a one-sided step of 1. For y = {1, 4, 9} this gives d = {3, 4, 5}.
		d[0] = y[1] - y[0];
		d[n-1] = y[n-1] - y[n-2];
		for(int i = 1; i < n-1; i++)
		{
			// The central difference spans two steps, hence the halving. For y = {1, 4, 9}, d[1] =
			// (9 - 1) / 2 = 4.
			d[i] = (y[i+1] - y[i-1])/2;
		}
		return d;
	}

	public static double[] divide(double[] values, double divisor)
	{
		double[] result = new double[values.length];
		for(int i = 0; i < values.length; i++)
		{
			// A zero divisor throws nothing: it gives Infinity, -Infinity, or NaN for 0/0.
			result[i] = values[i]/divisor;
		}
		return result;
	}

	/**
	 * Natural logarithm of each value
	 */
	public static double[] log(double[] values)
	{
		double[] result = new double[values.length];
		for(int i = 0; i < values.length; i++)
		{
			// A zero value gives -Infinity and a negative value gives NaN; neither throws.
			result[i] = Math.log(values[i]);
		}
		return result;
	}

	public static double[] abs(double[] values)
	{
		double[] result = new double[values.length];
		for(int i = 0; i < values.length; i++)
		{
			result[i] = Math.abs(values[i]);
		}
		return result;
	}

	public static double max(double[] values)
	{
		// An empty array returns negative infinity, and a single NaN makes the result NaN.
		double max = Double.NEGATIVE_INFINITY;
		for(int i = 0; i < values.length; i++)
		{
			max = Math.max(max, values[i]);
		}
		return max;
	}

	/**
	 * Index of the first element equal to value, or -1
	 */
	public static int indexOf(double[] values, double value)
	{
		for(int i = 0; i < values.length; i++)
		{
			// Exact comparison, so NaN is never found and 0.0 matches -0.0.
			if(values[i] == value)
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * A list of rows to a matrix
	 */
	public static double[][] listToDouble(List<double[]> rows)
	{
		return rows.toArray(new double[rows.size()][]);
	}

	/**
	 * A list of values to an array
	 */
	public static double[] listToDoubleArray(List<Double> values)
	{
		double[] result = new double[values.size()];
		for(int i = 0; i < result.length; i++)
		{
			result[i] = values.get(i).doubleValue();
		}
		return result;
	}
}
