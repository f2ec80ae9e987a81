/*
 * Wraps one report Tuple of record class Experiment with three attributes, titleID, start_date and
 * person, read and written through typed getters and setters; the title ID given to the
 * constructor also becomes the tuple's title.
 */
package org.valmelin.beacon.pierre.model;

import java.net.URL;

import pierre.reports.HyperLinkObject;
import pierre.reports.Tuple;
import pierre.reports.TupleProvider;

public class ExperimentDescription implements TupleProvider {

	private Tuple tuple=null;
	/**
	 * Attribute names by position: 0 titleID, 1 start_date, 2 person.
	 */
	private String[] attributes = new String[3];
	
	public ExperimentDescription(String titleID){
		tuple=new Tuple();
		attributes[0]="titleID";
		attributes[1]="start_date";
		attributes[2]="person";
		tuple.setAttributeNames(attributes);
		tuple.setRecordClassName("Experiment");
		// Only the constructor sets the title, so a later setTitleID changes the value but not the
		// title.
		tuple.setTitle(titleID);
		tuple.setValue(attributes[0],titleID);
	}
	
	public Tuple getTuple(){
		return tuple;
	}
	
	public String getPerson(){
		return (String) tuple.getValue(attributes[2]);
	}
	
	public String getTitleID(){
		return (String) tuple.getValue(attributes[0]);
	}
	
	public String getStartDate(){
		return (String) tuple.getValue(attributes[1]);
	}
	
	public void setPerson(String value){
		tuple.setValue(attributes[2],value);
	}
	
	public void setTitleID(String value){
		tuple.setValue(attributes[0],value);
	}
	
	public void setStartDate(String value){
		tuple.setValue(attributes[1],value);
	}
	
	public void setLink(String value){
		HyperLinkObject link = new HyperLinkObject();
		try{
			// A malformed value throws here; the error is printed, setURL is skipped and the link
			// object is still added.
			URL url = new URL(value);
			link.setURL(url, "link");
		}catch(Exception e){
			System.out.println(e.getStackTrace());
		}
		tuple.addLinkObject(link);
	}

	
}
