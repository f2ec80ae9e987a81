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
 *         &lt;element ref="{}File_Info"/>
 *         &lt;element ref="{}ResultTimeSeries"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "fileInfo", "resultTimeSeries" })
@XmlRootElement(name = "Result")
public class Result
{
	// The element order File_Info then ResultTimeSeries is fixed by propOrder.
	@XmlElement(name = "File_Info", required = true)
	protected FileInfo fileInfo;
	// Both children may be null after unmarshal if absent, and marshalling a null child omits that
	// element.
	@XmlElement(name = "ResultTimeSeries", required = true)
	protected ResultTimeSeries resultTimeSeries;

	/**
	 * Gets the value of the fileInfo property.
	 * 
	 * @return possible object is {@link FileInfo }
	 * 
	 */
	public FileInfo getFileInfo()
	{
		// This may be null; nothing here checks the required flag.
		return fileInfo;
	}

	/**
	 * Sets the value of the fileInfo property.
	 * 
	 * @param value allowed object is {@link FileInfo }
	 * 
	 */
	public void setFileInfo( FileInfo value )
	{
		this.fileInfo = value;
	}

	/**
	 * Gets the value of the resultTimeSeries property.
	 * 
	 * @return possible object is {@link ResultTimeSeries }
	 * 
	 */
	public ResultTimeSeries getResultTimeSeries()
	{
		return resultTimeSeries;
	}

	/**
	 * Sets the value of the resultTimeSeries property.
	 * 
	 * @param value allowed object is {@link ResultTimeSeries }
	 * 
	 */
	public void setResultTimeSeries( ResultTimeSeries value )
	{
		this.resultTimeSeries = value;
	}

}
