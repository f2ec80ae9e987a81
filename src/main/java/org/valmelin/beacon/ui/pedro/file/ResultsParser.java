package org.valmelin.beacon.ui.pedro.file;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;

import org.valmelin.beacon.ui.pedro.PedroUtils;
import org.valmelin.util.xml.XmlUtils;

import pedro.model.EditFieldModel;
import pedro.model.ListFieldModel;
import pedro.model.RecordModel;
import pedro.model.RecordModelFactory;
import pedro.view.NavigationTreeNode;

/**
 * Base for parsers that fill a Result node from a results file; subclasses supply the file info,
 * time series and analysis records.
 */
public abstract class ResultsParser {
	protected final XmlUtils xmlUtils;
	protected final PedroUtils pedroUtils;
	protected final File file;
	protected final RecordModelFactory recordModelFactory;
	protected final NavigationTreeNode node;
	
	/**	
	 * 
	 * @param file
	 * @param recordModelFactory
	 * @param node
	 */
	public ResultsParser( File file, RecordModelFactory recordModelFactory, NavigationTreeNode node )
	{
		this.xmlUtils = new XmlUtils();
		this.pedroUtils = new PedroUtils();
		this.file = file;
		this.recordModelFactory = recordModelFactory;
		this.node = node;
	}

	public void parse()
	{
		// The result record is taken from the node handed in, so parse mutates that node's record
		// in place.
		RecordModel resultRecordModel = node.getRecordModel();
		resultRecordModel.setValue( "results_file", file.getAbsolutePath(), false );
		resultRecordModel.addChild( "File_Info", getFileInfoRecordModel(), false );
		resultRecordModel.addChild( "ResultTimeSeries", getTimeSeriesRecordModel(), false );
		
		ArrayList plasmidNames = new ArrayList();
		RecordModel locSample = null;
		RecordModel tempPlasmidRM;
		ListFieldModel tempListField;
		// Walks up from the result to its containing record and takes the first list field and its
		// first child as the sample; an empty list throws rather than yielding null.
		ArrayList locReadsListFields = resultRecordModel.getContainingListModel().getContainingRecord().getListFields();
		tempListField = (ListFieldModel)locReadsListFields.get(0);
		//these are the spots or reads - should be only one for a result
		//the spot has a sample attached which has a plasmid
		locSample  = (RecordModel)tempListField.getChildren().get(0);
		/* this goes up from a result to the reads to the sample which should contain a plasmid list
		 * then goes in between the plasmid records adding the plasmid names into the plasmidNames array list
		 */
		if (locSample != null)
		{
			ArrayList locSampleListFields = locSample.getListFields();
			// The sample's first list field is taken to hold its plasmids.
			tempListField = (ListFieldModel)locSampleListFields.get(0);
			
			for (int j = 0; j < tempListField.getChildren().size(); j++)
			{
				tempPlasmidRM = (RecordModel)tempListField.getChildren().get(j);
				EditFieldModel tempEditModel = (EditFieldModel)tempPlasmidRM.getField("name");
				plasmidNames.add(tempEditModel.getValue());
			}
		}
		
		/* up from edit field with plasmid name past the plasmids link to get to the dish
		 * get the list model and extract the list of plasmids directly from the dish
		 */
		ArrayList dishListFields = resultRecordModel.getContainingListModel().getContainingRecord().getContainingListModel().getContainingRecord().getListFields();
		tempListField = (ListFieldModel)dishListFields.get(5);	
		for (int j = 0; j < tempListField.getChildren().size(); j++)
		{
			tempPlasmidRM = (RecordModel)tempListField.getChildren().get(j);
			EditFieldModel tempEditModel = (EditFieldModel)tempPlasmidRM.getField("name");
			plasmidNames.add(tempEditModel.getValue());
		}
		
		// Always added, so the array below is never empty and the warning branch cannot run.
		plasmidNames.add("No Plasmid Associated");
		// duplicate plasmid names are removed through the set
		Set set = new HashSet(plasmidNames); 
		String[] plasmidNameArray = (String[])set.toArray(new String[set.size()]);

		
		if(plasmidNameArray.length == 0) {
	         JOptionPane.showConfirmDialog(null, 
	     	            "No plasmids for this result have been defined, data will not be analysed.", "Warning!",
	     	            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);				

		}
		else {resultRecordModel.addChild( "AnalysisResults", getAnalysisResultsRecordModel(plasmidNameArray), false );
		}
		
		// Runs after every child is added so the display name reflects them.
		resultRecordModel.updateDisplayName();
	}
	
	@SuppressWarnings("unchecked")
	protected abstract RecordModel getFileInfoRecordModel();
	
	@SuppressWarnings("unchecked")
	protected abstract RecordModel getTimeSeriesRecordModel();
	
	@SuppressWarnings("unchecked")
	protected abstract RecordModel getAnalysisResultsRecordModel(String[] plasmidNameArray);
}
