// Stand-in for Pierre's pierre.reports.HyperLinkObject (the Pierre program is not to be had): a link to a web address.
package pierre.reports;

import java.net.URL;

public class HyperLinkObject extends LinkObject
{
	private URL url;
	private String label;

	public URL getURL()
	{
		return url;
	}

	public void setURL( URL url, String label )
	{
		this.url = url;
		this.label = label;
	}
}
