// Stand-in for Pedro's pedro.config.ConfigurationReader (the Pedro program is not to be had): the settings a file reader is given.
package pedro.config;

public class ConfigurationReader
{
	public ConfigurationReader( )
	{
	}

	/**
	 * The stand-in reads no schema, so there is no schema location to follow or to ignore.
	 */
	public void setIgnoreSchemaLocation( boolean ignoreSchemaLocation )
	{
	}
}
