/*
 * Asks for a plasmid's details in a modal dialog that is built, filled from the plasmid and shown
 * by the constructor, which blocks until the dialog is disposed. Each field is a label and text
 * field row in a two-column grid. Pressing OK copies every field's text back into the same Plasmid
 * object and then disposes the dialog. Closing the dialog any other way leaves the plasmid
 * unchanged. getPlasmid returns that same instance.
 */
package org.valmelin.beacon.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.valmelin.beacon.spottedexperiment.Plasmid;

/**
 * A modal dialog that asks for the data of a plasmid that is not in the database; it is shown by
 * the constructor, which returns when it closes.
 */
public class PlasmidDataInputDialog extends JDialog
{
	private static final long serialVersionUID = 1L;

	private final Plasmid plasmid;

	/**
	 * Zero rows means any number of rows; each addField call fills one row, with the label on the
	 * left and the field on the right.
	 */
	private final JPanel fieldPanel = new JPanel( new GridLayout( 0, 2, 5, 5 ) );
	private final JTextField typeField;
	private final JTextField accessionNumberField;
	private final JTextField materialTypeField;
	private final JTextField institutionField;
	private final JTextField addressField;
	private final JTextField countryField;
	private final JTextField contactPersonField;
	private final JTextField phoneField;
	private final JTextField emailField;

	/**
	 * @param owner
	 * @param plasmid filled with what is typed when OK is pressed
	 */
	public PlasmidDataInputDialog( JFrame owner, Plasmid plasmid )
	{
		// The final true makes the dialog modal, which is why the last line of this constructor
		// waits until OK is pressed.
		super( owner, "Plasmid " + plasmid.getName( ) + " is not in the database", true );
		this.plasmid = plasmid;
		// The panel already exists here, because field initializers run right after super; the
		// order of these calls sets the order of the rows.
		typeField = addField( "Type", plasmid.getType( ) );
		accessionNumberField = addField( "Accession number", plasmid.getAccessionNumber( ) );
		materialTypeField = addField( "Material type", plasmid.getMaterialType( ) );
		institutionField = addField( "Institution", plasmid.getInstitution( ) );
		addressField = addField( "Address", plasmid.getAddress( ) );
		countryField = addField( "Country", plasmid.getCountry( ) );
		contactPersonField = addField( "Contact person", plasmid.getContactPerson( ) );
		phoneField = addField( "Phone", plasmid.getPhone( ) );
		emailField = addField( "Email", plasmid.getEmail( ) );

		JButton okButton = new JButton( "OK" );
		okButton.addActionListener( new ActionListener( )
		{
			public void actionPerformed( ActionEvent e )
			{
				// The text is copied before dispose, so the caller sees the new values as soon as
				// the constructor returns.
				setPlasmidData( );
				dispose( );
			}
		} );
		JPanel buttonPanel = new JPanel( );
		buttonPanel.add( okButton );
		getContentPane( ).add( fieldPanel, BorderLayout.CENTER );
		getContentPane( ).add( buttonPanel, BorderLayout.SOUTH );
		// Enter in any field presses OK.
		getRootPane( ).setDefaultButton( okButton );
		pack( );
		setLocationRelativeTo( owner );
		// Must stay last, since for a modal dialog this call returns only after dispose.
		setVisible( true );
	}

	/**
	 * @return the plasmid with what was typed
	 */
	public Plasmid getPlasmid( )
	{
		return plasmid;
	}

	private JTextField addField( String label, String value )
	{
		JTextField field = new JTextField( value, 20 );
		JLabel fieldLabel = new JLabel( label );
		fieldLabel.setLabelFor( field );
		fieldPanel.add( fieldLabel );
		fieldPanel.add( field );
		return field;
	}

	private void setPlasmidData( )
	{
		// getText gives an empty string for a cleared field, so those properties become empty
		// strings, not null.
		plasmid.setType( typeField.getText( ) );
		plasmid.setAccessionNumber( accessionNumberField.getText( ) );
		plasmid.setMaterialType( materialTypeField.getText( ) );
		plasmid.setInstitution( institutionField.getText( ) );
		plasmid.setAddress( addressField.getText( ) );
		plasmid.setCountry( countryField.getText( ) );
		plasmid.setContactPerson( contactPersonField.getText( ) );
		plasmid.setPhone( phoneField.getText( ) );
		plasmid.setEmail( emailField.getText( ) );
	}
}
