// Stand-in for Pierre's pierre.reports.ExtendedTupleReport (the Pierre program is not to be had): a named report of tuples.
package pierre.reports;

import pierre.system.DeploymentForm;

public class ExtendedTupleReport extends Report
{
	private final Tuple[] tuples;

	public ExtendedTupleReport( DeploymentForm deploymentForm, String name, String description, Tuple[] tuples )
	{
		setName( name );
		this.tuples = tuples;
	}

	public Tuple[] getTuples()
	{
		return tuples;
	}
}
