// Stand-in for Pierre's pierre.reports.Tuple (the Pierre program is not to be had): one row of a report, with its links.
package pierre.reports;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tuple
{
	private String title;
	private String recordClassName;
	private String columnNameForLinks;
	private String[] attributeNames = new String[ 0 ];
	private final Map values = new HashMap();
	private final List linkObjects = new ArrayList();

	public String getTitle()
	{
		return title;
	}

	public void setTitle( String title )
	{
		this.title = title;
	}

	public void setRecordClassName( String recordClassName )
	{
		this.recordClassName = recordClassName;
	}

	public void setColumnNameForLinks( String columnNameForLinks )
	{
		this.columnNameForLinks = columnNameForLinks;
	}

	public String[] getAttributeNames()
	{
		return attributeNames;
	}

	public void setAttributeNames( String[] attributeNames )
	{
		this.attributeNames = attributeNames;
	}

	public Object getValue( String attributeName )
	{
		return values.get( attributeName );
	}

	public void setValue( String attributeName, Object value )
	{
		values.put( attributeName, value );
	}

	public List getLinkObjects()
	{
		return linkObjects;
	}

	public void addLinkObject( LinkObject linkObject )
	{
		linkObjects.add( linkObject );
	}
}
