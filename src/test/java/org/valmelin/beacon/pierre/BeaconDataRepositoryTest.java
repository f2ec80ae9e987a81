/*
 * Writes three Experiment documents into a folder under a temporary root and points
 * beacon.xmldb.root at that root. It then configures a BeaconDataRepository through Parameters
 * before each test. The tests cover dataset summaries, existing values, the refusal of a null
 * user, canned queries and the show link reports. The property is cleared after each test.
 */
package org.valmelin.beacon.pierre;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pedro.security.User;
import pedro.util.Parameter;
import pierre.model.CannedQuery;
import pierre.model.QueryFeature;
import pierre.reports.ExtendedTupleReport;
import pierre.reports.HyperLinkObject;
import pierre.reports.LinkObject;
import pierre.reports.NoResultsFoundReport;
import pierre.reports.Report;
import pierre.reports.Tuple;
import pierre.reports.TupleProvider;
import pierre.reports.TupleReport;
import pierre.system.DeploymentForm;

class BeaconDataRepositoryTest
{
	@TempDir
	File root;
	private final User user = new User( "ann" );
	private BeaconDataRepository repository;

	@BeforeEach
	void storeExperiments() throws Exception
	{
		// The folder path matches the last segment of dbServerName and the dbCollectionName value
		// given below.
		File folder = new File( root, "beacon_XML/experiments" );
		folder.mkdirs();
		// The three documents differ in their middle-initials element: it holds a value, is
		// absent, or is empty. The expected person strings show that only a value adds an initial
		// with a dot.
		write( folder, "exp1", "Calcium waves", "2005-03-14", "Ann", "<midInitials>B</midInitials>", "Smith", "calcium imaging", "pGFP-N1" );
		write( folder, "exp2", "Membrane potential", "2005-04-02", "Tom", "", "Jones", "mitochondria", "pRFP-C1" );
		write( folder, "exp3", "Oscillations", "2005-03-14", "Eve", "<midInitials/>", "Lee", "calcium oscillations", "pGFP-C1" );
		System.setProperty( "beacon.xmldb.root", root.getPath() );
		repository = new BeaconDataRepository();
		repository.setParameters( new Parameter[] { new Parameter( "dbDriver", "com.softwareag.tamino.xmldb.api.base.TDatabase" ),
				new Parameter( "dbServerName", "http://localhost/beacon_XML/" ), new Parameter( "dbCollectionName", "experiments" ),
				new Parameter( "user", "ann" ), new Parameter( "password", "" ), new Parameter( "document_server", "http://localhost/" ) } );
	}

	@AfterEach
	void clearRoot()
	{
		System.clearProperty( "beacon.xmldb.root" );
	}

	private static void write( File folder, String id, String title, String date, String firstName, String midInitials,
			String lastName, String keywords, String plasmid ) throws Exception
	{
		// The values are put into the markup without escaping, so test data must not contain XML
		// special characters. Every document nests Person and keywords under Experiment, and
		// Plasmid under Dish and SpotReading.
		Files.writeString( new File( folder, id + ".xml" ).toPath(), "<Experiment><titleID>" + title + "</titleID><start_date>" + date
				+ "</start_date><Person><firstName>" + firstName + "</firstName>" + midInitials + "<lastName>" + lastName
				+ "</lastName></Person><keywords>" + keywords + "</keywords><Dish><SpotReading><Plasmid><name>" + plasmid
				+ "</name></Plasmid></SpotReading></Dish></Experiment>" );
	}

	@Test
	void browsesSummariesAndExistingValues()
	{
		TupleProvider[] summaries = repository.getDataSetSummaries( new String[ 0 ], user );
		assertEquals( 3, summaries.length );
		String[][] expected = { { "Calcium waves", "2005-03-14", "Ann B. Smith", "@exp1" }, { "Membrane potential", "2005-04-02", "Tom Jones", "@exp2" },
				{ "Oscillations", "2005-03-14", "Eve Lee", "@exp3" } };
		for ( int i = 0; i < expected.length; i++ )
		{
			Tuple tuple = summaries[ i ].getTuple();
			// The link URL is expected to end with an @ and the document id, so the text from the
			// last @ is compared.
			String link = ( ( HyperLinkObject ) tuple.getLinkObjects().get( 0 ) ).getURL().toString();
			assertEquals( Arrays.asList( expected[ i ] ), Arrays.asList( tuple.getValue( "titleID" ), tuple.getValue( "start_date" ),
					tuple.getValue( "person" ), link.substring( link.lastIndexOf( '@' ) ) ) );
		}
		// containsAll is used because the test does not fix the order of the existing values.
		List values = Arrays.asList( repository.getExistingValues( "Experiment", "titleID", null, user ) );
		assertEquals( 3, values.size() );
		assertEquals( true, values.containsAll( Arrays.asList( "Calcium waves", "Membrane potential", "Oscillations" ) ) );
	}

	@Test
	void refusesDataWithoutASignedInUser()
	{
		// A null user is expected to give empty arrays rather than an exception.
		assertEquals( 0, repository.getDataSetSummaries( new String[ 0 ], null ).length );
		assertEquals( 0, repository.getExistingValues( "Experiment", "titleID", null, null ).length );
	}

	@Test
	void cannedQueriesFindTheirExperiments()
	{
		// The experimenter query must match the first and the last name. The date query must match
		// exactly, which gives two experiments. "calcium" must match the two keyword texts that
		// contain it. The plasmid name must match exactly, so "pGFP-N1" does not find the
		// "pGFP-C1" experiment. The results are expected in document order.
		assertEquals( Arrays.asList( "Membrane potential" ), titles( query( "Query by Experimenter", "firstName", "Tom", "lastName", "Jones" ) ) );
		assertEquals( Arrays.asList( "Calcium waves", "Oscillations" ), titles( query( "Query by Start Date", "start_date", "2005-03-14" ) ) );
		assertEquals( Arrays.asList( "Calcium waves", "Oscillations" ), titles( query( "Query by Keyword", "keywords", "calcium" ) ) );
		assertEquals( Arrays.asList( "Calcium waves" ), titles( query( "Query by Plasmid", "name", "pGFP-N1" ) ) );
		assertInstanceOf( NoResultsFoundReport.class, query( "Query by Plasmid", "name", "pYFP" ) );
	}

	@Test
	void linkShowsItsExperimentAndTheRecordsBelowIt()
	{
		// With depth 1 the report holds the Experiment and its direct children, as the comment
		// below explains.
		Tuple[] tuples = tuples( assertInstanceOf( TupleReport.class, repository.execute( link( "exp2" ), DeploymentForm.WEB_APPLICATION, user ) ) );
		// the Experiment, then its Person and its Dish, one arc away; the Dish's SpotReading is two arcs away
		assertEquals( 3, tuples.length );
		// Only the Experiment's own text elements become attributes, in document order. Person and
		// Dish become tuples of their own.
		assertEquals( Arrays.asList( "titleID", "start_date", "keywords" ), Arrays.asList( tuples[ 0 ].getAttributeNames() ) );
		assertEquals( Arrays.asList( "Membrane potential", "2005-04-02" ), Arrays.asList( tuples[ 0 ].getValue( "titleID" ), tuples[ 0 ].getValue( "start_date" ) ) );
		assertEquals( Arrays.asList( "Tom", "Jones" ), Arrays.asList( tuples[ 1 ].getValue( "firstName" ), tuples[ 1 ].getValue( "lastName" ) ) );
		// The Dish tuple has no attributes because its only child is the SpotReading element.
		assertEquals( 0, tuples[ 2 ].getAttributeNames().length );
		// An id with no stored document is expected to give a NoResultsFoundReport.
		assertInstanceOf( NoResultsFoundReport.class, repository.execute( link( "exp9" ), DeploymentForm.WEB_APPLICATION, user ) );
	}

	private static LinkObject link( String id )
	{
		LinkObject link = new LinkObject();
		link.setParameterValue( "action", "show" );
		link.setParameterValue( "show", id );
		link.setParameterValue( "depth", "1" );
		return link;
	}

	private static Tuple[] tuples( TupleReport report )
	{
		TupleProvider[] tupleProviders = report.getTupleProviders();
		Tuple[] tuples = new Tuple[ tupleProviders.length ];
		for ( int i = 0; i < tuples.length; i++ )
		{
			tuples[ i ] = tupleProviders[ i ].getTuple();
		}
		return tuples;
	}

	private Report query( String name, String... fieldsAndValues )
	{
		// Integer division pairs the arguments as field name and value, so a trailing unpaired
		// argument is ignored.
		Parameter[] fields = new Parameter[ fieldsAndValues.length / 2 ];
		for ( int i = 0; i < fields.length; i++ )
		{
			fields[ i ] = new Parameter( fieldsAndValues[ 2 * i ], fieldsAndValues[ 2 * i + 1 ] );
		}
		// The named canned query is run with a single CannedQuery that holds all the given fields.
		return repository.execute( new QueryFeature( name, new CannedQuery[] { new CannedQuery( fields ) } ), DeploymentForm.WEB_APPLICATION, user );
	}

	private static List titles( Report report )
	{
		List titles = new ArrayList();
		// assertInstanceOf fails for any other report type, such as NoResultsFoundReport, and
		// returns the cast report.
		Tuple[] tuples = assertInstanceOf( ExtendedTupleReport.class, report ).getTuples();
		for ( int i = 0; i < tuples.length; i++ )
		{
			titles.add( tuples[ i ].getValue( "titleID" ) );
		}
		return titles;
	}
}
