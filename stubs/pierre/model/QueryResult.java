// Stand-in for Pierre's pierre.model.QueryResult (the Pierre program is not to be had): a template of a query's result.
package pierre.model;

public class QueryResult
{
}
