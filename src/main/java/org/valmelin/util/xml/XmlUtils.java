package org.valmelin.util.xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helpers to read elements and their text from a DOM tree.
 */
public class XmlUtils
{
	/**
	 * @return the first child element of that name, or null
	 */
	public Element getFirstElement(Element parent, String name)
	{
		// Only direct children are searched. The name must match exactly, including any prefix.
		for(Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if(node.getNodeType() == Node.ELEMENT_NODE && name.equals(node.getNodeName()))
			{
				return (Element)node;
			}
		}
		return null;
	}

	/**
	 * @return the text of the first child element of that name, or null
	 */
	public String getSimpleElementText(Element parent, String name)
	{
		Element element = getFirstElement(parent, name);
		return element == null ? null : getSimpleElementText(element);
	}

	/**
	 * @return the text that the element holds
	 */
	public String getSimpleElementText(Element element)
	{
		// getTextContent joins the text of all descendants, not only of the direct text nodes.
		return element.getTextContent();
	}

	/**
	 * @return the texts of the first n descendants of that name, null where there are fewer
	 */
	public List getDOMElementTextByTagName(Element element, String tagName, int n)
	{
		List texts = new ArrayList();
		// getElementsByTagName searches all descendants in document order. A null element gives n
		// nulls.
		NodeList nodes = element == null ? null : element.getElementsByTagName(tagName);
		for(int i = 0; i < n; i++)
		{
			// The list always has exactly n entries.
			texts.add(nodes != null && i < nodes.getLength() ? nodes.item(i).getTextContent() : null);
		}
		return texts;
	}
}
