package org.valmelin.beacon.results;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the org.valmelin.beacon.results package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

	/**
	 * Every QName uses the empty namespace, matching the unqualified "{}" refs in the schema
	 * fragments. The local parts are case-sensitive and must equal the element names used in the
	 * field annotations, for example "Pixel_Time" and "channel_name".
	 */
	private final static QName _User_QNAME = new QName( "", "User" );
	private final static QName _ChannelName_QNAME = new QName( "", "channel_name" );
	/**
	 * channel_intensity and TimeStamp are the only global elements typed as BigDecimal; all the
	 * others are strings.
	 */
	private final static QName _ChannelIntensity_QNAME = new QName( "", "channel_intensity" );
	private final static QName _PixelTime_QNAME = new QName( "", "Pixel_Time" );
	private final static QName _BitsPerSample_QNAME = new QName( "", "Bits_per_sample" );
	private final static QName _PropertyName_QNAME = new QName( "", "property_name" );
	private final static QName _Zoom_QNAME = new QName( "", "Zoom" );
	private final static QName _StackSize_QNAME = new QName( "", "Stack_Size" );
	private final static QName _TimeStamp_QNAME = new QName( "", "TimeStamp" );
	private final static QName _Centroid_QNAME = new QName( "", "Centroid" );
	private final static QName _FileName_QNAME = new QName( "", "FileName" );
	/**
	 * The lowercase "name" and "value" are generic element names shared by several types.
	 */
	private final static QName _Name_QNAME = new QName( "", "name" );
	private final static QName _Value_QNAME = new QName( "", "value" );
	private final static QName _Position_QNAME = new QName( "", "Position" );
	private final static QName _ScanMode_QNAME = new QName( "", "Scan_Mode" );
	private final static QName _Objective_QNAME = new QName( "", "Objective" );
	private final static QName _Scaling_QNAME = new QName( "", "Scaling" );
	private final static QName _Coordinates_QNAME = new QName( "", "coordinates" );

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.valmelin.beacon.results
	 * 
	 */
	public ObjectFactory()
	{
	}

	/**
	 * Create an instance of {@link Pinhole }
	 * 
	 */
	public Pinhole createPinhole()
	{
		// The no-argument create methods exist so that JAXBContext can discover every class
		// through this @XmlRegistry. They return blank instances whose lists are created on first
		// access.
		return new Pinhole();
	}

	/**
	 * Create an instance of {@link Channel }
	 * 
	 */
	public Channel createChannel()
	{
		return new Channel();
	}

	/**
	 * Create an instance of {@link Item }
	 * 
	 */
	public Item createItem()
	{
		return new Item();
	}

	/**
	 * Create an instance of {@link ResultState }
	 * 
	 */
	public ResultState createResultState()
	{
		return new ResultState();
	}

	/**
	 * Create an instance of {@link Filters }
	 * 
	 */
	public Filters createFilters()
	{
		return new Filters();
	}

	/**
	 * Create an instance of {@link BeamSplitters }
	 * 
	 */
	public BeamSplitters createBeamSplitters()
	{
		return new BeamSplitters();
	}

	/**
	 * Create an instance of {@link Cell }
	 * 
	 */
	public Cell createCell()
	{
		return new Cell();
	}

	/**
	 * Create an instance of {@link LinearRing }
	 * 
	 */
	public LinearRing createLinearRing()
	{
		return new LinearRing();
	}

	/**
	 * Create an instance of {@link CellularCompartment }
	 * 
	 */
	public CellularCompartment createCellularCompartment()
	{
		return new CellularCompartment();
	}

	/**
	 * Create an instance of {@link Result }
	 * 
	 */
	public Result createResult()
	{
		return new Result();
	}

	/**
	 * Create an instance of {@link Exterior }
	 * 
	 */
	public Exterior createExterior()
	{
		return new Exterior();
	}

	/**
	 * Create an instance of {@link FileInfo }
	 * 
	 */
	public FileInfo createFileInfo()
	{
		return new FileInfo();
	}

	/**
	 * Create an instance of {@link CellProperty }
	 * 
	 */
	public CellProperty createCellProperty()
	{
		return new CellProperty();
	}

	/**
	 * Create an instance of {@link Polygon }
	 * 
	 */
	public Polygon createPolygon()
	{
		return new Polygon();
	}

	/**
	 * Create an instance of {@link ResultTimeSeries }
	 * 
	 */
	public ResultTimeSeries createResultTimeSeries()
	{
		return new ResultTimeSeries();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "User" )
	@XmlJavaTypeAdapter( CollapsedStringAdapter.class )
	public JAXBElement<String> createUser( String value )
	{
		// The scope argument is null, so this element is global rather than local to one type. The
		// collapsing adapter on this method mirrors the one on the matching fields.
		return new JAXBElement<String>( _User_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "channel_name" )
	@XmlJavaTypeAdapter( CollapsedStringAdapter.class )
	public JAXBElement<String> createChannelName( String value )
	{
		// channel_name is collapsed here, while Property.Channel.name has no adapter, so
		// whitespace handling differs depending on which path produced the value.
		return new JAXBElement<String>( _ChannelName_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "channel_intensity" )
	public JAXBElement<BigDecimal> createChannelIntensity( BigDecimal value )
	{
		// BigDecimal keeps the exact decimal text, for example "0.10" keeps its scale of 2,
		// whereas Property.Channel stores intensity as a double.
		return new JAXBElement<BigDecimal>( _ChannelIntensity_QNAME, BigDecimal.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "Pixel_Time" )
	public JAXBElement<String> createPixelTime( String value )
	{
		// Like the other non-collapsed string elements, this keeps whitespace verbatim.
		return new JAXBElement<String>( _PixelTime_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "Bits_per_sample" )
	public JAXBElement<String> createBitsPerSample( String value )
	{
		return new JAXBElement<String>( _BitsPerSample_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "property_name" )
	public JAXBElement<String> createPropertyName( String value )
	{
		return new JAXBElement<String>( _PropertyName_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "Zoom" )
	public JAXBElement<String> createZoom( String value )
	{
		return new JAXBElement<String>( _Zoom_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "Stack_Size" )
	public JAXBElement<String> createStackSize( String value )
	{
		return new JAXBElement<String>( _StackSize_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "TimeStamp" )
	public JAXBElement<BigDecimal> createTimeStamp( BigDecimal value )
	{
		// The timestamp is a BigDecimal, so values such as 12.50 compare unequal to 12.5 under
		// equals() but equal under compareTo().
		return new JAXBElement<BigDecimal>( _TimeStamp_QNAME, BigDecimal.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "Centroid" )
	public JAXBElement<String> createCentroid( String value )
	{
		return new JAXBElement<String>( _Centroid_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "FileName" )
	@XmlJavaTypeAdapter( CollapsedStringAdapter.class )
	public JAXBElement<String> createFileName( String value )
	{
		return new JAXBElement<String>( _FileName_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "name" )
	@XmlJavaTypeAdapter( CollapsedStringAdapter.class )
	public JAXBElement<String> createName( String value )
	{
		// This declaration backs every "{}name" ref; it carries the collapsing adapter, yet
		// Property.name does not apply it.
		return new JAXBElement<String>( _Name_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "value" )
	public JAXBElement<String> createValue( String value )
	{
		// A JAXBElement may wrap a null value, which then marshals according to the element's
		// nillable settings.
		return new JAXBElement<String>( _Value_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "Position" )
	public JAXBElement<String> createPosition( String value )
	{
		return new JAXBElement<String>( _Position_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "Scan_Mode" )
	@XmlJavaTypeAdapter( CollapsedStringAdapter.class )
	public JAXBElement<String> createScanMode( String value )
	{
		return new JAXBElement<String>( _ScanMode_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "Objective" )
	public JAXBElement<String> createObjective( String value )
	{
		return new JAXBElement<String>( _Objective_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "Scaling" )
	public JAXBElement<String> createScaling( String value )
	{
		return new JAXBElement<String>( _Scaling_QNAME, String.class, null, value );
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl( namespace = "", name = "coordinates" )
	public JAXBElement<String> createCoordinates( String value )
	{
		return new JAXBElement<String>( _Coordinates_QNAME, String.class, null, value );
	}

}
