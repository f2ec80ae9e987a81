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
 *         &lt;element ref="{}LinearRing"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "linearRing" })
@XmlRootElement(name = "exterior")
public class Exterior
{
	// The element name "LinearRing" is capitalised, while its parent root element is the lowercase
	// "exterior"; both spellings must match the XML exactly.
	@XmlElement(name = "LinearRing", required = true)
	protected LinearRing linearRing;

	/**
	 * Gets the value of the linearRing property.
	 * 
	 * @return possible object is {@link LinearRing }
	 * 
	 */
	public LinearRing getLinearRing()
	{
		// This returns null when the element was absent on unmarshal; "required" is not enforced
		// when reading unless a schema is set.
		return linearRing;
	}

	/**
	 * Sets the value of the linearRing property.
	 * 
	 * @param value allowed object is {@link LinearRing }
	 * 
	 */
	public void setLinearRing( LinearRing value )
	{
		this.linearRing = value;
	}

}
