package org.valmelin.beacon.results;

import java.math.BigDecimal;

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
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}channel_name"/>
 *         &lt;element ref="{}channel_intensity"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "channelName", "channelIntensity" })
@XmlRootElement(name = "Channel")
public class Channel
{

	// CollapsedStringAdapter trims the text and collapses inner whitespace runs on unmarshal, so "
	// red   dye " becomes "red dye".
	@XmlElement(name = "channel_name", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String channelName;
	// BigDecimal keeps the decimal digits of the document exactly. It is null when the element is
	// missing.
	@XmlElement(name = "channel_intensity", required = true)
	protected BigDecimal channelIntensity;

	/**
	 * Gets the value of the channelName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getChannelName()
	{
		return channelName;
	}

	/**
	 * Sets the value of the channelName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setChannelName( String value )
	{
		this.channelName = value;
	}

	/**
	 * Gets the value of the channelIntensity property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getChannelIntensity()
	{
		return channelIntensity;
	}

	/**
	 * Sets the value of the channelIntensity property.
	 * 
	 * @param value allowed object is {@link BigDecimal }
	 * 
	 */
	public void setChannelIntensity( BigDecimal value )
	{
		this.channelIntensity = value;
	}

}
