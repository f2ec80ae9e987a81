/*
 * Implements the record store over one collection of an XML database reached through the XML:DB
 * API, opened once in the constructor from the driver and URI that a subclass supplies. Lookups
 * run XPath through the collection's XPath query service and parse each result's string content
 * into a DOM element. getDocId scans the documents whose root element is the record class and
 * compares their key child elements with the given values. saveData uses it to remove the matching
 * stored document before storing the new content, so a save replaces a record rather than adding a
 * second copy.
 */
package org.valmelin.beacon.db.xml;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilderFactory;

import org.valmelin.util.xml.XmlUtils;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xmldb.api.DatabaseManager;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.Resource;
import org.xmldb.api.base.ResourceIterator;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.XMLResource;
import org.xmldb.api.modules.XPathQueryService;

/**
 * A collection of an XML database reached through the XML:DB API.
 */
public abstract class XmlDbDatabase implements Database
{
	private final Collection collection;
	private final XmlUtils xmlUtils = new XmlUtils();

	/**
	 * @param driver the XML:DB driver of the database
	 * @param collectionURI
	 * @param user
	 * @param password
	 * @throws XMLDBException
	 */
	protected XmlDbDatabase(org.xmldb.api.base.Database driver, String collectionURI, String user, String password) throws XMLDBException
	{
		// The driver must be registered before getCollection, so that the URI's scheme can be
		// resolved.
		DatabaseManager.registerDatabase(driver);
		collection = DatabaseManager.getCollection(collectionURI, user, password);
		// getCollection gives null for a collection that does not exist; throwing here lets every
		// other method use the field without a null check.
		if(collection == null)
		{
			throw new XMLDBException(ErrorCodes.NO_SUCH_COLLECTION, collectionURI);
		}
	}

	public Element getUniqueElement(String xpath) throws Exception
	{
		ResourceIterator iterator = query(xpath).getIterator();
		// Only the first selected resource is parsed, and its content is read as an XML string;
		// any further matches are ignored.
		return iterator.hasMoreResources() ? parse((String)iterator.nextResource().getContent()) : null;
	}

	public String getDocId(String recordClassName, Map keyValues) throws Exception
	{
		// For example, "Plasmid" gives the XPath "/Plasmid", which selects the documents whose
		// root is Plasmid; the first one whose key fields match wins.
		for(ResourceIterator iterator = query("/" + recordClassName).getIterator(); iterator.hasMoreResources();)
		{
			XMLResource resource = (XMLResource)iterator.nextResource();
			if(hasKeyValues(parse((String)resource.getContent()), keyValues))
			{
				return resource.getDocumentId();
			}
		}
		return null;
	}

	public void saveData(File xml, File schema, Map keyValues) throws Exception
	{
		String content = Files.readString(xml.toPath());
		// The new document's root tag serves as the record class, so the old copy is looked for
		// only among documents of the same kind.
		String docId = getDocId(parse(content).getTagName(), keyValues);
		if(docId != null)
		{
			collection.removeResource(collection.getResource(docId));
		}
		// A null id makes the database assign a fresh one, so a replaced record gets a new
		// document id.
		Resource resource = collection.createResource(null, XMLResource.RESOURCE_TYPE);
		resource.setContent(content);
		collection.storeResource(resource);
	}

	public File getResult(String recordClassName, String docId) throws Exception
	{
		Resource resource = collection.getResource(docId);
		if(resource == null)
		{
			return null;
		}
		// Named after the record class with an .xml suffix, and written as UTF-8.
		File result = File.createTempFile(recordClassName, ".xml");
		Files.writeString(result.toPath(), (String)resource.getContent(), StandardCharsets.UTF_8);
		return result;
	}

	private ResourceSet query(String xpath) throws XMLDBException
	{
		return ((XPathQueryService)collection.getService("XPathQueryService", "1.0")).query(xpath);
	}

	private static Element parse(String content) throws Exception
	{
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(content))).getDocumentElement();
	}

	/**
	 * @return whether each key field, a child element named by the key, holds the key's value
	 */
	private boolean hasKeyValues(Element element, Map keyValues)
	{
		// With an empty map the loop never runs and any element matches, so getDocId then returns
		// the first document of the class.
		for(Iterator iterator = keyValues.entrySet().iterator(); iterator.hasNext();)
		{
			Map.Entry entry = (Map.Entry)iterator.next();
			// Objects.equals lets a null key value be compared without an exception.
			if(!Objects.equals(entry.getValue(), xmlUtils.getSimpleElementText(element, (String)entry.getKey())))
			{
				return false;
			}
		}
		return true;
	}
}
