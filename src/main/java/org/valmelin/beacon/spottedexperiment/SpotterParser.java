/*
 * Reads a spotter text file line by line and builds a MicroscopeAssay. Lines containing '=' are
 * either BlockN plate definitions, turned into MicroscopePlates keyed by block number, or metadata
 * pairs. Once metadata exists, other lines are a column header row or data rows. Each data row
 * places a Spot of plasmids at a row and column of its block's plate, so that block must be
 * defined earlier in the file. Each plasmid name is looked up in the "plasmids" XML database.
 * Missing names are asked for through PlasmidDataInputDialog, owned by this frame, and kept for
 * reuse.
 */
package org.valmelin.beacon.spottedexperiment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.swing.JFrame;

import org.valmelin.beacon.ui.PlasmidDataInputDialog;
import org.valmelin.beacon.ui.db.xml.DatabaseFactory;
import org.valmelin.tracking.Plate;
import org.valmelin.tracking.Spot;
import org.valmelin.util.NumberUtils;

/**
 * Parses a spotter file into a microscope assay, asking for data on plasmids
 * that are not in the database.
 */
public class SpotterParser extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * @param file
	 * @return the assay described by the file
	 * @throws Exception
	 */
	public MicroscopeAssay getAssay(File file) throws Exception {
		// The TreeMap orders plates by numeric block number, so Block10 comes after Block2 in the
		// assay.
		Map plates = new TreeMap();
		String[] elements;
		BufferedReader reader = null;
		Plate plate;
		Plasmid temporaryPlasmid = null;
		Spot spot;
		ArrayList plasmidList = new ArrayList();
		PlasmidDataInputDialog plasmidDataFrame;
		try {
			reader = new BufferedReader(new FileReader(file));
			final String SEPARATOR = "=";
			final String TYPE = "Type";
			final String BLOCK = "Block";
			final String ROW = "Row";
			final String COLUMN = "Column";
			final String NAME = "Name";
			final String BLOCK_IDENTIFIER = "Block[\\d]+";
			String line;
			Map metaData = new HashMap();
			List columnNames = null;
			while((line = reader.readLine()) != null) {
				// Quotes become spaces before trimming, so quoted values lose their quotes.
				line = line.replace('"', ' ').trim();
				if(line.contains(SEPARATOR)) {
					// The key is the text before the first '='. For example,
					// "Block1=100,200,0,12,450,8,450" gives key Block1 and the plate text after
					// the '='.
					StringTokenizer tokenizer = new StringTokenizer(line, SEPARATOR);
					String key = tokenizer.nextToken();
					if(key.matches(BLOCK_IDENTIFIER)) {
						Integer blockNumber = Integer.valueOf(key.replace(BLOCK, ""));
						plates.put(blockNumber, getMicroscopePlate(tokenizer.nextToken().trim()));
					} else {
						metaData.put(key, tokenizer.nextToken());
					}
				} else if(metaData.size() > 0) {
					elements = line.split("(\\s)+");
					// Lines for which NumberUtils.containsInteger is true are data rows. Any other
					// line becomes the column header row, and data rows before a header are
					// skipped.
					if(NumberUtils.containsInteger(line)) {
						if(columnNames != null) {
							// The Name column may hold several comma-separated plasmids, all
							// placed in one spot.
							String[] nameElements = elements[columnNames.indexOf(NAME)].split(",");
							Collection plasmids = new ArrayList();
							for(int j = 0; j < nameElements.length; j++) {
								String query = "Plasmid[name=" + toXPathLiteral(nameElements[j]) + "]";
								try {
									// A null element from getUniqueElement makes the Plasmid
									// constructor throw NotInDatabaseException with the name.
									temporaryPlasmid = new Plasmid(DatabaseFactory.getInstance("plasmids").getUniqueElement(query), nameElements[j]);
								} catch(NotInDatabaseException e) {
									temporaryPlasmid = new Plasmid(e.getMessage());
									// With an empty plasmidList, the dialog is shown and its
									// result added, so the loop below finds it by name.
									if(plasmidList.isEmpty()) {
										plasmidDataFrame = new PlasmidDataInputDialog(this, temporaryPlasmid);
										temporaryPlasmid = plasmidDataFrame.getPlasmid();
										plasmidList.add(temporaryPlasmid);
									}
									// Reuses the first remembered plasmid with the same name and
									// opens the dialog only when the last entry has been checked
									// without a match.
									for(Iterator it = plasmidList.iterator(); it.hasNext();) {
										Plasmid preExistingPlasmid = (Plasmid)it.next();
										if(preExistingPlasmid.getName().equals(temporaryPlasmid.getName())) {
											temporaryPlasmid = preExistingPlasmid;
											break;
										} else if(!it.hasNext()) {
											plasmidDataFrame = new PlasmidDataInputDialog(this, temporaryPlasmid);
											temporaryPlasmid = plasmidDataFrame.getPlasmid();
										}
									}
								} finally {
									// Runs whether the plasmid came from the database or from the
									// dialog, so both kinds are remembered for later rows.
									plasmidList.add(temporaryPlasmid);
									plasmids.add(temporaryPlasmid);
								}
							}
							plate = (Plate)plates.get(Integer.valueOf(elements[columnNames.indexOf(BLOCK)]));
							spot = new Spot(plasmids);
							// Row and column are 1-based in the file and 0-based on the plate, so
							// Row 3 Column 5 goes to (2, 4).
							plate.setValueAt(spot, Integer.parseInt(elements[columnNames.indexOf(ROW)]) - 1, Integer.parseInt(elements[columnNames.indexOf(COLUMN)]) - 1);
						}
					} else {
						columnNames = Arrays.asList(elements);
					}
				}
			}
			// The spotter type comes from the Type metadata entry and is null if that entry is
			// absent.
			return new MicroscopeAssay(file, (String)metaData.get(TYPE), new ArrayList(plates.values()));
		} finally {
			if(reader != null) {
				reader.close();
			}
		}
	}
	
	/**
	 * @param value
	 * @return value as an XPath string literal
	 */
	private static String toXPathLiteral(String value) {
		// Wraps the name in whichever quote it lacks, so a quote inside the name cannot end the
		// XPath literal early.
		if(value.indexOf('\'') == -1) {
			return "'" + value + "'";
		}
		if(value.indexOf('"') == -1) {
			return "\"" + value + "\"";
		}
		// A value holding both quote kinds is built with concat. For example, a'b"c becomes
		// concat('a',"'",'b"c').
		StringBuffer buffer = new StringBuffer("concat('");
		buffer.append(value.replace("'", "',\"'\",'"));
		buffer.append("')");
		return buffer.toString();
	}
	
	/**
	 * TODO Check plate parameters
	 * @param s
	 * @return the plate described by s
	 */
	private MicroscopePlate getMicroscopePlate(String s) {
		// The plate text is read as seven comma-separated integers: offsetX, offsetY, zLevel,
		// columns, columnPitch, rows, rowPitch. For example, "100,200,0,12,450,8,450" gives 8 rows
		// and 12 columns. parseInt does not trim, so a space after a comma makes it throw.
		final String SEPARATOR = ",";
		String[] elements = s.split(SEPARATOR);
		int offsetX = Integer.parseInt(elements[0]);
		int offsetY = Integer.parseInt(elements[1]);
		int zLevel = Integer.parseInt(elements[2]);
		int columns = Integer.parseInt(elements[3]);
		int columnPitch = Integer.parseInt(elements[4]);
		int rows = Integer.parseInt(elements[5]);
		int rowPitch = Integer.parseInt(elements[6]);
		return new MicroscopePlate(rows, columns, offsetX, offsetY, zLevel, rowPitch, columnPitch);
	}
}
