package org.valmelin.beacon.analysis;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.math.linear.RealMatrixImpl;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * A class to read in an XLS file and build a LocationData object for each sheet. The first row of a sheet holds the column headings,
 * the first column holds the time values and the remaining columns the data, in the same order as the headings.
 *
 */
public class ExcelDataImport 
{
	/**
	 * Reset to a new list after each sheet because each LocationData keeps the list it was given.
	 */
	private ArrayList<String> columnHeadings;
	private ArrayList<double[]> dataValues;
	/**
	 * Gets one entry per data row whose first cell is numeric, so its length can differ from the
	 * number of data rows.
	 */
	private ArrayList<Double> timeValues;
	private ArrayList<LocationData> locations;
	private double[][] dataMatrix;
	private double[] times;
	
	/**
	 * Reads the given XLS file and stores the data of each sheet as a LocationData.
	 * @param inFile - XLS file to be read
	 */
	public ExcelDataImport(File inFile) throws IOException, FileNotFoundException, IndexOutOfBoundsException
	{
		//initialise declarations
			columnHeadings = new ArrayList<String>();
			timeValues = new ArrayList<Double>();
			locations = new ArrayList<LocationData>();
		
		// Each catch rethrows unchanged, so any exception reaches the caller exactly as thrown.
		try (FileInputStream fin = new FileInputStream(inFile))
		{
			
			POIFSFileSystem poifs = new POIFSFileSystem(fin);
			HSSFWorkbook wb = new HSSFWorkbook(poifs);
			
			// Each sheet becomes one LocationData, added in sheet order.
			for(int i = 0; i < wb.getNumberOfSheets(); i++)	// loop over all sheets to pull all data needed
			{
				//initialise variables for new sheet
				dataValues = new ArrayList<double[]>();
				
				// current sheet and its name
				HSSFSheet datasheet = wb.getSheetAt(i);
				String sheetName = wb.getSheetName(i);
				boolean firstRow = true;
				
				// Iterate over rows
				Iterator<HSSFRow> rows = datasheet.rowIterator();
				while(rows.hasNext())
				{
					// Reset per row, so the first present cell of every row is taken as the time
					// cell.
					boolean firstColumn = true;
					HSSFRow row = rows.next();
					
					if( !firstRow)	// start reading data on 2nd line as we need to skip column headings line
					{
						ArrayList<Double> dataRow = new ArrayList<Double>();
						// A missing cell is padded with 0.0 before the time cell is seen, so a row
						// with no first cell keeps a 0.0 in its data and treats the next present
						// cell as time.
						for(int q = 0; q < row.getLastCellNum(); q++)	
						{
							HSSFCell cell = row.getCell((short)q);
						
							if(cell == null)	// missing cell
							{
								dataRow.add(new Double(0.0));	// pad out result with 0.0 and read in next cell
								continue;
							}
							if(!firstColumn)	// data columns
							{
								if(cell.getCellType() == HSSFCell.CELL_TYPE_NUMERIC)
								{
									dataRow.add(new Double(cell.getNumericCellValue()));
								}
								else // catch case where cell is a blank or is not a number
								{
									dataRow.add(new Double(0.0));
								}
							}
							// The time cell adds no entry to dataRow, so data columns line up with
							// the headings once the time heading is removed.
							if(firstColumn)
							{
								// time found
								if(cell.getCellType() == HSSFCell.CELL_TYPE_NUMERIC)
								{
									// A non-numeric time cell adds no time, so later times shift
									// out of step with their data rows.
									timeValues.add(new Double(cell.getNumericCellValue()));
								}
								firstColumn = false;
							}
						}
						// A row with only a time cell is dropped, but its time has already been
						// recorded.
						if(dataRow.size() > 0)	// skip rows that produced no data
						{
							double[] rowData = DoubleArrayUtils.listToDoubleArray(dataRow);
							dataValues.add(rowData);
						}
					}
					// Runs after the data branch so the header row is never read as data.
					if( firstRow )	// extract the header row names
					{
						Iterator<HSSFCell> cells = row.cellIterator();
						while(cells.hasNext())
						{
							HSSFCell cell = cells.next();
							// Throws if a header cell is numeric, and an empty header row makes
							// the following remove throw IndexOutOfBoundsException.
							columnHeadings.add(cell.getRichStringCellValue().getString());
						}
						columnHeadings.remove(0);	// column heading for the time column not needed
						firstRow = false;
					}
				}
				// convert the data double to double[][] - and useful matrix types for easier processing
				dataMatrix = DoubleArrayUtils.listToDouble( dataValues );
				times = DoubleArrayUtils.listToDoubleArray( timeValues );
				// A copy is stored, so the LocationData array does not share storage with the
				// times field.
				double[] t = times.clone();
				timeValues = new ArrayList<Double>();
				
				locations.add(new LocationData(t,new RealMatrixImpl(dataMatrix),sheetName,columnHeadings));	// add the current sheets data to the main data storage
				// A new list, not clear(), because the LocationData just built keeps the old one.
				columnHeadings = new ArrayList<String>();	// needs to be emptied so next sheet reads properly
			}
			
		} catch (FileNotFoundException e)
		{
			throw e;
		} catch (IOException e)
		{
			throw e;
		} catch (IndexOutOfBoundsException e)
		{
			throw e;
		}
	}
	
	public ArrayList<LocationData> getData()
	{
		return locations;
	}
}
