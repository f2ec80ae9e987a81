// Stand-in for Pierre's pierre.model.QueryFeature (the Pierre program is not to be had): a named query form with its canned queries.
package pierre.model;

public class QueryFeature
{
	private final String name;
	private final CannedQuery[] queries;
	private final QueryResult[] queryResultTemplates = new QueryResult[ 0 ];

	public QueryFeature( String name, CannedQuery[] queries )
	{
		this.name = name;
		this.queries = queries;
	}

	public String getName()
	{
		return name;
	}

	public CannedQuery[] getQueries()
	{
		return queries;
	}

	public QueryResult[] getQueryResultTemplates()
	{
		return queryResultTemplates;
	}
}
