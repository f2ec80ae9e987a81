/*
 * Fits a least-squares straight line y = m*x + c to paired x and y arrays in the constructor, and
 * the getters then return the stored slope and intercept.
 */
package org.valmelin.beacon.analysis;

/**
 * Least-squares straight line fit giving slope m and intercept c
 *
 */
public class LinearRegressor 
{
	private double[] x, y;
	private double m, c;

	public LinearRegressor(double[] xData, double[] yData)
	{
		x = xData;
		y = yData;
		double sumXY = 0, sumX=0, sumY=0, sumXsquared = 0;
		int n = x.length;
		for(int i = 0; i < n; i++)
		{
			sumX += x[i];
			sumY += y[i];
			sumXY += (x[i]*y[i]);
			sumXsquared += Math.pow(x[i], 2);
		}
		// With x={0,1,2} and y={1,3,5}, the sums are 3, 9, 13 and 5, so m=(39-27)/(15-9)=2 and
		// then c=(9-6)/3=1. If every x is equal, this is 0/0, so m is NaN.
		m = (n*sumXY - sumX*sumY)/(n*sumXsquared - Math.pow(sumX, 2));
		c = (sumY - m*sumX)/n;
		
	}
	
	public double getM()
	{
		return m;
	}
	
	public double getC()
	{
		return c;
	}
}
