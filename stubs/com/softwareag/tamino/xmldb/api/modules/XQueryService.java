// Stand-in for Tamino's com.softwareag.tamino.xmldb.api.modules.XQueryService (the Tamino server is not to be had): runs Tamino's XQuery on a folder collection through Saxon-HE.
package com.softwareag.tamino.xmldb.api.modules;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.saxon.s9api.ExtensionFunction;
import net.sf.saxon.s9api.ItemType;
import net.sf.saxon.s9api.OccurrenceIndicator;
import net.sf.saxon.s9api.QName;
import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.SequenceType;
import net.sf.saxon.s9api.XdmAtomicValue;
import net.sf.saxon.s9api.XdmItem;
import net.sf.saxon.s9api.XdmNode;
import net.sf.saxon.s9api.XdmValue;

import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.XMLDBException;

import xmldb.folder.FolderCollection;
import xmldb.folder.FolderResourceSet;
import xmldb.folder.FolderService;

public class XQueryService extends FolderService
{
	private static final String TAMINO_FUNCTIONS = "http://namespaces.softwareag.com/tamino/TaminoFunction";
	private static final Pattern NAMESPACE_DECLARATION = Pattern.compile( "(declare\\s+namespace\\s+[\\w.-]+\\s*=\\s*\"[^\"]*\")(?!\\s*;)" );
	private static final Pattern WORD = Pattern.compile( "[\\p{L}\\p{N}]+" );
	private static final SequenceType NODES = SequenceType.makeSequenceType( ItemType.ANY_NODE, OccurrenceIndicator.ZERO_OR_MORE );

	public XQueryService( FolderCollection collection )
	{
		super( "XQueryService", collection );
		processor.registerExtensionFunction( new Function( "http://www.w3.org/2005/xpath-functions", "input", NODES, new SequenceType[ 0 ] )
		{
			public XdmValue call( XdmValue[] arguments ) throws SaxonApiException
			{
				String[] ids = XQueryService.this.collection.listResources();
				List documents = new ArrayList();
				for ( int i = 0; i < ids.length; i++ )
				{
					documents.add( getDocument( ids[ i ] ) );
				}
				return new XdmValue( documents );
			}
		} );
		processor.registerExtensionFunction( new Function( TAMINO_FUNCTIONS, "getInoId", SequenceType.makeSequenceType( ItemType.STRING, OccurrenceIndicator.ONE ),
				new SequenceType[] { SequenceType.makeSequenceType( ItemType.ANY_NODE, OccurrenceIndicator.ONE ) } )
		{
			public XdmValue call( XdmValue[] arguments )
			{
				String name = new File( ( ( XdmNode ) arguments[ 0 ].itemAt( 0 ) ).getRoot().getDocumentURI() ).getName();
				return new XdmAtomicValue( name.substring( 0, name.lastIndexOf( '.' ) ) );
			}
		} );
		processor.registerExtensionFunction( new Function( TAMINO_FUNCTIONS, "containsText", SequenceType.makeSequenceType( ItemType.BOOLEAN, OccurrenceIndicator.ONE ),
				new SequenceType[] { NODES, SequenceType.makeSequenceType( ItemType.STRING, OccurrenceIndicator.ONE ) } )
		{
			public XdmValue call( XdmValue[] arguments )
			{
				List words = getWords( arguments[ 1 ].itemAt( 0 ).getStringValue() );
				for ( XdmItem node : arguments[ 0 ] )
				{
					if ( Collections.indexOfSubList( getWords( node.getStringValue() ), words ) != -1 )
					{
						return new XdmAtomicValue( true );
					}
				}
				return new XdmAtomicValue( false );
			}
		} );
	}

	/**
	 * @param query
	 *            XQuery, whose prologue declarations may come without semicolons
	 * @return one resource for each item of the result, holding its XML text
	 */
	public ResourceSet query( String query ) throws XMLDBException
	{
		ResourceSet results = new FolderResourceSet();
		try
		{
			String statement = NAMESPACE_DECLARATION.matcher( query ).replaceAll( "$1;" );
			addResults( processor.newXQueryCompiler().compile( statement ).load().evaluate(), null, results );
		} catch ( SaxonApiException e )
		{
			throw vendorError( e );
		}
		return results;
	}

	/**
	 * @return the words of the text in lower case, as Tamino's text search sees them
	 */
	private static List getWords( String text )
	{
		List words = new ArrayList();
		Matcher matcher = WORD.matcher( text.toLowerCase() );
		while ( matcher.find() )
		{
			words.add( matcher.group() );
		}
		return words;
	}

	private abstract static class Function implements ExtensionFunction
	{
		private final QName name;
		private final SequenceType resultType;
		private final SequenceType[] argumentTypes;

		Function( String namespace, String localName, SequenceType resultType, SequenceType[] argumentTypes )
		{
			this.name = new QName( namespace, localName );
			this.resultType = resultType;
			this.argumentTypes = argumentTypes;
		}

		public QName getName()
		{
			return name;
		}

		public SequenceType getResultType()
		{
			return resultType;
		}

		public SequenceType[] getArgumentTypes()
		{
			return argumentTypes;
		}
	}
}
