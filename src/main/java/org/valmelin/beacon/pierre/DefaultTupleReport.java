package org.valmelin.beacon.pierre;

import pierre.reports.TupleProvider;
import pierre.reports.TupleReport;
import pierre.system.DeploymentForm;

/**
 * This class is a container for TupleProviders.
 */
class DefaultTupleReport extends TupleReport
{
	/**
	 * Creates a new instance of DefaultTupleReport.
	 *
	 * @param deploymentForm
	 * @param tupleProviders
	 */
	DefaultTupleReport( DeploymentForm deploymentForm, TupleProvider[] tupleProviders )
	{
		super( deploymentForm, tupleProviders );
		// The report takes its name from the first tuple's title, or from the class name when the
		// array is empty.
		setName( tupleProviders.length > 0 ? tupleProviders[ 0 ].getTuple()
				.getTitle() : getClass().getName() );
	}

	/**
	 * 
	 * @param id
	 * @return null
	 */
	public Object getData( String id )
	{
		return null;
	}
}
