/*
 * Imports a spotted experiment in two stages: a gal file builds the assay, dish and spot-reading
 * records through SpotterImporter, then an mdb file supplies the microscope recordings. For each
 * dish every spot reading becomes a plain Spot, the user works through a modal tracking table, and
 * each spot reading's row and column are then matched to a recording by its position in the
 * selected-spot list. Matched spot readings gain tracks, lasers, acquisition time and a Result
 * child. Unmatched ones may be removed from the dish's SpotReading list if the user agrees. Each
 * dish then receives a Microscope record with objective details, and the experiment record is
 * pasted back into the navigation tree.
 */
package org.valmelin.beacon.ui.pedro.file;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultTreeModel;

import org.valmelin.beacon.spottedexperiment.ExperimentFactory;
import org.valmelin.beacon.spottedexperiment.Laser;
import org.valmelin.beacon.spottedexperiment.MicroscopeRecording;
import org.valmelin.beacon.ui.pedro.AbstractDataPlugin;
import org.valmelin.beacon.ui.pedro.NodeUtils;
import org.valmelin.tracking.Spot;
import org.valmelin.ui.tracking.SpotTable;
import org.valmelin.ui.tracking.SpotTableModel;
import org.valmelin.ui.util.FileChooserUtils;
import org.valmelin.ui.util.table.TablePanel;
import org.valmelin.ui.wizard.table.TableApp;
import org.valmelin.util.GenericBean;
import org.valmelin.util.UniqueObject;

import pedro.model.DataFieldModel;
import pedro.model.ListFieldModel;
import pedro.model.RecordModel;
import pedro.model.RecordModelFactory;
import pedro.plugins.PedroPlugin;
import pedro.view.NavigationTree;
import pedro.view.NavigationTreeNode;

public class SpottedImportPlugin extends AbstractDataPlugin implements PedroPlugin {
	
	
	public SpottedImportPlugin()
	{
		// Passes the record type Experimental_details and a display label to the superclass.
		super("Experimental_details","Spotted Experiment Loader (gal and mdb)");
	}
	
	/*
	 * (non-Javadoc)
	 * @see pedro.plugins.PedroPlugin#process(pedro.model.RecordModelFactory,
	 *      pedro.view.NavigationTree, pedro.view.NavigationTreeNode)
	 */
	public void process(RecordModelFactory recordModelFactory, NavigationTree navigationTree, NavigationTreeNode targetNode)
	{
		// SpotterImporter asks for the gal file and builds and pastes the assay records; the mdb
		// stage below runs only when its process call returns true.
		SpotterImporter spotterImporter = new SpotterImporter(recordModelFactory, navigationTree, targetNode);
		
		if (spotterImporter.process())
		{
			// After a successful process call this is the newly pasted assay node, not targetNode.
			NavigationTreeNode node = spotterImporter.getNode();
			File file = new FileChooserUtils().getFile( "mdb" );
			if(file != null)
			{
				try
				{
					List spots = new ArrayList();
					 // The returned object is not kept; the call is used to fill spots, whose
					 // entries are later cast to MicroscopeRecording and paired by index with the
					 // selected spots.
					 new ExperimentFactory().getInstance( file,spots );
					RecordModel experimentRecordModel =  node.getRecordModel();
					experimentRecordModel.setValue( "equipment_file_name", file.getAbsolutePath(), false );
					NodeUtils nodeUtils = new NodeUtils();
					
					// Holds the recording for the current spot reading, or null when none matches.
					MicroscopeRecording spot = null;
					
					// The objective values are overwritten by each matched recording and are not
					// reset between dishes, so a dish with no matched spot takes the values left
					// by an earlier dish, or empty strings if nothing has matched yet.
					String lensNA = "";
					String mag ="";
					String lensName = "";
					
					// Read from the numberOfDishes field that SpotterImporter sets to the plate
					// count.
					int numberOfDishes = nodeUtils.getIntegerFieldValue(node, "numberOfDishes" );
					for(int i=0; i<numberOfDishes;i++)
					{
						// Dish nodes are found by display name; for example i = 0 looks for a
						// trimmed name of DISH:-1, and a dish whose name never matches gets no
						// microscope record.
						String dishDisplayName = "DISH:-" + (i+1);
						// A new Microscope record for each dish index; it is attached only inside
						// the matching dish branch below.
						RecordModel microscopeRecordModel = recordModelFactory.createRecordModel("Microscope");
						for( Enumeration dish=node.children(); dish.hasMoreElements(); )
						{
							
							NavigationTreeNode dishNode = (NavigationTreeNode)dish.nextElement();
							if(dishNode.getDisplayName().trim().equals(dishDisplayName))
							{
							
								int rows = nodeUtils.getIntegerFieldValue(dishNode, "numberOfRows" );
								int columns = nodeUtils.getIntegerFieldValue(dishNode, "numberOfColumns" );
								// Every child of the dish becomes a plain Spot with an empty
								// plasmid list and the child's 1-based row and column, in child
								// order; unlike the later loop, children are not filtered by
								// display name here.
								List selectedSpots = new ArrayList();
								Collection deselectedSpots = new ArrayList();
								for( Enumeration spotReading=dishNode.children(); spotReading.hasMoreElements(); )
								{
									NavigationTreeNode spotNode = (NavigationTreeNode)spotReading.nextElement();
									int rowNumber =  nodeUtils.getIntegerFieldValue(spotNode, "row" );
									int columnNumber =  nodeUtils.getIntegerFieldValue(spotNode, "column" );
									
									Collection plasmids = new ArrayList();
									Spot spt = new Spot(plasmids);
									spt.setRow(rowNumber);
									spt.setColumn(columnNumber);
									selectedSpots.add(spt);
								}
								
								// Moves spots beyond the recording count into deselectedSpots and
								// shows the tracking table over selectedSpots and the dish's rows
								// and columns.
								getTrackedSpots(rows,columns,spots.size(),selectedSpots,deselectedSpots);
								
								boolean deleteNonTrackedSpots = false;
								// The deletion question is asked only when deselectedSpots is
								// non-empty, for example 12 spots and 10 recordings leaves 2
								// deselected and triggers the prompt.
								if(deselectedSpots.size()>0)
								{
									deleteNonTrackedSpots = deleteNonTrackedSpots();
								}
								
								
								for( Enumeration spotReading=dishNode.children(); spotReading.hasMoreElements(); )
								{
									NavigationTreeNode spotNode = (NavigationTreeNode)spotReading.nextElement();
									// Only children whose display name starts with SPOTREADING are
									// filled in or deleted.
									if( spotNode.getDisplayName().trim().startsWith("SPOTREADING") )
									{
										// These are the same 1-based values written by
										// SpotterImporter and copied into selectedSpots above.
										int rowNumber =  nodeUtils.getIntegerFieldValue(spotNode, "row" );
										int columnNumber =  nodeUtils.getIntegerFieldValue(spotNode, "column" );
										// Returns the recording at the index of the first selected
										// spot with this row and column, or null when no selected
										// spot has them.
										spot = getRecording(spots,selectedSpots,rowNumber,columnNumber);
										
										RecordModel spotRecordModel = spotNode.getRecordModel();
										if(spot!=null)
										{
											lensNA = spot.getLensNA();
											lensName = spot.getLensName();
											mag = spot.getMagnification();
											
											// Each track and laser becomes its own child record of
											// the spot reading; see addTrack and addLaser.
											for(Iterator it = spot.getTracks().iterator(); it.hasNext(); )
											{
												addTrack((UniqueObject)it.next(),recordModelFactory,spotRecordModel);
											}
											
											for(Iterator it = spot.getLasers().iterator(); it.hasNext(); )
											{
												addLaser((Laser)it.next(),recordModelFactory,spotRecordModel);
											}
											
											spotRecordModel.setValue( "acquisition_time", spot.getAquisitionTime(), false );
											spotRecordModel.updateDisplayName();
											
											// Drops any field named Microscope from the spot
											// record; the dish's Microscope record is attached to
											// the dish record below instead.
											for (Iterator it = spotRecordModel.getFields().iterator(); it.hasNext();)
											{
												DataFieldModel dataFieldModel = (DataFieldModel) it.next();
												if (dataFieldModel.getName().trim().equals("Microscope"))
												{
													spotRecordModel.removeField(dataFieldModel);
												}
											}
											
											// Each matched spot gets one Result whose results_file
											// holds the recording's name.
											RecordModel resultRecordModel = recordModelFactory.createRecordModel("Result");
											resultRecordModel.setValue( "results_file", spot.getName(), false );
											resultRecordModel.updateDisplayName();
											spotRecordModel.addChild("Result",resultRecordModel, false);
											spotRecordModel.updateDisplayName();
										}
										else 
										{
											// Unmatched spots are removed only when the user
											// answered yes, and only from the parent dish record's
											// SpotReading list field; other fields of the dish are
											// left alone.
											if(deleteNonTrackedSpots)
											{
												NavigationTreeNode parentNode = (NavigationTreeNode)spotNode.getParent();
												
												RecordModel parentRecordModel =  parentNode.getRecordModel();
												for (Iterator it = parentRecordModel.getFields().iterator(); it.hasNext();)
												{
													DataFieldModel dataFieldModel = (DataFieldModel) it.next();
													if (dataFieldModel.getName().trim().equals("SpotReading"))
													{
														//iterate through the list of spotReadings and then delete the non tracked ones
														//will all have a table name of 'spotReading'
														if( dataFieldModel instanceof ListFieldModel)
														{
															ListFieldModel listFieldModel = (ListFieldModel)dataFieldModel;
															listFieldModel.removeChild(spotRecordModel);
														}
													}
												}
											}
										}
									}
									
									// Refreshes the dish's label in the tree after each child, so
									// additions and removals show up.
									dishNode.updateDisplayName((DefaultTreeModel)navigationTree.getModel());
								}	
								
							
							RecordModel dishRecordModel = dishNode.getRecordModel();
							// The objective details come from the lens values of the most recent
							// matched recording.
							addObjectiveDetails(lensName, lensNA, mag,recordModelFactory,microscopeRecordModel);
							dishRecordModel.addChild("Microscope",microscopeRecordModel, false);
							dishNode.updateDisplayName((DefaultTreeModel)navigationTree.getModel());
							}
						}
					}
					experimentRecordModel.updateDisplayName();
					// Pastes the updated experiment record through the node's record name
					// provider, then repaints the tree.
					navigationTree.pasteNode(node.getRecordNameProvider(), experimentRecordModel);
					navigationTree.updateUI();
				}
				catch (Exception e) {
					// Any failure in reading the mdb file or updating records lands here; nothing
					// changed earlier in the try block is undone.
					showException(e);
				}
			}
		}
	}
	
	/**
	 * Returns true only for an explicit Yes; choosing No or closing the dialog both give false.
	 */
	private boolean deleteNonTrackedSpots()
	{
		String message = "Do you wish to delete all information about spots that you did not track?";
		String title = "Non-tracked spots";
		return JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog( null, message, title, JOptionPane.YES_NO_OPTION );
	}
	
	
	/**
	 * Pairs a grid position with a recording by index: if the first spot in spots with matching
	 * row and column sits at index k, recordings.get(k) is returned, so a matching spot third in
	 * the list gets recordings.get(2); null when no spot matches.
	 */
	private MicroscopeRecording getRecording(List recordings,List spots,int row, int column)
	{
		for(Iterator i = spots.iterator(); i.hasNext(); )
		{
			Spot spot = (Spot)i.next();
			if(spot.getRow() == row && spot.getColumn() == column)
			{
				return (MicroscopeRecording)recordings.get(spots.indexOf(spot));
			}
		}
		return null;
	}
	
	/**
	 * Spots past the recording count are added to deselectedSpots from the end of the list
	 * backwards before the table is shown, for example 12 spots and 10 recordings adds indices 11
	 * then 10, while 10 or more recordings adds none; selectedSpots itself is not shortened here.
	 */
	private void getTrackedSpots(int rows, int cols, int numberOfRecordings, List selectedSpots, Collection deselectedSpots) throws Exception
	{
		// The modal dialog is passed as the owner of the tracking table app.
		JDialog frame = new JDialog();
		frame.setModal(true);
		int totalSpots = selectedSpots.size();
		for( int i = totalSpots -1; i >= numberOfRecordings; i-- )
		{
			deselectedSpots.add(selectedSpots.get(i));
		}
		
		SpotTableModel model = new SpotTableModel(cols, rows, selectedSpots );
		TableApp app = new TableApp(frame, "Spot Tracker", new TablePanel("Order spots by tracking",new SpotTable(model,deselectedSpots,numberOfRecordings), 0, true), new GenericBean(), null );
		app.show();
	}
	
	/**
	 * Builds an Objective_Details record from the three lens values as given, including empty
	 * strings, and attaches it to the given microscope record.
	 */
	public void addObjectiveDetails( String lensName, String lensNA, String magnification, 
											RecordModelFactory recordModelFactory, RecordModel microscopeRecordModel )
	{
		RecordModel objectiveRecordModel = recordModelFactory.createRecordModel("Objective_Details");
		objectiveRecordModel.setValue( "name", lensName, false );
		objectiveRecordModel.setValue( "lensNA", lensNA, false );
		objectiveRecordModel.setValue( "magnification", magnification, false );
		objectiveRecordModel.updateDisplayName();
		microscopeRecordModel.addChild("Objective_Details",objectiveRecordModel, false);
	}
	
	/**
	 * Copies a track's id and name into a new Track child of the spot record.
	 */
	private void addTrack( UniqueObject track, RecordModelFactory recordModelFactory, RecordModel spotRecordModel )
	{
		RecordModel trackRecordModel = recordModelFactory.createRecordModel("Track");
		trackRecordModel.setValue( "id", track.getId(), false );
		trackRecordModel.setValue( "name", track.getName(), false );
		trackRecordModel.updateDisplayName();
		spotRecordModel.addChild("Track",trackRecordModel, false);
		spotRecordModel.updateDisplayName();
	}
	
	/**
	 * Nests the laser three levels deep: an Excitation record holds a Laser under
	 * Excitation_choices, and the Laser holds an Excitation_Measurement with the power as text and
	 * a fixed unit string.
	 */
	private void addLaser( Laser laser, RecordModelFactory recordModelFactory, RecordModel spotRecordModel )
	{
		RecordModel excitationMeasurementRecordModel = recordModelFactory.createRecordModel("Excitation_Measurement");
		excitationMeasurementRecordModel.setValue( "value", String.valueOf(laser.getPower()), false );
		excitationMeasurementRecordModel.setValue( "unit", "nM ", false );
		excitationMeasurementRecordModel.updateDisplayName();
		
		RecordModel laserRecordModel = recordModelFactory.createRecordModel("Laser");
		laserRecordModel.setValue( "id", laser.getId(), false );
		laserRecordModel.addChild("Excitation_Measurement",excitationMeasurementRecordModel, false);
		laserRecordModel.updateDisplayName();
		
		RecordModel excitationRecordModel = recordModelFactory.createRecordModel("Excitation");
		excitationRecordModel.addChild("Excitation_choices",laserRecordModel,false);
		excitationRecordModel.updateDisplayName();
		spotRecordModel.addChild("Excitation",excitationRecordModel,false);
		spotRecordModel.updateDisplayName();
	}
	
}
