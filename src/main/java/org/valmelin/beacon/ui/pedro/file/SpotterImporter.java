/*
 * Reads a gal spotter file into an assay, turns it into an Experimental_details record tree, and
 * pastes that tree through the target node's record name provider. The tree runs from the assay to
 * one Dish per plate numbered from 1, then one SpotReading per non-empty grid cell, each holding a
 * SpotSample with a Plasmid child for every plasmid on the spot. process must run before getNode
 * is useful: on success it replaces the stored node with the node found for the pasted assay
 * record. Rows and columns are stored 1-based as text.
 */
package org.valmelin.beacon.ui.pedro.file;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JDialog;

import org.valmelin.beacon.spottedexperiment.MicroscopeAssay;
import org.valmelin.beacon.spottedexperiment.MicroscopePlate;
import org.valmelin.beacon.spottedexperiment.Plasmid;
import org.valmelin.beacon.spottedexperiment.SpotterParser;
import org.valmelin.tracking.Spot;
import org.valmelin.ui.util.ComponentUtils;
import org.valmelin.ui.util.ExceptionComponentFactory;
import org.valmelin.ui.util.FileChooserUtils;

import pedro.model.RecordModel;
import pedro.model.RecordModelFactory;
import pedro.model.RecordNameProvider;
import pedro.view.NavigationTree;
import pedro.view.NavigationTreeNode;

public class SpotterImporter
{
	private RecordModelFactory recordModelFactory = null;
	private NavigationTree navigationTree = null;
	/**
	 * Starts as the target node given to the constructor and is replaced only by a successful
	 * process call.
	 */
	private NavigationTreeNode node = null;
	
	public SpotterImporter( RecordModelFactory recordModelFactory, NavigationTree navigationTree, NavigationTreeNode n )
	{
		this.recordModelFactory = recordModelFactory;
		this.navigationTree = navigationTree;
		this.node = n;
	}
	
	/**
	 * 
	 * @return NavigationTreeNode
	 */
	public NavigationTreeNode getNode()
	{
		return node;
	}
	
	/**
	 * 
	 * @return boolean
	 */
	public boolean process()
	{
		// Cancelling the gal chooser returns false without touching the tree.
		File file = new FileChooserUtils().getFile( "gal" );
		if (file == null)
		{
			return false;
		}
		
		try
		{
			MicroscopeAssay assay = new SpotterParser().getAssay( file );
			// The name provider is taken before node is reassigned, so the paste targets the
			// original node.
			RecordNameProvider targetRecordNameProvider = node.getRecordNameProvider();
			RecordModel assayRecordModel = getAssayRecordModel( assay );
			navigationTree.pasteNode( targetRecordNameProvider, assayRecordModel );
			node = navigationTree.getNodeFromRecordNameProvider( assayRecordModel );
			navigationTree.updateUI();
			return true;
		}
		catch (Exception e)
		{
			// Failures are shown to the user, and false is returned, so no mdb step follows.
			JDialog dialog = ExceptionComponentFactory.getExceptionDialog( null, ResourceBundle.getBundle( "org.valmelin.beacon.ui.pedro.messages" ).getString( "AbstractDataPlugin.error" ), e );
			ComponentUtils.setLocationCentral( dialog );
			dialog.setVisible( true );
			return false;
		}
	}
	
	/**
	 * 
	 * @param assay
	 * @return RecordModel
	 */
	private RecordModel getAssayRecordModel( MicroscopeAssay assay )
	{
		RecordModel assayRecordModel = recordModelFactory.createRecordModel( "Experimental_details" );
		List plates = assay.getPlates();
		assayRecordModel.setValue( "spotter_file_name", assay.getFile().getAbsolutePath(), false );
		assayRecordModel.setValue( "spotterEquipmentInfo", assay.getSpotterType(), false );
		// The plate count is stored as text; SpottedImportPlugin reads it back as numberOfDishes
		// to loop over the dishes.
		assayRecordModel.setValue( "numberOfDishes", Integer.toString( plates.size() ), false );
		
		for (int i = 0; i < plates.size(); i++)
		{
			// Dish numbers are 1-based, so the first plate becomes dish 1.
			assayRecordModel.addChild( "Dish", getDish( (MicroscopePlate)plates.get( i ), i + 1 ), false );
			assayRecordModel.updateDisplayName();
		}
		
		return assayRecordModel;
	}
	
	/**
	 * 
	 * @param plate
	 * @param blockNumber
	 * @return RecordModel
	 */
	private RecordModel getDish( MicroscopePlate plate, int blockNumber )
	{
		RecordModel dish = recordModelFactory.createRecordModel( "Dish" );
		dish.setValue( "dishNumber", Integer.toString( blockNumber ), false );
		dish.setValue( "numberOfRows", Integer.toString( plate.getNumberOfRows() ), false );
		dish.setValue( "numberOfColumns", Integer.toString( plate.getNumberOfColumns() ), false );
		dish.setValue( "columnInterSpotGap", Integer.toString( plate.getColumnPitch() ), false );
		dish.setValue( "rowInterSpotGap", Integer.toString( plate.getRowPitch() ), false );
		dish.setValue( "xOffset", Integer.toString( plate.getOffsetX() ), false );
		dish.setValue( "yOffset", Integer.toString( plate.getOffsetY() ), false );
		dish.setValue( "zLevel", Integer.toString( plate.getZLevel() ), false );
		
		// Walks the grid row by row and skips cells with no spot, so a 3 by 4 plate with two empty
		// cells gives ten SpotReading children.
		for (int row = 0; row < plate.getNumberOfRows(); row++)
			for (int column = 0; column < plate.getNumberOfColumns(); column++)
			{
				Spot spot = plate.getValueAt( row, column );
				if (spot != null)
				{
					dish.addChild( "SpotReading", getSpotReading( spot, row, column ), false );
					dish.updateDisplayName();
				}
			}
		return dish;
	}
	
	/**
	 * 
	 * @param spot
	 * @param row
	 * @param column
	 * @return RecordModel
	 */
	private RecordModel getSpotReading( Spot spot, int row, int column )
	{
		RecordModel spotReading = recordModelFactory.createRecordModel( "SpotReading" );
		// Stored 1-based, so grid cell (0, 2) is saved as row 1, column 3; SpottedImportPlugin
		// compares these values when matching recordings.
		spotReading.setValue( "row", Integer.toString( row + 1 ), false );
		spotReading.setValue( "column", Integer.toString( column + 1 ), false );
		
		RecordModel spotSampleRM = recordModelFactory.createRecordModel( "SpotSample" );
		// The spot's user value must hold Plasmid objects, or the cast throws.
		for (Iterator iterator = spot.getUserValue().iterator(); iterator.hasNext();)
		{
			Plasmid plasmid = (Plasmid)iterator.next();
			spotSampleRM.addChild( "Plasmid", getPlasmid( plasmid ), false );
		}
		
		spotReading.addChild( "SpotSample", spotSampleRM, false );
		spotReading.updateDisplayName();
		return spotReading;
	}
	
	/**
	 * 
	 * @param plasmid
	 * @return RecordModel
	 */
	private RecordModel getPlasmid( Plasmid plasmid )
	{
		RecordModel recordModel = recordModelFactory.createRecordModel( "Plasmid" );
		recordModel.setValue( "name", plasmid.getName(), false );
		recordModel.setValue( "type", plasmid.getType(), false );
		// The optional plasmid fields are written only when present; otherwise those fields are
		// left unset.
		if (plasmid.getAccessionNumber() != null)
		{
			recordModel.setValue( "accessionNumber", plasmid.getAccessionNumber(), false );
		}
		if (plasmid.getMaterialType() != null)
		{
			recordModel.setValue( "material_type", plasmid.getMaterialType(), false );
		}
		
		// SampleSource is always attached, but BioMaterialSource goes under it only when at least
		// one of the six contact fields is non-null, so a plasmid with only an institution still
		// gets one.
		RecordModel sampleSource = recordModelFactory.createRecordModel( "SampleSource" );
		RecordModel bioMaterialSource = recordModelFactory.createRecordModel( "BioMaterialSource" );
		boolean needsBioMaterialSource = false;
		if (plasmid.getInstitution() != null)
		{
			bioMaterialSource.setValue( "institution", plasmid.getInstitution(), false );
			needsBioMaterialSource = true;
		}
		if (plasmid.getAddress() != null)
		{
			bioMaterialSource.setValue( "address", plasmid.getAddress(), false );
			needsBioMaterialSource = true;
		}
		if (plasmid.getCountry() != null)
		{
			bioMaterialSource.setValue( "country", plasmid.getCountry(), false );
			needsBioMaterialSource = true;
		}
		if (plasmid.getContactPerson() != null)
		{
			bioMaterialSource.setValue( "contact_person", plasmid.getContactPerson(), false );
			needsBioMaterialSource = true;
		}
		if (plasmid.getPhone() != null)
		{
			bioMaterialSource.setValue( "phone", plasmid.getPhone(), false );
			needsBioMaterialSource = true;
		}
		if (plasmid.getEmail() != null)
		{
			bioMaterialSource.setValue( "email", plasmid.getEmail(), false );
			needsBioMaterialSource = true;
		}
		recordModel.addChild( "SampleSource", sampleSource, false );
		recordModel.updateDisplayName();
		
		if (needsBioMaterialSource)
		{
			sampleSource.addChild( "BioMaterialSource", bioMaterialSource, false );
			sampleSource.updateDisplayName();
		}
		
		return recordModel;
	}
}
