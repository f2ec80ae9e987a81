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
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}name"/>
 *         &lt;element ref="{}Channel"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "name", "channel" })
@XmlRootElement(name = "Property")
public class Property
{
	// Unlike Cell.name, this name has no collapsing adapter, so its whitespace is kept as read.
	@XmlElement(required = true)
	protected String name;
	// Channel is the nested static class Property.Channel, not a top-level type, so
	// ObjectFactory.createChannel refers to whichever Channel is visible in the package.
	@XmlElement(name = "Channel", required = true)
	protected List<Channel> channel;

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
	 * Gets the value of the channel property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the channel property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getChannel().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Property.Channel }
	 * 
	 * 
	 */
	public List<Channel> getChannel()
	{
		// Lazily created; it is empty, not null, for a Property with no channels.
		if ( channel == null )
			channel = new ArrayList<Channel>();
		return this.channel;
	}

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
	 *         &lt;element ref="{}intensity"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "name", "intensity" })
	public static class Channel
	{
		// The nested type has no @XmlRootElement, so it marshals only inside a Property, not on
		// its own.
		@XmlElement(required = true)
		protected String name;
		// Because this is a primitive, a missing intensity element unmarshals as 0.0 and cannot be
		// told apart from a true zero. On output the value is always written.
		protected double intensity;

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
		 * Gets the value of the intensity property.
		 * 
		 */
		public double getIntensity()
		{
			return intensity;
		}

		/**
		 * Sets the value of the intensity property.
		 * 
		 */
		public void setIntensity( double value )
		{
			this.intensity = value;
		}

	}

}
