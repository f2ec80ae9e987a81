package org.valmelin.beacon.analysis;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.math.complex.Complex;
import org.apache.commons.math.stat.StatUtils;

/**
 * Class to fit peaks in data and return the main parameters for the peak and allow further characterisation and analyse
 *
 */
public class PeakFinder {

	private ArrayList<Peak> peaks = new ArrayList<Peak>();
	/*
	 *  PeakFinder
	 *  	Finds peaks where the smoothed slope of the data changes sign by more than a threshold
	 *  	Once a peak is found, fits a Gaussian (a parabola on the log of the data) to determine its properties
	 */
	public PeakFinder(double[] x, double[] y, double slopeThreshold, double ampThreshold, int smoothWidth, int fitWidth)
	{
		double[] prelim = smooth(DoubleArrayUtils.derivative(y),smoothWidth);	// smoothed first derivative
		int groupIndex = 0;
		double height = 0, width = 0, position = 0;

		// The range keeps i+1 inside prelim and away from the zeroed edges that smooth leaves.
		for(int i = smoothWidth-1; i < y.length-smoothWidth-1; i++)
		{
			// A positive-to-negative or positive-to-zero slope crossing that drops by more than
			// slopeThreshold times y[i], on a point above ampThreshold.
			if(sign(prelim[i]) > sign(prelim[i+1]) && (prelim[i]-prelim[i+1]) > slopeThreshold*y[i] && y[i] > ampThreshold)
			{
				double[] xx = new double[fitWidth], yy = new double[fitWidth];
				for(int j = 0; j < fitWidth; j++)	// get the x,y data of 'peak' to fit log of values
				{
					// Centres the window on i+1; indices past either end are clamped, so edge
					// windows repeat the end point.
					groupIndex = j + i - fitWidth/2 + 1;
					if(groupIndex < 0) groupIndex = 0;
					if(groupIndex >= y.length) groupIndex = y.length - 1;
					xx[j] = x[groupIndex];	// x value at peak point
					yy[j] = y[groupIndex];	// y value at peak point
				}
				// the fitter normalises its x array in place, so pass a copy
				PolynomialFitter pf = new PolynomialFitter(xx.clone(), DoubleArrayUtils.log(DoubleArrayUtils.abs(yy)),2);
				double c1 = pf.getCoef()[2];
				double c2 = pf.getCoef()[1];
				double c3 = pf.getCoef()[0];
				// The vertex of the parabola in normalised x, mapped back to real x.
				position = -(pf.getStdDev()*c2/(2*c3)-pf.getMean());
				height = Math.exp(c1-c3*Math.pow(c2/(2*c3),2));
				// The square root of a complex number keeps width defined when c3 is negative;
				// when c3 is positive the real part is zero and width becomes infinite.
				Complex mycomplex = new Complex(-1*c3,0.0).sqrt();
				width = ((pf.getStdDev()*2.35703)/(Math.sqrt(2)*mycomplex.getReal()));
				// Windows under 7 points fit too few points to trust, so the highest raw sample is
				// used instead.
				if(fitWidth < 7)
				{
					height = DoubleArrayUtils.max(yy);
					position = xx[DoubleArrayUtils.indexOf(yy, height)];
				}
				peaks.add(new Peak(position, height, width));
			}
		}
	}

	/**
	 * Returns 0 for both zeros and for NaN, 1 for positive and -1 for negative.
	 */
	public static int sign(double d)
	{
		int s;
		if(d == 0.0)
		{
			s = 0;
		} else if(d > 0.0)
		{
			s = 1;
		} else
		{
			s = -1;
		}
		return s;
	}

	/*
	 *  Method to take a smoothed sum of data over a data range
	 */
	public static double[] smooth(double[] values, int width)
	{
		// Two passes of a box average of the given width. For width 4, halfwidth=2, so output starts
		// at index 1; the final width-halfwidth+1 entries stay 0.
		int halfwidth = Math.round((float)width/2);
		double[] smoothValues = new double[values.length];
		Arrays.fill(smoothValues, 0.0);

		double sum = StatUtils.sum(Arrays.copyOfRange(values, 0, width));
		for(int i = 0; i < (values.length - width); i++)
		{
			smoothValues[i+halfwidth-1] = sum;
			sum -= values[i];
			sum += values[i+width];
		}
		smoothValues =  DoubleArrayUtils.divide(smoothValues, width);

		// smooth a second time
		double[] outputValues = new double[values.length];
		Arrays.fill(outputValues, 0.0);
		sum = StatUtils.sum(Arrays.copyOfRange(smoothValues, 0, width));
		for(int i = 0; i < (smoothValues.length - width); i++)
		{
			outputValues[i+halfwidth-1] = sum;
			sum -= smoothValues[i];
			sum += smoothValues[i+width];
		}
		outputValues = DoubleArrayUtils.divide(outputValues, width);

		return outputValues;
	}


	public Peak[] getPeaks()
	{
		return peaks.toArray(new Peak[peaks.size()]);	
	}

	public boolean hasPeaks()
	{
		if(peaks.size() > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
