/*
 * Writes two plasmid XML documents into beacon_XML/plasmids under a temporary root and points the
 * beacon.xmldb.root system property at that root. It then opens the "plasmids" database through
 * DatabaseFactory while a background thread answers the password dialog. One plasmid is read back
 * by a name query and every field is checked. A name with no stored document must raise
 * NotInDatabaseException whose message is that name.
 */
package org.valmelin.beacon.ui.db.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.valmelin.beacon.db.xml.Database;
import org.valmelin.beacon.spottedexperiment.NotInDatabaseException;
import org.valmelin.beacon.spottedexperiment.Plasmid;
import org.valmelin.beacon.ui.Dialogs;

class DatabaseFactoryTest
{
	@TempDir
	File root;

	@AfterEach
	void clearRoot()
	{
		// System properties are shared across the whole JVM. Clearing this one keeps later tests
		// from reading this test's temporary root.
		System.clearProperty("beacon.xmldb.root");
	}

	@Test
	void findsAStoredPlasmidByName() throws Exception
	{
		File folder = new File(root, "beacon_XML/plasmids");
		folder.mkdirs();
		Files.writeString(new File(folder, "p1.xml").toPath(), "<Plasmid><name>pRFP-C1</name><type>transfection</type></Plasmid>");
		// p2 carries every field the assertion reads, down to the nested BioMaterialSource. p1 has
		// a different name, so the query has to choose one document out of two.
		Files.writeString(new File(folder, "p2.xml").toPath(), "<Plasmid><name>pGFP-N1</name><accessionNumber>U55762</accessionNumber>"
				+ "<material_type>DNA</material_type><type>transfection</type><SampleSource><BioMaterialSource><institution>Lab</institution>"
				+ "<address>1 Road</address><country>UK</country><contact_person>Ann</contact_person><phone>123</phone>"
				+ "<email>ann@lab.example</email></BioMaterialSource></SampleSource></Plasmid>");
		System.setProperty("beacon.xmldb.root", root.getPath());
		// The answering thread starts before getInstance, so it is already polling when the
		// password dialog opens.
		Dialogs.answer(Dialogs.password("ann", "secret"));
		final Database database = DatabaseFactory.getInstance("plasmids");

		Plasmid plasmid = new Plasmid(database.getUniqueElement("Plasmid[name='pGFP-N1']"), "pGFP-N1");
		// The expected list follows the order of the getter calls below it.
		assertEquals(Arrays.asList("pGFP-N1", "U55762", "DNA", "transfection", "Lab", "1 Road", "UK", "Ann", "123", "ann@lab.example"),
				Arrays.asList(plasmid.getName(), plasmid.getAccessionNumber(), plasmid.getMaterialType(), plasmid.getType(), plasmid.getInstitution(),
						plasmid.getAddress(), plasmid.getCountry(), plasmid.getContactPerson(), plasmid.getPhone(), plasmid.getEmail()));
		NotInDatabaseException e = assertThrows(NotInDatabaseException.class,
				() -> new Plasmid(database.getUniqueElement("Plasmid[name='pYFP']"), "pYFP"));
		// The exception's message is expected to be exactly the name passed to the Plasmid
		// constructor.
		assertEquals("pYFP", e.getMessage());
	}
}
