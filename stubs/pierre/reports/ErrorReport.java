// Stand-in for Pierre's pierre.reports.ErrorReport (the Pierre program is not to be had): a report of what went wrong.
package pierre.reports;

import java.util.ArrayList;
import java.util.List;

import pierre.system.DeploymentForm;

public class ErrorReport extends Report
{
	private final List errors = new ArrayList();

	public ErrorReport( DeploymentForm deploymentForm )
	{
	}

	public void addError( Exception error )
	{
		errors.add( error );
	}

	public List getErrors()
	{
		return errors;
	}
}
