// Stand-in for Pierre's part (the Pierre program is not to be had): builds the repository, hands it its parameters and prints what it gives back.
package pierre;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.valmelin.beacon.pierre.BeaconDataRepository;

import pedro.security.User;
import pedro.util.Parameter;

import pierre.model.CannedQuery;
import pierre.model.QueryFeature;
import pierre.reports.ErrorReport;
import pierre.reports.ExtendedTupleReport;
import pierre.reports.HyperLinkObject;
import pierre.reports.LinkObject;
import pierre.reports.Report;
import pierre.reports.Tuple;
import pierre.reports.TupleProvider;
import pierre.reports.TupleReport;
import pierre.system.DeploymentForm;

public class PierreRunner
{
	private static final String[] PARAMETERS = { "dbDriver", "dbServerName", "dbCollectionName", "user", "password", "document_server" };

	/**
	 * @param args
	 *            name=value pairs that replace the default parameters and query values
	 */
	public static void main( String[] args ) throws Exception
	{
		Map settings = new LinkedHashMap();
		settings.put( "dbDriver", "com.softwareag.tamino.xmldb.api.base.TDatabase" );
		settings.put( "dbServerName", "http://localhost/beacon_XML/" );
		settings.put( "dbCollectionName", "experiments" );
		settings.put( "user", "beacon" );
		settings.put( "password", "" );
		settings.put( "document_server", "http://localhost/documents/" );
		settings.put( "firstName", "Ann" );
		settings.put( "lastName", "Smith" );
		settings.put( "start_date", "2005-03-14" );
		settings.put( "keywords", "calcium" );
		settings.put( "name", "pGFP-N1" );
		settings.put( "show", "exp1" );
		for ( int i = 0; i < args.length; i++ )
		{
			settings.put( args[ i ].substring( 0, args[ i ].indexOf( '=' ) ), args[ i ].substring( args[ i ].indexOf( '=' ) + 1 ) );
		}
		Parameter[] parameters = new Parameter[ PARAMETERS.length ];
		for ( int i = 0; i < PARAMETERS.length; i++ )
		{
			parameters[ i ] = new Parameter( PARAMETERS[ i ], ( String ) settings.get( PARAMETERS[ i ] ) );
		}
		BeaconDataRepository repository = new BeaconDataRepository();
		repository.setParameters( parameters );
		User user = new User( ( String ) settings.get( "user" ) );

		System.out.println( "Summaries:" );
		TupleProvider[] summaries = repository.getDataSetSummaries( new String[ 0 ], user );
		for ( int i = 0; i < summaries.length; i++ )
		{
			print( summaries[ i ].getTuple() );
		}
		System.out.println( "Existing values of Experiment.titleID: "
				+ Arrays.asList( repository.getExistingValues( "Experiment", "titleID", null, user ) ) );
		query( repository, user, settings, "Query by Experimenter", new String[] { "firstName", "lastName" } );
		query( repository, user, settings, "Query by Start Date", new String[] { "start_date" } );
		query( repository, user, settings, "Query by Keyword", new String[] { "keywords" } );
		query( repository, user, settings, "Query by Plasmid", new String[] { "name" } );

		LinkObject link = new LinkObject();
		link.setParameterValue( "action", "show" );
		link.setParameterValue( "show", ( String ) settings.get( "show" ) );
		link.setParameterValue( "depth", "1" );
		System.out.print( "Link to " + settings.get( "show" ) + ": " );
		print( repository.execute( link, DeploymentForm.WEB_APPLICATION, user ) );
	}

	private static void query( BeaconDataRepository repository, User user, Map settings, String name, String[] fields )
	{
		Parameter[] queryFields = new Parameter[ fields.length ];
		StringBuffer line = new StringBuffer( name );
		for ( int i = 0; i < fields.length; i++ )
		{
			queryFields[ i ] = new Parameter( fields[ i ], ( String ) settings.get( fields[ i ] ) );
			line.append( " " + fields[ i ] + "=" + settings.get( fields[ i ] ) );
		}
		System.out.print( line + ": " );
		print( repository.execute( new QueryFeature( name, new CannedQuery[] { new CannedQuery( queryFields ) } ),
				DeploymentForm.WEB_APPLICATION, user ) );
	}

	private static void print( Report report )
	{
		System.out.println( report.getClass().getSimpleName() );
		if ( report instanceof ExtendedTupleReport )
		{
			Tuple[] tuples = ( ( ExtendedTupleReport ) report ).getTuples();
			for ( int i = 0; i < tuples.length; i++ )
			{
				print( tuples[ i ] );
			}
		} else if ( report instanceof TupleReport )
		{
			TupleProvider[] tupleProviders = ( ( TupleReport ) report ).getTupleProviders();
			for ( int i = 0; i < tupleProviders.length; i++ )
			{
				print( tupleProviders[ i ].getTuple() );
			}
		} else if ( report instanceof ErrorReport )
		{
			System.out.println( "  " + ( ( ErrorReport ) report ).getErrors() );
		}
	}

	private static void print( Tuple tuple )
	{
		StringBuffer line = new StringBuffer( " " );
		String[] attributeNames = tuple.getAttributeNames();
		for ( int i = 0; i < attributeNames.length; i++ )
		{
			line.append( " " + attributeNames[ i ] + "=" + tuple.getValue( attributeNames[ i ] ) );
		}
		for ( Iterator iterator = tuple.getLinkObjects().iterator(); iterator.hasNext(); )
		{
			line.append( " link=" + ( ( HyperLinkObject ) iterator.next() ).getURL() );
		}
		System.out.println( line );
	}
}
