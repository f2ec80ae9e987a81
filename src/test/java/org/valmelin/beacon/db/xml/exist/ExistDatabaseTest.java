/*
 * Points the beacon.xmldb.root system property at a temporary folder, then checks that
 * ExistDatabase stores XML records by key and reads them back. The records are found by document
 * id, by a path expression and as a result file. The property is cleared after each test so later
 * tests do not see it.
 */
package org.valmelin.beacon.db.xml.exist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.valmelin.util.xml.XmlUtils;

class ExistDatabaseTest
{
	@TempDir
	File root;

	@AfterEach
	void clearRoot()
	{
		System.clearProperty("beacon.xmldb.root");
	}

	private File xml(String content) throws Exception
	{
		// The source files are created in the root folder itself, so the count at the assertion
		// below looks only inside the plasmids subfolder.
		File file = File.createTempFile("record", ".xml", root);
		Files.writeString(file.toPath(), content);
		return file;
	}

	@Test
	void storesReplacingByKeyAndReturnsDocuments() throws Exception
	{
		System.setProperty("beacon.xmldb.root", root.getPath());
		ExistDatabase database = new ExistDatabase(new URI("xmldb:exist://localhost:8080/exist/xmlrpc/db"), "ann", "secret", "plasmids");
		Map key = Map.of("name", "pGFP-N1");
		File schema = new File("plasmid.xsd");
		// The three saves share one key. The test expects the third save to replace the first,
		// because both have a Plasmid root, while the Vector record is kept beside it, so two
		// files remain.
		database.saveData(xml("<Plasmid><name>pGFP-N1</name><type>transfection</type></Plasmid>"), schema, key);
		database.saveData(xml("<Vector><name>pGFP-N1</name></Vector>"), schema, key);
		database.saveData(xml("<Plasmid><name>pGFP-N1</name><type>reverse_transfection</type></Plasmid>"), schema, key);

		assertEquals(2, new File(root, "plasmids").list().length);
		assertNotNull(database.getDocId("Vector", key));
		assertEquals("reverse_transfection", new XmlUtils().getSimpleElementText(database.getUniqueElement("Plasmid[name='pGFP-N1']"), "type"));
		File result = database.getResult("Plasmid", database.getDocId("Plasmid", key));
		assertEquals("<Plasmid><name>pGFP-N1</name><type>reverse_transfection</type></Plasmid>", Files.readString(result.toPath()));
		// The returned file is deleted here so it does not stay in the temporary folder.
		result.delete();
		// A key or a path expression that matches no stored record is expected to give null, not
		// an exception.
		assertNull(database.getDocId("Plasmid", Map.of("name", "pYFP")));
		assertNull(database.getUniqueElement("Plasmid[name='pYFP']"));
	}
}
