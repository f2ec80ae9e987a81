// Stand-in for Pierre's pierre.model.CannedQuery (the Pierre program is not to be had): a query with the values of its fields.
package pierre.model;

import pedro.util.Parameter;

public class CannedQuery
{
	private final Parameter[] queryFields;

	public CannedQuery( Parameter[] queryFields )
	{
		this.queryFields = queryFields;
	}

	public Parameter getQueryField( String name )
	{
		for ( int i = 0; i < queryFields.length; i++ )
		{
			if ( queryFields[ i ].getName().equals( name ) )
			{
				return queryFields[ i ];
			}
		}
		return null;
	}
}
