/*
 * Exercises three analysis classes against data built in the test. The first test writes a
 * workbook with Apache POI and reads it back through ExcelDataImport. The second and third run
 * PeakFinder on a curve that sums a decay and two Gaussian peaks. The last fits a line with
 * LinearRegressor. The addSheet and gaussians helpers build the inputs, so the expected numbers
 * follow from their formulas.
 */
package org.valmelin.beacon.analysis;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnalysisTest
{
	@TempDir
	File dir;

	/**
	 * Row 0 holds the headings as rich text, and each data row r goes to sheet row r + 1, so
	 * column c of every row lines up under heading c.
	 */
	private static void addSheet(HSSFWorkbook wb, String name, String[] headings, double[][] rows)
	{
		HSSFSheet sheet = wb.createSheet(name);
		HSSFRow header = sheet.createRow(0);
		for(int i = 0; i < headings.length; i++)
		{
			header.createCell((short)i).setCellValue(new HSSFRichTextString(headings[i]));
		}
		for(int r = 0; r < rows.length; r++)
		{
			HSSFRow row = sheet.createRow(r + 1);
			for(int c = 0; c < rows[r].length; c++)
			{
				// A NaN value creates no cell at all, which leaves a blank in the sheet; the first
				// sheet's second row uses this to test how a missing reading is read.
				if(!Double.isNaN(rows[r][c]))
				{
					row.createCell((short)c).setCellValue(rows[r][c]);
				}
			}
		}
	}

	@Test
	void readsOneLocationDataForEachSheet() throws Exception
	{
		HSSFWorkbook wb = new HSSFWorkbook();
		addSheet(wb, "Well A1", new String[] {"Time", "Cell 1", "Cell 2"}, new double[][] {{0, 1.5, 2.5}, {10, Double.NaN, 3.5}});
		addSheet(wb, "Well B2", new String[] {"Time", "Cell 7"}, new double[][] {{0, 9}, {5, 8}, {10, 7}});
		File xls = new File(dir, "cells.xls");
		FileOutputStream out = new FileOutputStream(xls);
		wb.write(out);
		out.close();

		// The test expects one LocationData per sheet, in sheet order. The sheet name becomes the
		// location name, the first column becomes the times, and the other headings become the
		// cell names.
		List<LocationData> data = new ExcelDataImport(xls).getData();

		assertEquals(2, data.size());
		LocationData first = data.get(0);
		assertEquals("Well A1", first.getLocationName());
		assertEquals(Arrays.asList("Cell 1", "Cell 2"), first.getNames());
		assertArrayEquals(new double[] {0, 10}, first.getTimes());
		// Rows are time points and columns are cells. The blank left by NaN at time 10 for the
		// first cell is expected back as 0.0.
		assertArrayEquals(new double[][] {{1.5, 2.5}, {0.0, 3.5}}, first.getCellData().getData());
		LocationData second = data.get(1);
		assertEquals("Well B2", second.getLocationName());
		assertEquals(Arrays.asList("Cell 7"), second.getNames());
		assertArrayEquals(new double[] {0, 5, 10}, second.getTimes());
		assertArrayEquals(new double[] {9, 8, 7}, second.getCellData().getColumn(0));
	}

	private static double[] gaussians(double[] x)
	{
		double[] y = new double[x.length];
		for(int i = 0; i < x.length; i++)
		{
			// A decay of height 60, plus a Gaussian of height 30 at x = 40 with variance 9 (sigma
			// 3), plus one of height 20 at x = 80 with variance 16 (sigma 4). At x = 40 the decay
			// adds only about 0.003, so each peak's height stays close to its Gaussian amplitude.
			y[i] = 60 * Math.exp(-x[i] / 4) + 30 * Math.exp(-Math.pow(x[i] - 40, 2) / (2 * 9)) + 20 * Math.exp(-Math.pow(x[i] - 80, 2) / (2 * 16));
		}
		return y;
	}

	@Test
	void findsPositionHeightAndWidthOfTwoGaussianPeaks()
	{
		double[] x = new double[130];
		for(int i = 0; i < x.length; i++)
		{
			x[i] = i;
		}
		// The third test changes only the fourth argument (1.0 to 100.0) and the last one (9 to
		// 5). Its name ties these to an amplitude threshold and a fit window.
		PeakFinder finder = new PeakFinder(x, gaussians(x), 0.0, 1.0, 3, 9);

		Peak[] peaks = finder.getPeaks();
		assertEquals(2, peaks.length);
		assertEquals(40, peaks[0].getPosition(), 0.01);
		assertEquals(30, peaks[0].getHeight(), 0.1);
		// The expected width is 2.357 times sigma. The full width at half maximum of a Gaussian is
		// about 2.355 sigma, 7.06 for sigma 3 and 9.42 for sigma 4, which is inside the 0.05
		// tolerance.
		assertEquals(2.357 * 3, peaks[0].getWidth(), 0.05);
		assertEquals(80, peaks[1].getPosition(), 0.01);
		assertEquals(20, peaks[1].getHeight(), 0.1);
		assertEquals(2.357 * 4, peaks[1].getWidth(), 0.05);
	}

	@Test
	void narrowFitWindowTakesTheHighestSampleAndAmplitudeThresholdDropsPeaks()
	{
		double[] x = new double[130];
		for(int i = 0; i < x.length; i++)
		{
			// The 0.3 offset keeps every sample off the true peak centre, so the highest sample
			// near the first peak is at x = 40.3.
			x[i] = i + 0.3;
		}
		Peak[] peaks = new PeakFinder(x, gaussians(x), 0.0, 1.0, 3, 5).getPeaks();
		// Exact equality: with the narrower window, the peak is expected to be the highest sample
		// itself, with its x and its y, and not a fitted value.
		assertEquals(40.3, peaks[0].getPosition());
		assertEquals(gaussians(new double[] {40.3})[0], peaks[0].getHeight());

		// A threshold of 100 exceeds every y value in the data, the largest being about 56 at the
		// first sample, so no peak is expected.
		assertFalse(new PeakFinder(x, gaussians(x), 0.0, 100.0, 3, 9).hasPeaks());
	}

	@Test
	void fitsAStraightLine()
	{
		// Least squares: the means are 2.5 and 6.0, Sxy = 4.35 + 0.55 + 0.55 + 4.35 = 9.8 and Sxx
		// = 5. The slope m is 9.8 / 5 = 1.96, and the intercept c is 6.0 - 1.96 * 2.5 = 1.1.
		LinearRegressor line = new LinearRegressor(new double[] {1, 2, 3, 4}, new double[] {3.1, 4.9, 7.1, 8.9});
		assertEquals(1.96, line.getM(), 1e-9);
		assertEquals(1.1, line.getC(), 1e-9);
	}
}
