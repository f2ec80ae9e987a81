/*
 * Builds a Dish record with two SpotReading children, where only the first holds a SpotSample with
 * a Plasmid. It wraps the dish in a NavigationTree and asks NodeUtils for field values from the
 * root node. The assertions fix the lookup order: a field is taken from the node's own record
 * first, then from its first child, then that child's first child, and so on downward.
 */
package org.valmelin.beacon.ui.pedro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import pedro.model.RecordModel;
import pedro.model.RecordModelFactory;
import pedro.view.NavigationTree;
import pedro.view.NavigationTreeNode;

class NodeUtilsTest
{
	@Test
	void looksAFieldUpInTheNodeThenDownTheFirstChildren( )
	{
		RecordModelFactory factory = new RecordModelFactory( );
		RecordModel plasmid = factory.createRecordModel( "Plasmid" );
		plasmid.setValue( "name", "pGFP-N1", false );
		RecordModel spotSample = factory.createRecordModel( "SpotSample" );
		spotSample.addChild( "Plasmid", plasmid, false );
		RecordModel first = factory.createRecordModel( "SpotReading" );
		first.setValue( "row", "1", false );
		first.addChild( "SpotSample", spotSample, false );
		RecordModel second = factory.createRecordModel( "SpotReading" );
		second.setValue( "row", "2", false );
		second.setValue( "column", "4", false );
		RecordModel dish = factory.createRecordModel( "Dish" );
		dish.setValue( "numberOfRows", "8", false );
		dish.addChild( "SpotReading", first, false );
		dish.addChild( "SpotReading", second, false );
		NavigationTreeNode node = ( NavigationTreeNode ) new NavigationTree( dish ).getModel( ).getRoot( );

		NodeUtils nodeUtils = new NodeUtils( );
		// numberOfRows is set on the dish itself, and its text "8" comes back as the int 8.
		assertEquals( 8, nodeUtils.getIntegerFieldValue( node, "numberOfRows" ) );
		// row is taken from the first SpotReading, giving "1" and not the second reading's "2".
		assertEquals( "1", nodeUtils.getStringFieldValue( node, "row" ) );
		// name is found two levels below the first reading, on its SpotSample's Plasmid.
		assertEquals( "pGFP-N1", nodeUtils.getStringFieldValue( node, "name" ) );
		// column is set only on the second reading, which the lookup never reaches, so the string
		// form is null and the integer form is 0.
		assertNull( nodeUtils.getStringFieldValue( node, "column" ) );
		assertEquals( 0, nodeUtils.getIntegerFieldValue( node, "column" ) );
	}
}
