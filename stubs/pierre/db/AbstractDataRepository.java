// Stand-in for Pierre's pierre.db.AbstractDataRepository (the Pierre program is not to be had): base of the repositories that Pierre loads.
package pierre.db;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import pedro.util.Parameter;

import pierre.system.WorkSpace;

public abstract class AbstractDataRepository
{
	protected String dbDriver;
	protected String dbServerName;
	protected String dbCollectionName;
	private final Map dataBases = new LinkedHashMap();
	private final WorkSpace workSpace = new WorkSpace();
	private int reportCount;

	public void setParameters( Parameter[] parameters ) throws Exception
	{
		for ( int i = 0; i < parameters.length; i++ )
		{
			String name = parameters[ i ].getName();
			if ( name.equals( "dbDriver" ) )
			{
				dbDriver = parameters[ i ].getValue();
			} else if ( name.equals( "dbServerName" ) )
			{
				dbServerName = parameters[ i ].getValue();
			} else if ( name.equals( "dbCollectionName" ) )
			{
				dbCollectionName = parameters[ i ].getValue();
			}
		}
	}

	public void addDataBase( String name, String queryLanguage )
	{
		dataBases.put( name, queryLanguage );
	}

	public void clearDataBases()
	{
		dataBases.clear();
	}

	public WorkSpace getWorkSpace()
	{
		return workSpace;
	}

	public String getTimeStamp()
	{
		return new Date().toString();
	}

	public String generateReportIdentifier()
	{
		return "report" + ( ++reportCount );
	}
}
