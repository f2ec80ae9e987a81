// Stand-in for Pedro's pedro.model.RecordModelFactory (the Pedro program is not to be had).
package pedro.model;

import pedro.config.ConfigurationReader;

/**
 * Makes records of any record class: the stand-in has no schema, so its schema name is empty.
 */
public class RecordModelFactory
{
	public RecordModelFactory()
	{
	}

	public RecordModel createRecordModel( String recordClassName )
	{
		return new RecordModel( recordClassName );
	}

	public String getSchemaName( )
	{
		return "";
	}

	public ConfigurationReader getConfigurationReader( )
	{
		return new ConfigurationReader( );
	}
}
