/*
 * Serves report requests for a repository of Experiment records held in an XML database queried
 * with XQuery. setParameters must run first, because it builds the statement executor and the
 * database operations object that every later call uses. Each public request first passes
 * authenticateUser. It then runs one of the Query-by classes named by the query feature, follows a
 * "show" link down the record tree, or lists experiment summaries and existing field values.
 * Reports from the two main execute methods that do not return early all get an identifier and
 * have their file formats trimmed for the deployment form.
 */
package org.valmelin.beacon.pierre;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;

import org.valmelin.beacon.pierre.queries.QueryByDate;
import org.valmelin.beacon.pierre.queries.QueryByExperimenter;
import org.valmelin.beacon.pierre.queries.QueryByKeyword;
import org.valmelin.beacon.pierre.queries.QueryByPlasmid;

import pedro.security.User;
import pedro.util.Parameter;

import pierre.db.AbstractDataRepository;
import pierre.model.QueryFeature;
import pierre.reports.ErrorReport;
import pierre.reports.ExtendedTupleReport;
import pierre.reports.LinkObject;
import pierre.reports.NoResultsFoundReport;
import pierre.reports.Report;
import pierre.reports.ReportFileFormat;
import pierre.reports.Tuple;
import pierre.reports.TupleProvider;
import pierre.system.DeploymentForm;

public class BeaconDataRepository extends AbstractDataRepository
{
	// attribute names

	protected static final String ACTION = "action";
	/**
	 * Value of the action link parameter that triggers a record lookup, and also the name of the
	 * link parameter that holds the document id of the Experiment to show.
	 */
	protected static final String SHOW = "show";
	protected static final String ID = "show";
	/**
	 * Link parameter giving how many levels of nested records to include below the Experiment; it
	 * is parsed as an int.
	 */
	protected static final String DEPTH = "depth";

	// fields

	protected BeaconDatabaseOperations databaseOperations;
	/**
	 * Passed both to databaseOperations and to each query object built in execute, so both work
	 * through this same executor.
	 */
	private StatementExecutor statementExecutor;
	/**
	 * Loaded when the object is created; it supplies the title and record class name used for link
	 * reports.
	 */
	private final ResourceBundle resourceBundle = ResourceBundle.getBundle( "org.valmelin.pierre.messages" );
	private static final String queryLanguage = "XQuery";

	/**
	 * 
	 */
	public BeaconDataRepository() 
	{
		clearDataBases();
	}

	/**
	 * 
	 * 
	 * @param parameters
	 * @throws Exception
	 */
	@Override
	public void setParameters( Parameter[] parameters ) throws Exception
	{
		// The inherited setup runs before dbDriver, dbServerName and dbCollectionName are read
		// below.
		super.setParameters( parameters );
		addDataBase( dbCollectionName, queryLanguage );
		// A missing parameter yields null here, since getValue returns null when no name matches.
		String documentServer = getValue( parameters, "document_server" );

		// Built before databaseOperations because that object takes this executor. If the driver
		// class cannot be loaded or the collection cannot be opened, the exception leaves
		// setParameters and neither field is assigned.
		statementExecutor = new TaminoStatementExecutor( dbDriver, dbServerName, dbCollectionName,
				getValue( parameters, "user" ), getValue( parameters, "password" ) );
		databaseOperations = new BeaconDatabaseOperations( getWorkSpace().getRecordModelFactory(),
				statementExecutor, documentServer );
	}

	/**
	 * 
	 * 
	 * @param browseAttributes
	 * @param user
	 * @return
	 */
	public TupleProvider[] getDataSetSummaries( String[] browseAttributes, User user )
	{
		// Unauthenticated users, and exceptions thrown out of the lookup, get an empty array
		// instead of an exception.
		if ( authenticateUser( user ) )
		{
			try
			{
				return databaseOperations.getExperimentSummary();
			} catch ( Exception e )
			{
				e.printStackTrace();
			}
		}
		return new TupleProvider[ 0 ];
	}

	/**
	 * 
	 * 
	 * @param recordClassName
	 * @param fieldName
	 * @param schemaContext
	 *            ignored
	 * @param user
	 * @return
	 */
	public String[] getExistingValues( String recordClassName, String fieldName, String schemaContext,
			User user )
	{
		if ( authenticateUser( user ) )
		{
			try
			{
				List fieldNamesRequested = new ArrayList();
				// Keys take the form "recordClass.field", and getValues uses only the part after
				// the first dot, so "Experiment.start_date" queries start_date.
				fieldNamesRequested.add( recordClassName + "." + fieldName );
				List values = databaseOperations.getValues( fieldNamesRequested );
				// getValues returns null when it finds nothing; toArray on null then throws, and
				// the catch below turns that into the empty array.
				return ( String[] ) values.toArray( new String[ values.size() ] );
			} catch ( Exception e )
			{
				e.printStackTrace();
			}
		}
		return new String[ 0 ];
	}

	/**
	 * 
	 * 
	 * @param queryFeature
	 *            the query feature to execute
	 * @param deploymentForm
	 *            the deployment form of the report
	 * @param user
	 *            the user who submitted the query
	 * @return the report from the execution of the query
	 */
	public Report execute( QueryFeature queryFeature, DeploymentForm deploymentForm, User user ) 
	{
		Report report = null;
		Tuple[] tuples = null;
		if ( authenticateUser( user ) )
		{
			try
			{
				String queryFeatureName = queryFeature.getName();
				// Feature names must match exactly, case included. Each Query-by object is given
				// the operations object, the shared executor, the feature, the timestamp and the
				// user ID, and it produces the tuples.
				if ( queryFeatureName.equals( "Query by Experimenter" ) )
				{
					QueryByExperimenter experimenterQuery = new QueryByExperimenter( databaseOperations,
							statementExecutor, queryFeature, getTimeStamp(), user.getID() );
					tuples = experimenterQuery.getTuples();
				}
				if ( queryFeatureName.equals( "Query by Start Date" ) )
				{
					QueryByDate dateQuery = new QueryByDate( databaseOperations, statementExecutor,
							queryFeature, getTimeStamp(), user.getID() );
					tuples = dateQuery.getTuples();
				}
				if ( queryFeatureName.equals( "Query by Keyword" ) )
				{
					QueryByKeyword keywordQuery = new QueryByKeyword( databaseOperations, statementExecutor,
							queryFeature, getTimeStamp(), user.getID() );
					tuples = keywordQuery.getTuples();
				}
				if ( queryFeatureName.equals( "Query by Plasmid" ) )
				{
					QueryByPlasmid plasmidQuery = new QueryByPlasmid( databaseOperations, statementExecutor,
							queryFeature, getTimeStamp(), user.getID() );
					tuples = plasmidQuery.getTuples();
				}
				if ( queryFeatureName.equals( "Query by Multiple Plasmids" ) )
				{
				}
				if ( queryFeatureName.equals( "Query by Compound" ) )
				{
				}
				if ( queryFeatureName.equals( "Query by Plasmid and Compound" ) )
				{
				}

				if ( tuples.length == 0 )
				{
					// An empty result returns at once, so this report skips the identifier and the
					// format trimming applied at the end.
					return new NoResultsFoundReport( deploymentForm );
				}
				report = new ExtendedTupleReport( deploymentForm, queryFeature.getName(),
						queryFeature.getName(), tuples );
				( ( ExtendedTupleReport ) report ).setTimeStamp( getTimeStamp() );
				( ( ExtendedTupleReport ) report ).setUserID( user.getID() );
			} catch ( Exception e )
			{
				e.printStackTrace();
				// Any failure in the query classes has its stack trace printed and becomes an
				// ErrorReport that carries the exception.
				report = new ErrorReport( deploymentForm );
				( ( ErrorReport ) report ).addError( e );
			}
		} else
		{
			// Failed authentication yields an ErrorReport with no error attached.
			report = new ErrorReport( deploymentForm );
		}
		// Result and error reports both reach this point, so each gets a fresh identifier and a
		// trimmed format list.
		report.setIdentifier( generateReportIdentifier() );
		caterReportForDeploymentForm( report, deploymentForm );
		return report;
	}

	/**
	 * 
	 * 
	 * @param linkObject
	 *            the link to follow
	 * @param deploymentForm
	 *            the deployment form for the report
	 * @param user
	 *            the user who clicked on the link
	 * @return the report associated with the destination of the link
	 */
	public Report execute( LinkObject linkObject, DeploymentForm deploymentForm, User user ) 
	{
		Report report = null;
		if ( authenticateUser( user ) )
		{
			try
			{
				String actionType = linkObject.getParameterValue( ACTION );
				TupleProvider[] tupleProviders = null;
				// Any action other than show leaves tupleProviders null, which gives a
				// NoResultsFoundReport.
				if ( actionType.equals( SHOW ) )
				{
					// The same bundle string serves as both the title and the record class name of
					// the top-level tuple.
					String LINK = resourceBundle.getString( "AbstractDataRepository.link" );
					// With show=42 and depth=1, this returns the Experiment whose docID is "42"
					// plus its directly nested records. A non-numeric depth throws
					// NumberFormatException and ends in an ErrorReport.
					tupleProviders = databaseOperations.getTupleProviders( LINK, LINK,
							linkObject.getParameterValue( SHOW ),
							Integer.parseInt( linkObject.getParameterValue( DEPTH ) ) );
				}
				if ( tupleProviders == null || tupleProviders.length == 0 )
				{
					report = new NoResultsFoundReport( deploymentForm );
				} else
				{
					report = new DefaultTupleReport( deploymentForm, tupleProviders );
					( ( DefaultTupleReport ) report ).setTimeStamp( getTimeStamp() );
					( ( DefaultTupleReport ) report ).setUserID( user.getID() );
				}
			} catch ( Exception e )
			{
				// Unlike the query path, the exception is not printed here; it is only attached to
				// the report.
				report = new ErrorReport( deploymentForm );
				( ( ErrorReport ) report ).addError( e );
			}
		} else
		{
			report = new ErrorReport( deploymentForm );
		}
		report.setIdentifier( generateReportIdentifier() );
		caterReportForDeploymentForm( report, deploymentForm );
		return report;
	}

	/**
	 * 
	 * 
	 * @param dataBase
	 * @param query
	 * @param deploymentForm
	 * @param user
	 * @return
	 */
	public Report execute( String dataBase, String query, DeploymentForm deploymentForm, User user )
	{
		// Every call gets a bare ErrorReport, without the identifier or format trimming that the
		// other execute methods apply.
		return new ErrorReport( deploymentForm );
	}

	/**
	 * 
	 * 
	 * @param user
	 * @return false when no signed-in user is given
	 */
	public boolean authenticateUser( User user )
	{
		// Accepts any user object whose ID is non-null; nothing else about the user is checked.
		return user != null && user.getID() != null;
	}

	/**
	 * 
	 * 
	 * @return the file formats in which reports can be output
	 */
	public ReportFileFormat[] getSupportedReportFileFormats()
	{
		ReportFileFormat[] reportFileFormats = new ReportFileFormat[ 4 ];
		reportFileFormats[ 0 ] = ReportFileFormat.HTML_FORMAT;
		reportFileFormats[ 1 ] = ReportFileFormat.TEXT_FORMAT;
		reportFileFormats[ 2 ] = ReportFileFormat.CSV_FORMAT;
		reportFileFormats[ 3 ] = ReportFileFormat.XML_FORMAT;
		return reportFileFormats;
	}

	/**
	 * 
	 * 
	 * @param parameters
	 *            the parameters of the data repository
	 * @param name
	 *            the name of the parameter
	 * @return the value of the parameter
	 */
	protected String getValue( Parameter[] parameters, String name )
	{
		// Scans in order, so the first parameter with a matching name wins; null comes back when
		// none matches.
		for ( int i = 0; i < parameters.length; i++ )
		{
			Parameter parameter = parameters[ i ];
			if ( parameter.getName().equals( name ) )
			{
				return parameter.getValue();
			}
		}
		return null;
	}

	/**
	 * 
	 * 
	 * @param report
	 * @param deploymentForm
	 */
	protected void caterReportForDeploymentForm( Report report, DeploymentForm deploymentForm )
	{
		// Only web-application deployments are changed; other forms keep the report's formats as
		// they are.
		if ( deploymentForm.equals( DeploymentForm.WEB_APPLICATION ) )
		{
			Collection formatsAppropriateForWeb = new ArrayList();
			ReportFileFormat[] reportFileFormats = report.getSupportedReportFileFormats();
			for ( int i = 0; i < reportFileFormats.length; i++ )
			{
				// Drops XML while keeping the order of the rest, so [HTML, TEXT, CSV, XML] becomes
				// [HTML, TEXT, CSV].
				if ( !reportFileFormats[ i ].equals( ReportFileFormat.XML_FORMAT ) )
				{
					formatsAppropriateForWeb.add( reportFileFormats[ i ] );
				}
			}
			ReportFileFormat[] revisedReportFileFormats = ( ReportFileFormat[] ) formatsAppropriateForWeb
					.toArray( new ReportFileFormat[ formatsAppropriateForWeb.size() ] );
			report.setSupportedReportFileFormats( revisedReportFileFormats );
		}
	}
}
