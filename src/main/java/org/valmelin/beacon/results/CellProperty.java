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
 *         &lt;element ref="{}property_name"/>
 *         &lt;element ref="{}Channel" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "propertyName", "channel" })
@XmlRootElement(name = "CellProperty")
public class CellProperty
{

	// FIELD access binds the field directly, so it is null when the element is absent.
	@XmlElement(name = "property_name", required = true)
	protected String propertyName;
	// Each list entry maps to one Channel element, in list order.
	@XmlElement(name = "Channel", required = true)
	protected List<Channel> channel;

	/**
	 * Gets the value of the propertyName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPropertyName()
	{
		return propertyName;
	}

	/**
	 * Sets the value of the propertyName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPropertyName( String value )
	{
		this.propertyName = value;
	}

	/**
	 * Gets the value of the channel property, the live list.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Channel }
	 * 
	 */
	public List<Channel> getChannel()
	{
		// Created lazily with no setter, so callers add channels to the returned list itself.
		if ( channel == null )
			channel = new ArrayList<Channel>();
		return this.channel;
	}

}
