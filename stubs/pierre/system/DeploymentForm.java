// Stand-in for Pierre's pierre.system.DeploymentForm (the Pierre program is not to be had): the form in which Pierre shows its reports.
package pierre.system;

public enum DeploymentForm
{
	WEB_APPLICATION
}
