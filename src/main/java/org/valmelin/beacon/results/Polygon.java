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
 *         &lt;element ref="{}exterior"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "exterior" })
@XmlRootElement(name = "Polygon")
public class Polygon
{
	// The field name is "exterior", so no explicit name is needed; the XML element is the
	// lowercase "exterior".
	@XmlElement(required = true)
	protected Exterior exterior;

	/**
	 * Gets the value of the exterior property.
	 * 
	 * @return possible object is {@link Exterior }
	 * 
	 */
	public Exterior getExterior()
	{
		// Null when absent; callers walking the geometry to reach the coordinates must check each
		// level.
		return exterior;
	}

	/**
	 * Sets the value of the exterior property.
	 * 
	 * @param value allowed object is {@link Exterior }
	 * 
	 */
	public void setExterior( Exterior value )
	{
		this.exterior = value;
	}

}
