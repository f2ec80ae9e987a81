/*
 * Reads the first sheet of an .xls workbook and fills the caller's headers list and timeSeries
 * map. The first row is taken as a header row: each data column adds one channel label to headers.
 * Every later row is keyed in timeSeries by the number in its column 0. Its value is a list of
 * one-entry maps, "Cell n" to a list of one-entry maps, "Compartment m" to that compartment's
 * channel values. Columns run cell by cell, then compartment by compartment, then channel by
 * channel.
 */
package org.valmelin.beacon.spottedexperiment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class ExcelParser {
	public void parseExcel(File file, int numberOfCells, int numberOfCompartments, int numberOfChannels, List headers, Map timeSeries) throws IOException {
		final int cellColumnSpan = numberOfCompartments * numberOfChannels;
		final int compartmentColumnSpan = numberOfChannels;
		HSSFWorkbook wb = new HSSFWorkbook(new POIFSFileSystem(new FileInputStream(file)));
		HSSFSheet sheet = wb.getSheetAt(0);
		List cells;
		List compartments;
		List values;
		Map cell;
		Map compartment;
		boolean firstRow = true;
		for(Iterator rows = sheet.rowIterator(); rows.hasNext();) {
			HSSFRow row = (HSSFRow)rows.next();
			cells = null;
			if(!firstRow) {
				HSSFCell timeCell = row.getCell((short)0);
				double time = timeCell.getNumericCellValue();
				cells = new ArrayList();
				// The time is autoboxed to a Double key, so a later row with the same time
				// replaces the earlier row's cell list.
				timeSeries.put(time, cells);
			}
			for(int i = 0; i < numberOfCells; i++) {
				compartments = null;
				if(cells != null) {
					cell = new HashMap();
					cells.add(cell);
					compartments = new ArrayList();
					cell.put("Cell " + (i + 1), compartments);
				}
				for(int j = 0; j < numberOfCompartments; j++) {
					values = null;
					if(compartments != null) {
						compartment = new HashMap();
						compartments.add(compartment);
						values = new ArrayList();
						compartment.put("Compartment " + (j + 1), values);
					}
					for(int k = 0; k < numberOfChannels; k++) {
						// The + 1 skips the time column. For example, with 2 compartments and 3
						// channels, cellColumnSpan is 6, so cell i=1, compartment j=0, channel k=2
						// reads column 1*6 + 0 + 2 + 1 = 9.
						final int cellNumber = i * cellColumnSpan + j * compartmentColumnSpan + k + 1;
						HSSFCell characteristicsCell = row.getCell((short)cellNumber);
						if(values == null) {
							String value = characteristicsCell.getRichStringCellValue().getString().trim();
							// The kept label starts at the last space, so it includes that leading
							// space.
							headers.add(value.substring(value.lastIndexOf(' ')));
						} else {
							values.add(new Double(characteristicsCell.getNumericCellValue()));
						}
					}
				}
			}
			firstRow = false;
		}
	}
}
