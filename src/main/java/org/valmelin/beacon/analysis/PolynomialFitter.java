package org.valmelin.beacon.analysis;

import Jama.Matrix;
import Jama.QRDecomposition;

import org.apache.commons.math.linear.RealMatrix;
import org.apache.commons.math.linear.RealMatrixImpl;
import org.apache.commons.math.stat.StatUtils;

/**
 * Fits a nth order polynomial to our data by QR decomposition of the Vandermonde matrix.
 * The x data is normalised in place to zero mean and unit standard deviation before fitting.
 *
 */
public class PolynomialFitter 
{	
	
	/**
	 * Kept from the last fit and read only inside the constructor.
	 */
	private RealMatrix rMatrix, qMatrix;
	private double[] coefficiants;
	private double stdDev, mean;
	
	/**
	 * Constructor for the class - assumes that the x,y input are in double[]
	 * @param x - time values
	 * @param y - data to fit polynomial to
	 * @param order - polynomial order to be fitted (integer value)
	 */
	public PolynomialFitter(double[] x, double[] y, int order)
	{
		// Throws or misfits when order+1 exceeds the number of points.
		RealMatrix yMatrix = new RealMatrixImpl(y);
		// Sample variance; identical x values give 0, so the normalised x becomes NaN.
		stdDev = Math.sqrt(StatUtils.variance(x));
		mean = StatUtils.mean(x);
		// Overwrites the caller's array, so callers pass a copy if they need the original x.
		for(int i = 0; i < x.length; i++)
		{
			x[i] = (x[i] - mean)/(stdDev);		// normalise x to zero mean and unit standard deviation
		}
		
		// Columns run from highest power to the constant, so getCoef()[0] is the highest-order
		// term.
		Matrix v = new Matrix(new VandermondeMatrix(x,order+1).getMatrix().getData());
		QRDecomposition qr = new QRDecomposition(v);
		rMatrix = new RealMatrixImpl(qr.getR().getArray());
		qMatrix = new RealMatrixImpl(qr.getQ().getArray());
		RealMatrix qMatrixTransposed = qMatrix.transpose();
		RealMatrix qByY = qMatrixTransposed.multiply(yMatrix);
		// R is square only when there are at least order+1 rows; the solve is x = R^-1 Q^T y.
		RealMatrix rMatrixInverse = new RealMatrixImpl(new Matrix(rMatrix.getData()).inverse().getArray());
		RealMatrix resultMatrix = rMatrixInverse.multiply(qByY);
		coefficiants = resultMatrix.getColumn(0);
	}
	
	/**
	 * Returns the polynomial coefficiants of the nth order polynomial
	 * @return double[] - coefficiants of fitted polynomial (or as many as set by polynomial order in constructor)
	 */
	public double[] getCoef()
	{
		return coefficiants;
	}
	
	/**
	 * Allows other classes to access the actual mean value used to detrend the x-data
	 * @return double - mean of the time data set
	 */
	public double getMean()
	{
		return mean;
	}
	
	/**
	 * Allows other classes to access the actual standard deviation value used to detrend the x-data
	 * @return double - standard deviation value
	 */
	public double getStdDev()
	{
		return stdDev;
	}
}
