// Stand-in for Pierre's pierre.reports.NoResultsFoundReport (the Pierre program is not to be had): the report that nothing was found.
package pierre.reports;

import pierre.system.DeploymentForm;

public class NoResultsFoundReport extends Report
{
	public NoResultsFoundReport( DeploymentForm deploymentForm )
	{
	}
}
