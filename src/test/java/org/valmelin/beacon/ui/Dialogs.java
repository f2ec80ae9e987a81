package org.valmelin.beacon.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Answers modal dialogs from a second thread, as a person would: each step waits for the showing
 * window it knows, acts on it on the event thread, then waits for it to close.
 */
public class Dialogs
{
	/**
	 * A step pairs a test that recognises its window by some component inside it with the action
	 * run on that window.
	 */
	public static class Step
	{
		public final Predicate<Component> knows;
		public final Consumer<Window> act;

		public Step( Predicate<Component> knows, Consumer<Window> act )
		{
			this.knows = knows;
			this.act = act;
		}
	}

	/**
	 * Runs the steps in order; the future completes when the last window has closed.
	 */
	public static CompletableFuture<Void> answer( Step... steps )
	{
		CompletableFuture<Void> done = new CompletableFuture<>( );
		Thread thread = new Thread( ( ) -> {
			try
			{
				for( Step step : steps )
				{
					Window window = null;
					// There is no limit here: if no showing window ever matches, the future never
					// completes.
					while( window == null )
					{
						Thread.sleep( 50 );
						// If several showing windows match, the last one in getWindows order is
						// used.
						for( Window w : Window.getWindows( ) )
							if( w.isShowing( ) && find( w, step.knows ) != null )
								window = w;
					}
					Window shown = window;
					// a person reads the window first; the window's own shown events run meanwhile
					Thread.sleep( 300 );
					// The action runs on the event thread. An exception from it comes back wrapped
					// by invokeAndWait and fails the future.
					SwingUtilities.invokeAndWait( ( ) -> step.act.accept( shown ) );
					// Waiting for the close keeps the next step from matching this same window
					// while it is still showing.
					while( shown.isShowing( ) )
						Thread.sleep( 50 );
				}
				done.complete( null );
			}
			catch( Throwable e )
			{
				done.completeExceptionally( e );
			}
		} );
		// A daemon thread left waiting does not keep the JVM alive after the tests.
		thread.setDaemon( true );
		thread.start( );
		return done;
	}

	public static Component find( Component component, Predicate<Component> test )
	{
		List<Component> found = findAll( component, test );
		return found.isEmpty( ) ? null : found.get( 0 );
	}

	/**
	 * The search is depth-first, testing the component before its children, so find returns the
	 * outermost, earliest match or null.
	 */
	public static List<Component> findAll( Component component, Predicate<Component> test )
	{
		List<Component> found = new ArrayList<>( );
		if( test.test( component ) )
			found.add( component );
		if( component instanceof Container )
			for( Component child : ( ( Container ) component ).getComponents( ) )
				found.addAll( findAll( child, test ) );
		return found;
	}

	public static Predicate<Component> button( String text )
	{
		return c -> c instanceof AbstractButton && text.equals( ( ( AbstractButton ) c ).getText( ) );
	}

	/**
	 * The window must hold a button with exactly this text, or this throws.
	 */
	public static void click( Window window, String text )
	{
		( ( AbstractButton ) find( window, button( text ) ) ).doClick( );
	}

	/**
	 * Presses the button of that text in the window that has it.
	 */
	public static Step press( String text )
	{
		return new Step( button( text ), w -> click( w, text ) );
	}

	/**
	 * Types the user and password into the password dialog and presses OK.
	 */
	public static Step password( String user, String password )
	{
		return new Step( c -> c instanceof JPasswordField, w -> {
			( ( JTextField ) find( w, c -> c instanceof JTextField && !( c instanceof JPasswordField ) ) ).setText( user );
			( ( JPasswordField ) find( w, c -> c instanceof JPasswordField ) ).setText( password );
			click( w, "OK" );
		} );
	}

	/**
	 * Types the file's path into the file dialog and approves it, or cancels it when file is null.
	 */
	public static Step file( File file )
	{
		return new Step( c -> c instanceof JFileChooser, w -> {
			JFileChooser chooser = ( JFileChooser ) find( w, c -> c instanceof JFileChooser );
			// Cancel is found by the look and feel's default cancel text. A path goes into the
			// chooser's first text field.
			if( file == null )
				click( w, UIManager.getString( "FileChooser.cancelButtonText" ) );
			else
			{
				( ( JTextField ) find( chooser, c -> c instanceof JTextField ) ).setText( file.getPath( ) );
				// The approve text is read from the chooser's UI because it differs between open
				// and save dialogs.
				click( w, chooser.getUI( ).getApproveButtonText( chooser ) );
			}
		} );
	}

	/**
	 * Types the text into the table's cell, as into its editor.
	 */
	public static void type( JTable table, int row, int column, String text )
	{
		// Opening the editor first gives a text field to type into, which the cast requires.
		// stopCellEditing then commits the text to the model.
		table.editCellAt( row, column );
		( ( JTextField ) table.getEditorComponent( ) ).setText( text );
		table.getCellEditor( ).stopCellEditing( );
	}
}
