package org.valmelin.beacon.results;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 *         &lt;element ref="{}name"/>
 *         &lt;element ref="{}CellProperty"/>
 *         &lt;element ref="{}Centroid"/>
 *         &lt;element ref="{}Polygon"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "name", "cellProperty", "centroid", "polygon" })
@XmlRootElement(name = "CellularCompartment")
public class CellularCompartment
{

	// The name is whitespace-collapsed on unmarshal, the same as Cell.name, while centroid and the
	// other strings here keep their whitespace as written.
	@XmlElement(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String name;
	// This reuses the same CellProperty element type as Cell, so a property can appear at cell
	// level or at compartment level.
	@XmlElement(name = "CellProperty", required = true)
	protected List<CellProperty> cellProperty;
	// The centroid is held as raw text with no adapter and no parsing, so any coordinate format is
	// passed through unchanged and unchecked.
	@XmlElement(name = "Centroid", required = true)
	protected String centroid;
	// The geometry nests as Polygon, then exterior, then LinearRing, then coordinates, with only
	// the innermost level holding data.
	@XmlElement(name = "Polygon", required = true)
	protected Polygon polygon;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setName( String value )
	{
		this.name = value;
	}

	/**
	 * Gets the value of the cellProperty property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cellProperty property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCellProperty().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CellProperty }
	 * 
	 * 
	 */
	public List<CellProperty> getCellProperty()
	{
		// Lazily created, so this returns an empty list rather than null when no CellProperty
		// elements were read.
		if ( cellProperty == null )
			cellProperty = new ArrayList<CellProperty>();
		return this.cellProperty;
	}

	/**
	 * Gets the value of the centroid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCentroid()
	{
		return centroid;
	}

	/**
	 * Sets the value of the centroid property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCentroid( String value )
	{
		this.centroid = value;
	}

	/**
	 * Gets the value of the polygon property.
	 * 
	 * @return possible object is {@link Polygon }
	 * 
	 */
	public Polygon getPolygon()
	{
		return polygon;
	}

	/**
	 * Sets the value of the polygon property.
	 * 
	 * @param value allowed object is {@link Polygon }
	 * 
	 */
	public void setPolygon( Polygon value )
	{
		this.polygon = value;
	}

}
