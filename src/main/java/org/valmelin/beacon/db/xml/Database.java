package org.valmelin.beacon.db.xml;

import java.io.File;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * A collection of records in an XML database.
 */
public interface Database
{
	/**
	 * @param xpath
	 * @return the stored element that the XPath selects, or null when none does
	 * @throws Exception
	 */
	Element getUniqueElement(String xpath) throws Exception;

	/**
	 * @param recordClassName
	 * @param keyValues field name to value
	 * @return the id of the stored record of that class whose key fields hold these values, or null
	 * @throws Exception
	 */
	String getDocId(String recordClassName, Map keyValues) throws Exception;

	/**
	 * Stores the document in place of the stored one whose key fields hold the same values.
	 * @param xml
	 * @param schema
	 * @param keyValues field name to value
	 * @throws Exception
	 */
	void saveData(File xml, File schema, Map keyValues) throws Exception;

	/**
	 * @param recordClassName
	 * @param docId
	 * @return the stored document in a file that the caller deletes
	 * @throws Exception
	 */
	File getResult(String recordClassName, String docId) throws Exception;
}
