package org.valmelin.beacon.results;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Item" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "item" })
@XmlRootElement(name = "Pinhole")
public class Pinhole
{

	// FIELD access binds this field directly. It stays null until unmarshalling or getItem fills
	// it, and required only shapes a generated schema.
	@XmlElement(name = "Item", required = true)
	protected List<Item> item;

	/**
	 * Gets the value of the item property, the live list.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Item }
	 * 
	 */
	public List<Item> getItem()
	{
		// Created lazily with no setter, so callers add Items to the returned list itself.
		if ( item == null )
			item = new ArrayList<Item>();
		return this.item;
	}

}
