// Stand-in for Pierre's pierre.reports.TupleReport (the Pierre program is not to be had): a report of the tuples of its providers.
package pierre.reports;

import pierre.system.DeploymentForm;

public class TupleReport extends Report
{
	private final TupleProvider[] tupleProviders;

	public TupleReport( DeploymentForm deploymentForm, TupleProvider[] tupleProviders )
	{
		this.tupleProviders = tupleProviders;
	}

	public TupleProvider[] getTupleProviders()
	{
		return tupleProviders;
	}
}
