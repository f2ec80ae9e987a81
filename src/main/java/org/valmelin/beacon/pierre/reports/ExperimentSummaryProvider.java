/*
 * Runs one XQuery through the statement executor and turns each returned XML string into an
 * ExperimentDescription tuple, filling title ID, start date, person name and a link built from the
 * document id. The tuples are collected into an array that getTuples returns. Any failure during
 * the run is rethrown as a RuntimeException, so the constructor does not complete and no partial
 * array is kept.
 */
package org.valmelin.beacon.pierre.reports;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.valmelin.beacon.pierre.BeaconDatabaseOperations;
import org.valmelin.beacon.pierre.StatementExecutor;
import org.valmelin.beacon.pierre.model.ExperimentDescription;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import pierre.reports.Tuple;

public class ExperimentSummaryProvider{
	Tuple[] tuples;
	
	public ExperimentSummaryProvider(StatementExecutor statementExecutor, String queryString, BeaconDatabaseOperations databaseOperations){
		ArrayList tempTuples = new ArrayList();
		String[] queryResults;
		DocumentBuilderFactory dbf= DocumentBuilderFactory.newInstance();
		try{
			// With this feature, parsing fails on any result containing a DOCTYPE declaration, so
			// no DTD or entity in a result is processed.
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			queryResults=statementExecutor.getResults(queryString);

			for(int j=0;j<queryResults.length;j++){
				//we need to change the string into a document for parsing - done here
				InputSource inStream = new InputSource();
				inStream.setCharacterStream(new StringReader(queryResults[j]));
				Document queryResult= db.parse(inStream);

				StringBuffer linkText= new StringBuffer();
				linkText.append("http://xmldb.example/tamino/beacon_XML/experiments/Experiment/@");
				String titleID=databaseOperations.getValue(queryResult,"titleID");
				ExperimentDescription newDescription=new ExperimentDescription(titleID);
				StringBuffer person=new StringBuffer();
				person.append(databaseOperations.getValue(queryResult,"firstName"));
				person.append(" ");
				// Middle initials are added only when present and non-empty: firstName X,
				// midInitials Y and lastName Z give X Y. Z, while an empty midInitials gives X Z.
				if(databaseOperations.getValue(queryResult,"midInitials")!=null && databaseOperations.getValue(queryResult,"midInitials").length()>0){
					person.append(databaseOperations.getValue(queryResult,"midInitials"));
					person.append(". ");
				}
				person.append(databaseOperations.getValue(queryResult,"lastName"));
				// The result's docID is appended after the @ of the fixed prefix to form the link.
				linkText.append(databaseOperations.getValue(queryResult,"docID"));
				newDescription.setLink(linkText.toString());
				newDescription.setPerson(person.toString());
				newDescription.setStartDate(databaseOperations.getValue(queryResult,"start_date"));
				tempTuples.add(newDescription.getTuple());
			}
		}catch(Exception e){throw new RuntimeException(e);}
		
		// With no results this yields an empty array rather than null.
		tuples=(Tuple[]) tempTuples.toArray(new Tuple[tempTuples.size()]);
	}
	
	public Tuple[] getTuples(){
		return tuples;
	}
	
}
