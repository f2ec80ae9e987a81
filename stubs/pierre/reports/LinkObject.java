// Stand-in for Pierre's pierre.reports.LinkObject (the Pierre program is not to be had): a link in a report, with its parameters.
package pierre.reports;

import java.util.HashMap;
import java.util.Map;

public class LinkObject
{
	private final Map parameters = new HashMap();

	public String getParameterValue( String name )
	{
		return ( String ) parameters.get( name );
	}

	public void setParameterValue( String name, String value )
	{
		parameters.put( name, value );
	}
}
