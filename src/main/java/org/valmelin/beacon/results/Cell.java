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
 *         &lt;element ref="{}CellularCompartment"/>
 *         &lt;element ref="{}CellProperty"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "name", "cellularCompartment", "cellProperty" })
@XmlRootElement(name = "Cell")
public class Cell
{
	// XML element "name"; CollapsedStringAdapter trims leading and trailing whitespace and
	// collapses inner runs to one space on unmarshal, so "  HeLa   1 " reads back as "HeLa 1". The
	// field order in propOrder fixes the element order on output, so reordering the fields alone
	// does not change the XML.
	@XmlElement(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String name;
	// Each repeated CellularCompartment element becomes one list entry, in document order. The
	// "required" flag does not stop an empty list from marshalling as zero elements.
	@XmlElement(name = "CellularCompartment", required = true)
	protected List<CellularCompartment> cellularCompartment;
	// Each repeated CellProperty element becomes one list entry; the element name is capitalised,
	// unlike "name" above.
	@XmlElement(name = "CellProperty", required = true)
	protected List<CellProperty> cellProperty;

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
	 * Gets the value of the cellularCompartment property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cellularCompartment property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCellularCompartment().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CellularCompartment }
	 * 
	 * 
	 */
	public List<CellularCompartment> getCellularCompartment()
	{
		// Created lazily, so an instance with no compartments returns an empty list, never null.
		// Callers add to this same list because there is no setter.
		if ( cellularCompartment == null )
			cellularCompartment = new ArrayList<CellularCompartment>();
		return this.cellularCompartment;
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
		// Same lazy creation as the compartment list; an instance that was never filled yields an
		// empty, mutable list.
		if ( cellProperty == null )
			cellProperty = new ArrayList<CellProperty>();
		return this.cellProperty;
	}

}
