package org.valmelin.beacon.results;

import java.math.BigDecimal;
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
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}TimeStamp"/>
 *         &lt;element ref="{}Cell"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "timeStamp", "cell" })
@XmlRootElement(name = "ResultState")
public class ResultState
{
	// A null timeStamp is omitted when marshalling, even though the element is marked required.
	@XmlElement(name = "TimeStamp", required = true)
	protected BigDecimal timeStamp;
	// Each state holds the cells measured at one timestamp.
	@XmlElement(name = "Cell", required = true)
	protected List<Cell> cell;

	/**
	 * Gets the value of the timeStamp property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getTimeStamp()
	{
		return timeStamp;
	}

	/**
	 * Sets the value of the timeStamp property.
	 * 
	 * @param value allowed object is {@link BigDecimal }
	 * 
	 */
	public void setTimeStamp( BigDecimal value )
	{
		this.timeStamp = value;
	}

	/**
	 * Gets the value of the cell property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cell property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCell().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Cell }
	 * 
	 * 
	 */
	public List<Cell> getCell()
	{
		// Lazily created, so this is an empty list rather than null; modifications go directly
		// into this object.
		if ( cell == null )
			cell = new ArrayList<Cell>();
		return this.cell;
	}

}
