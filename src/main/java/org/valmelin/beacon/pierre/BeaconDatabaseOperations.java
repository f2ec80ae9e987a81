/*
 * Turns Experiment documents from the XML database into report rows. Each method sends an XQuery
 * string through the shared StatementExecutor and parses every returned string as its own small
 * XML document. It then reads fields from that document with getValue, which takes the text of the
 * first element with a given tag name. getExperimentSummary builds one ExperimentDescription per
 * Experiment, getTupleProviders walks the element tree of one chosen Experiment into tuples, and
 * getValues collects the distinct values of one field.
 */
package org.valmelin.beacon.pierre;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.valmelin.beacon.pierre.model.ExperimentDescription;
import org.valmelin.util.CollectionUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import pedro.model.RecordModelFactory;

import pierre.reports.TupleProvider;

/**
 * BeaconDatabaseOperations
 */
public class BeaconDatabaseOperations
{
	static final String DOCUMENT = "Document";
	/**
	 * The only state kept; every query goes through this executor.
	 */
	private final StatementExecutor statementExecutor;
	
	/**
	 * 
	 *
	 * @param recordModelFactory
	 * @param statementExecutor
	 * @param documentServer
	 */
	public BeaconDatabaseOperations( RecordModelFactory recordModelFactory, StatementExecutor statementExecutor, String documentServer )
	{
		this.statementExecutor = statementExecutor;
	}

	/**
	 * 
	 *
	 * @return null
	 */
	public String[] getExperimenterNames()
	{
		return null;
	}

	/**
	 * @return The Experiment summary
	 */
	public TupleProvider[] getExperimentSummary()
	{

		// Each result wraps one Experiment's database document id in docID, next to its titleID,
		// start_date and Person elements, so each string parses as a single document.
		String queryString = "declare namespace tf=\"http://namespaces.softwareag.com/tamino/TaminoFunction\" for $a in input()/Experiment "+
       				"return <experiment><docID>{tf:getInoId($a)}</docID>{$a/titleID}{$a/start_date}{$a/Person}</experiment>";
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		List tuples = new ArrayList();
		try
		{
			// Parsing rejects any result that carries a DOCTYPE declaration; here that lands in
			// the catch and returns null for the whole summary.
			dbf.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );
			DocumentBuilder db = dbf.newDocumentBuilder();
			String[] queryResults = statementExecutor.getResults(queryString);
			for(int i = 0; i<queryResults.length; i++)
			{
				InputSource inStream = new InputSource();
				 
		            inStream.setCharacterStream(new StringReader(queryResults[i]));
		            
		            // getValue searches this whole fragment by tag name, so the fields below are
		            // found wherever they sit inside it.
		            Document queryResult = db.parse(inStream);
		            
		            StringBuffer linkText = new StringBuffer();
		            
		            linkText.append("http://db.example/tamino/beacon_XML/experiments/Experiment/@");
		            String titleID = getValue( queryResult, "titleID" );
			    
		            ExperimentDescription newDescription = new ExperimentDescription(titleID);
				StringBuffer person = new StringBuffer();
				// With firstName "Ana", midInitials "K" and lastName "Lee" the result is "Ana K.
				// Lee"; without initials it is "Ana Lee".
				person.append( getValue( queryResult, "firstName" ) ); //firstName
				person.append(" ");
				if ( getValue( queryResult, "midInitials" ) != null && getValue( queryResult, "midInitials" ).length() > 0 )
				{
					person.append( getValue( queryResult, "midInitials" ) );//midName
					person.append(". ");
				}
				person.append( getValue( queryResult, "lastName" ) );//lastName
				// The link is the fixed prefix above followed by the document id returned in
				// docID.
				linkText.append ( getValue( queryResult, "docID" ) );
				newDescription.setLink( linkText.toString() );
				newDescription.setPerson( person.toString() );
				newDescription.setStartDate( getValue( queryResult, "start_date" ) );
					
				tuples.add( newDescription );
			}
		}
			catch (Exception e)
		{
				e.printStackTrace();
				// Any failure discards the rows built so far and returns null instead of a partial
				// array.
				return null;
		}
		return( ExperimentDescription[] )tuples.toArray( new ExperimentDescription[ tuples.size() ] );
	}

	/**
	 * 
	 * 
	 * @param title
	 * @param recordClassName
	 * @param condition
	 * @param maximumArcLength
	 * @return the Experiment whose id is condition, then the records below it up to maximumArcLength arcs away;
	 *         an empty array when no Experiment has that id
	 * @throws Exception 
	 */
	public TupleProvider[] getTupleProviders( String title, String recordClassName,
			String condition, int maximumArcLength ) throws Exception
	{
		// Fetches every Experiment with its document id and filters in Java below, so the work
		// grows with the number of Experiments, not with the number of matches.
		String queryString = "declare namespace tf=\"http://namespaces.softwareag.com/tamino/TaminoFunction\" for $a in input()/Experiment "+
				"return <experiment><docID>{tf:getInoId($a)}</docID>{$a}</experiment>";
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );
		DocumentBuilder db = dbf.newDocumentBuilder();
		List tupleProviders = new ArrayList();
		String[] queryResults = statementExecutor.getResults(queryString);
		for(int i = 0; i<queryResults.length; i++)
		{
			Document queryResult = db.parse( new InputSource( new StringReader( queryResults[i] ) ) );
			// An exact string comparison with the text of docID decides which Experiment is
			// expanded.
			if ( condition.equals( getValue( queryResult, "docID" ) ) )
			{
				addTupleProviders( tupleProviders, title, recordClassName,
						queryResult.getElementsByTagName( "Experiment" ).item( 0 ), maximumArcLength );
			}
		}
		return( TupleProvider[] )tupleProviders.toArray( new TupleProvider[ tupleProviders.size() ] );
	}

	/**
	 * Adds a tuple of the record's child elements that hold only text, then those of the records below it.
	 *
	 * @param tupleProviders
	 * @param title
	 * @param recordClassName
	 * @param record
	 * @param maximumArcLength
	 */
	private void addTupleProviders( List tupleProviders, String title, String recordClassName, Node record, int maximumArcLength )
	{
		List attributeNames = new ArrayList();
		List values = new ArrayList();
		List records = new ArrayList();
		// Only element children count; text, whitespace and comments between them are skipped.
		for ( Node child = record.getFirstChild(); child != null; child = child.getNextSibling() )
		{
			if ( child.getNodeType() != Node.ELEMENT_NODE )
			{
				continue;
			}
			NodeList grandChildren = child.getChildNodes();
			boolean holdsElements = false;
			for ( int j = 0; j < grandChildren.getLength(); j++ )
			{
				// A child with at least one element child becomes a nested record. A child holding
				// only text, or nothing, becomes an attribute whose value is its full text
				// content.
				holdsElements |= grandChildren.item( j ).getNodeType() == Node.ELEMENT_NODE;
			}
			if ( holdsElements )
			{
				records.add( child );
			} else
			{
				attributeNames.add( child.getNodeName() );
				values.add( child.getTextContent() );
			}
		}
		GenericTupleProvider tupleProvider = new GenericTupleProvider( title, recordClassName,
				( String[] ) attributeNames.toArray( new String[ attributeNames.size() ] ) );
		for ( int i = 0; i < attributeNames.size(); i++ )
		{
			tupleProvider.setValue( ( String ) attributeNames.get( i ), values.get( i ) );
		}
		tupleProviders.add( tupleProvider );
		// With maximumArcLength 1 the output is this record's tuple plus one tuple per nested
		// record, and none for records inside those; 0 gives this record alone. Tuples are added
		// depth first, each parent before its children.
		for ( int i = 0; maximumArcLength > 0 && i < records.size(); i++ )
		{
			Node child = ( Node ) records.get( i );
			// Nested records use their element name as record class name but keep the top-level
			// title.
			addTupleProviders( tupleProviders, title, child.getNodeName(), child, maximumArcLength - 1 );
		}
	}

	/**
	 * @param doc
	 * @param fieldName
	 * @return fieldValue
	 */
	public String getValue( Document doc, String fieldName )
	{
		String fieldContent = null;
		try
		{
			// Takes the first matching element anywhere in the document. If there is none, item(0)
			// is null and the resulting exception returns null.
			NodeList nodes = doc.getElementsByTagName( fieldName );
			NodeList subNode = nodes.item( 0 ).getChildNodes();
			
			// When the element has several text nodes the last one wins, so <a>x<b/>y</a> gives
			// "y"; an element with no text child leaves null.
			for ( int j = 0; j<subNode.getLength(); j++ )
			{
				Node node = subNode.item( j );
				if ( node.getNodeType() == Node.TEXT_NODE )
				{
					fieldContent = node.getNodeValue();
				}
			}
		} 
		catch ( Exception e )
		{
			return null;
		}
		return fieldContent;
	}

	/**
	 * @param columnNamesRequested
	 * @return values
	 */
	public List getValues( List columnNamesRequested )
	{
		// requests values for a single field, given by the model name. (get existing values)
		StringTokenizer tokenizer = new StringTokenizer( (String) CollectionUtils.getFirst( columnNamesRequested ), "." );
		// Only the first requested name is used, and only its second dot-separated token, so
		// "Experiment.start_date" gives start_date. A name without a dot throws
		// NoSuchElementException to the caller.
		tokenizer.nextToken();
		String nodename = tokenizer.nextToken();
		String query = "for $a in input()/Experiment return $a/" + nodename;
		System.out.println(query);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// A set, so duplicate values collapse and their order is lost; a fragment lacking the
		// field adds one null.
		Set values = new HashSet();
		try
		{
			dbf.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );
			DocumentBuilder db = dbf.newDocumentBuilder();
			String[] results = statementExecutor.getResults(query);
			for(int i = 0; i<results.length; i++)
			{
				InputSource inStream = new InputSource();
				// each result is one XML fragment holding the requested node
					
		        inStream.setCharacterStream(new StringReader(results[i]));
		            
		        Document queryResult = db.parse(inStream);
		        
		        values.add( getValue( queryResult, nodename ) );
			}
		}
		catch(Exception e)
		{
		// A failure keeps whatever values were collected before it.
		e.printStackTrace();
		}
		// No values returns null, not an empty list.
		if ( values.isEmpty() )
		{
			return null;
		}
		else
		{
			return new ArrayList( values );
		}
	}
}
