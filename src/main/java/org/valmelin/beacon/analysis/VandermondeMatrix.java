package org.valmelin.beacon.analysis;

import org.apache.commons.math.linear.RealMatrix;
import org.apache.commons.math.linear.RealMatrixImpl;

/**
 * Class to generate a Vandermonde Matrix c.f. MATLAB
 * 
 */
public class VandermondeMatrix
{
	/**
	 * Package-visible, so classes in the same package can reach it directly.
	 */
	RealMatrix vandermondeMatrix;
	
	/**
	 * Constructor for a Vandermonde Matrix with a given number of columns.
	 * @param values - input values to generate vandermonde matrix for
	 * @param order - number of columns in output Vandermonde Matrix
	 */
	public VandermondeMatrix(double[] values, int order)
	{
		generateMatrix(values, order);
	}
	
	/**
	 * Constructor for a square Vandermonde Matrix with as many columns as input values
	 * @param values - input values to generate vandermonde matrix for
	 */
	public VandermondeMatrix(double[] values)
	{
		generateMatrix(values, values.length);
	}
	
	/**
	 * Actually builds the Vandermonde Matrix
	 * @param values - time data
	 * @param cols - number of columns required for the Vandermonde Matrix
	 */
	private void generateMatrix(double[] values, int cols)
	{
		double[][] vanderDouble = new double[values.length][cols];

		// fill out Vandermonde Matrix information
		for(int i = 0; i < values.length; i++)
		{
			// The last column holds x^0, so the highest power ends up in column 0.
			vanderDouble[i][cols-1] = 1.0d;
		}
		// Each column is the next one times x. For x=2 with 3 columns the row is [4, 2, 1].
		for(int j = cols-2; j>-1; j--)
		{
			for(int i = 0; i < vanderDouble.length; i++)
			{
				vanderDouble[i][j] = vanderDouble[i][j+1]*values[i];
			}
		}
		vandermondeMatrix = new RealMatrixImpl(vanderDouble);
	}
	
	/**
	 * Returns a RealMatrix of the vandermonde Matrix for use in array operations
	 * @return RealMatrix - the Vandermonde Matrix
	 */
	public RealMatrix getMatrix()
	{
		return vandermondeMatrix;
	}
}
