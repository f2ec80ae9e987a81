/*
 * Reads a result document with a JAXB context built from ObjectFactory and checks fields across
 * file info, item lists and the nested cell measurements. It then marshals the object tree and
 * reads it again, to check that the values survive the round trip.
 */
package org.valmelin.beacon.results;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class ResultXmlTest
{
	/**
	 * Some names carry surrounding or repeated spaces, " Cell   1 " and " GFP ", so the test can
	 * check how whitespace in those fields is normalised.
	 */
	private static final String XML = "<Result><File_Info><FileName>cells.lsm</FileName><User>ann</User>"
			+ "<Scan_Mode>Plane</Scan_Mode><Stack_Size>512</Stack_Size><Scaling>0.1</Scaling><Zoom>2</Zoom>"
			+ "<Position>0,0</Position><Objective>63x/1.40</Objective><Pixel_Time>1.6</Pixel_Time>"
			+ "<Bits_per_sample>8</Bits_per_sample>"
			+ "<Pinhole><Item><name>Ch1</name><value>96</value></Item></Pinhole>"
			+ "<Filters><Item><name>EF1</name><value>BP 505-530</value></Item><Item><name>EF2</name><value>LP 560</value></Item></Filters>"
			+ "<Beam_Splitters><Item><name>HFT</name><value>488/543</value></Item></Beam_Splitters></File_Info>"
			+ "<ResultTimeSeries><ResultState><TimeStamp>12.50</TimeStamp><Cell><name> Cell   1 </name>"
			+ "<CellularCompartment><name>Nucleus</name><CellProperty><property_name>mean</property_name>"
			+ "<Channel><channel_name> GFP </channel_name><channel_intensity>0.10</channel_intensity></Channel>"
			+ "<Channel><channel_name>RFP</channel_name><channel_intensity>7</channel_intensity></Channel></CellProperty>"
			+ "<Centroid>4 5</Centroid><Polygon><exterior><LinearRing><coordinates>1,1 2,2 1,2</coordinates></LinearRing></exterior></Polygon>"
			+ "</CellularCompartment></Cell></ResultState></ResultTimeSeries></Result>";

	@Test
	void readsAndWritesAResultFile() throws Exception
	{
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
		Result result = (Result) context.createUnmarshaller().unmarshal(new StringReader(XML));

		FileInfo info = result.getFileInfo();
		assertEquals("96", info.getPinhole().getItem().get(0).getValue());
		assertEquals("LP 560", info.getFilters().getItem().get(1).getValue());
		assertEquals("HFT", info.getBeamSplitters().getItem().get(0).getName());
		ResultState state = result.getResultTimeSeries().getResultState().get(0);
		Cell cell = state.getCell().get(0);
		// The test expects the leading, trailing and repeated spaces to be collapsed, so " Cell
		// 1 " reads as "Cell 1".
		assertEquals("Cell 1", cell.getName());
		CellularCompartment compartment = cell.getCellularCompartment().get(0);
		CellProperty property = compartment.getCellProperty().get(0);
		assertEquals("mean", property.getPropertyName());
		assertEquals("GFP", property.getChannel().get(0).getChannelName());
		// BigDecimal.equals compares the scale too, so "0.10" must be kept with two decimals; a
		// value read as 0.1 would fail.
		assertEquals(new BigDecimal("0.10"), property.getChannel().get(0).getChannelIntensity());
		assertEquals(new BigDecimal("7"), property.getChannel().get(1).getChannelIntensity());
		// The coordinates are expected as one unparsed string.
		assertEquals("1,1 2,2 1,2", compartment.getPolygon().getExterior().getLinearRing().getCoordinates());

		StringWriter written = new StringWriter();
		context.createMarshaller().marshal(result, written);
		// The marshalled text is read back through a fresh unmarshaller, so only what the
		// marshaller actually wrote can satisfy the assertions below.
		Result again = (Result) context.createUnmarshaller().unmarshal(new StringReader(written.toString()));
		assertEquals("RFP", again.getResultTimeSeries().getResultState().get(0).getCell().get(0)
				.getCellularCompartment().get(0).getCellProperty().get(0).getChannel().get(1).getChannelName());
		assertEquals("BP 505-530", again.getFileInfo().getFilters().getItem().get(0).getValue());
	}
}
