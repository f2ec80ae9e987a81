package org.valmelin.beacon.results;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}coordinates"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "coordinates" })
@XmlRootElement(name = "LinearRing")
public class LinearRing
{
	// Coordinates are kept as a single unparsed string with no whitespace collapsing, so any
	// separators and line breaks in the XML are preserved exactly.
	@XmlElement(required = true)
	protected String coordinates;

	/**
	 * Gets the value of the coordinates property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCoordinates()
	{
		// This may return null if the element was missing.
		return coordinates;
	}

	/**
	 * Sets the value of the coordinates property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCoordinates( String value )
	{
		this.coordinates = value;
	}

}
