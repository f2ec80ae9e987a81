/*
 * Builds a small .xls workbook in a temporary folder with Apache POI and passes it to
 * ExcelParser.parseExcel with an empty header list and an empty time-series map, which the parser
 * fills in place. The sheet has a Time column and eight data columns, and each data value is made
 * from its row and column, so every expected number shows which cell it came from. The assertions
 * fix the nested layout the parser must build: for each time, a list of cells, each holding a list
 * of compartments, each holding one value per channel.
 */
package org.valmelin.beacon.spottedexperiment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExcelParserTest {
	@TempDir
	File dir;

	@Test
	void readsHeadersAndTheTimeSeriesOfEachCellCompartmentAndChannel() throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet("data");
		HSSFRow header = sheet.createRow(0);
		header.createCell((short)0).setCellValue(new HSSFRichTextString("Time"));
		for(int c = 1; c <= 8; c++) {
			// Columns 1 to 4 are headed Cell1 and columns 5 to 8 Cell2, because (c - 1) / 4 + 1
			// gives 1 for c = 1..4 and 2 for c = 5..8. Odd columns are GFP and even ones RFP, so c
			// = 1 gives "Cell1 Comp GFP" and c = 8 gives "Cell2 Comp RFP".
			header.createCell((short)c).setCellValue(new HSSFRichTextString("Cell" + ((c - 1) / 4 + 1) + " Comp " + (c % 2 == 1 ? "GFP" : "RFP")));
		}
		for(int r = 1; r <= 2; r++) {
			HSSFRow row = sheet.createRow(r);
			row.createCell((short)0).setCellValue(r * 10);
			for(int c = 1; c <= 8; c++) {
				// Each value is r * 100 + c, so the value at row 2, column 5 is 205.
				row.createCell((short)c).setCellValue(r * 100 + c);
			}
		}
		File xls = new File(dir, "series.xls");
		FileOutputStream out = new FileOutputStream(xls);
		wb.write(out);
		// The stream is closed before parsing so the whole workbook is on disk when parseExcel
		// reads it.
		out.close();

		List headers = new ArrayList();
		// A TreeMap returns its keys in ascending order, which lets the check on the times compare
		// against a fixed list.
		Map timeSeries = new TreeMap();
		new ExcelParser().parseExcel(xls, 2, 2, 2, headers, timeSeries);

		// Each of the eight header entries keeps only the text after "Comp", including its leading
		// space.
		assertEquals(Arrays.asList(" GFP", " RFP", " GFP", " RFP", " GFP", " RFP", " GFP", " RFP"), headers);
		// The keys are the Time column values of rows 1 and 2, that is 10 and 20.
		assertEquals(Arrays.asList(Double.valueOf(10), Double.valueOf(20)), new ArrayList(timeSeries.keySet()));
		List cells = (List)timeSeries.get(Double.valueOf(20));
		List compartments = (List)((Map)cells.get(1)).get("Cell 2");
		List values = (List)((Map)compartments.get(0)).get("Compartment 1");
		// At time 20, the second cell's first compartment holds columns 5 and 6: 2 * 100 + 5 = 205
		// and 206.
		assertEquals(Arrays.asList(Double.valueOf(205), Double.valueOf(206)), values);
		values = (List)((Map)((List)((Map)cells.get(0)).get("Cell 1")).get(1)).get("Compartment 2");
		// The first cell's second compartment holds columns 3 and 4, which gives 203 and 204.
		assertEquals(Arrays.asList(Double.valueOf(203), Double.valueOf(204)), values);
	}
}
