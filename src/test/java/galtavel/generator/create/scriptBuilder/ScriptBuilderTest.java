/*
 * Exercises ScriptBuilder through ExampleScriptBuilder. It checks how appends join text with
 * spaces, quote names and literals and bracket lists. It also checks how each appended value's
 * offset and length are recorded in getAttributesPositions, including when one builder is appended
 * into another. textAt reads back the text a recorded position covers, so position checks compare
 * strings.
 */
package galtavel.generator.create.scriptBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

import galtavel.generator.create.IScriptGenerator;
import galtavel.generator.example.ExampleScriptBuilder;
import galtavel.generator.settings.GeneratorSettings;
import galtavel.generator.settings.IGeneratorSettings;

public class ScriptBuilderTest {

	/**
	 * Handed to the nested generators below, which ignore it.
	 */
	private static final IGeneratorSettings SETTINGS = new GeneratorSettings( null, true );
	/**
	 * Writes DEFAULT and the value as a quoted literal, e.g. it's gives DEFAULT 'it''s'.
	 */
	private static final IScriptGenerator<String, IGeneratorSettings> DEFAULT_GENERATOR =
	        ( value, settings ) -> new ExampleScriptBuilder().appendKeyword( "DEFAULT" ).appendLiteral( value );

	/**
	 * Throws NullPointerException when nothing was recorded under key.
	 */
	private static String textAt( ScriptBuilder builder, Object key ) {
		AttributeScriptPosition position = builder.getAttributesPositions().get( key );
		return builder.getScript().substring( position.getOffset(), position.getOffset() + position.getLength() );
	}

	@Test
	public void composesScript() throws Exception {
		ScriptBuilder builder = new ExampleScriptBuilder();
		// "order lines" contains a space, so it is quoted; shop and note match the plain-name
		// pattern and are not.
		builder.appendKeyword( "ALTER TABLE" ).appendName( "shop", "order lines" ).appendKeyword( "ADD" ).appendName( "note" );
		builder.addTypeScript( "varchar#" );
		builder.append( "it's", DEFAULT_GENERATOR, SETTINGS ).appendSemicolon();
		assertEquals( "ALTER TABLE shop.\"order lines\" ADD note VARCHAR DEFAULT 'it''s';", builder.getScript() );
		assertEquals( "ALTER TABLE shop.\"order lines\" ADD note VARCHAR DEFAULT 'it''s'", builder.removeSemicolon().getScript() );
		// A second removeSemicolon leaves the text unchanged once no semicolon ends it.
		assertEquals( "ALTER TABLE shop.\"order lines\" ADD note VARCHAR DEFAULT 'it''s'", builder.removeSemicolon().getScript() );

		ScriptBuilder list = new ExampleScriptBuilder();
		list.appendKeyword( "UNIQUE" ).appendNameList( true, "id", "line no" );
		list.appendListWithPrefix( "VALUES", true, new String[] { "1", "2" } );
		// appendNameList with brackets leaves two spaces before the list, while
		// appendListWithPrefix leaves one.
		assertEquals( "UNIQUE  (id, \"line no\") VALUES (1, 2)", list.getScript() );

		ScriptBuilder tight = new ExampleScriptBuilder();
		// With automatic spaces off, keyword and name run together as KEYk, yet appendInBrackets
		// still puts a space before the bracket.
		tight.setAutomaticSpaceInsert( false );
		tight.appendKeyword( "KEY" ).appendName( "k" ).appendInBrackets( "a" );
		assertEquals( "KEYk (a)", tight.getScript() );
	}

	@Test
	public void recordsPositions() throws Exception {
		String column = "line no";
		ScriptBuilder inner = new ExampleScriptBuilder().appendName( column );
		// A name's position covers its quoted form, quotes included.
		assertEquals( "\"line no\"", textAt( inner, column ) );

		String keyword = "ADD";
		ScriptBuilder outer = new ExampleScriptBuilder().append( "ALTER" ).append( keyword );
		outer.append( inner );
		// Inner positions are shifted by the outer text plus the joining space: "ALTER ADD" is 9
		// characters, plus 1 gives 10.
		assertEquals( 10, outer.getAttributesPositions().get( column ).getOffset() );
		assertEquals( "\"line no\"", textAt( outer, column ) );

		// The key "ADD" already has a position, and the later DROP does not replace it: ADD stays
		// at offset 6.
		outer.append( "DROP", keyword );
		assertEquals( 6, outer.getAttributesPositions().get( keyword ).getOffset() );
		assertEquals( "ADD", textAt( outer, keyword ) );
	}

	@Test
	public void spansCoverWhatTheyWrap() throws Exception {
		ScriptBuilder builder = new ExampleScriptBuilder().appendKeyword( "CHECK" );
		Object check = new Object();
		builder.appendInBrackets( "a > 0", check );
		// The bracket span includes the space written before the bracket.
		assertEquals( " (a > 0)", textAt( builder, check ) );
		List<String> values = List.of( "x", "y" );
		builder.appendListWithPrefix( "IN", true, values );
		// The list span covers its prefix, and each item gets its own position as well.
		assertEquals( "IN (x, y)", textAt( builder, values ) );
		assertEquals( "y", textAt( builder, values.get( 1 ) ) );
		String literal = "it's";
		builder.appendLiteralWithPrefix( "COMMENT", literal );
		assertEquals( "COMMENT 'it''s'", textAt( builder, literal ) );
	}

	@Test
	public void nestedPositionIsKeptOverTheWholeSpan() throws Exception {
		String name = "n";
		ScriptBuilder nested = new ExampleScriptBuilder().appendKeyword( "CONSTRAINT" ).appendName( name );
		ScriptBuilder builder = new ExampleScriptBuilder().appendKeyword( "ADD" ).append( nested, name );
		assertEquals( "n", textAt( builder, name ) );
		Object other = new Object();
		builder.append( new ExampleScriptBuilder().appendKeyword( "NOT NULL" ), other );
		assertEquals( "NOT NULL", textAt( builder, other ) );
	}

	@Test
	public void emptyNestedScriptInBracketsAddsNothing() throws Exception {
		ScriptBuilder builder = new ExampleScriptBuilder().appendKeyword( "KEY" );
		// An empty generated script appends nothing and records no position.
		builder.appendInBracketsIfNotEmpty( "", ( value, settings ) -> new ExampleScriptBuilder(), SETTINGS );
		assertEquals( "KEY", builder.getScript() );
		assertNull( builder.getAttributesPositions().get( "" ) );
		builder.appendInBracketsIfNotEmpty( new String( "a" ), DEFAULT_GENERATOR, SETTINGS );
		assertEquals( "KEY  (DEFAULT 'a')", builder.getScript() );
		assertFalse( builder.isEmpty() );
	}

	@Test
	public void booleanAppendsWriteOnlyForTheirValue() {
		// appendBooleanTrue writes only on true, and appendBooleanFalse only on false.
		ScriptBuilder off = new ExampleScriptBuilder().appendKeyword( "CREATE" );
		off.appendBooleanTrue( "OR REPLACE", false ).appendBooleanFalse( "NOFORCE", true );
		assertEquals( "CREATE", off.getScript() );
		ScriptBuilder on = new ExampleScriptBuilder().appendKeyword( "CREATE" );
		on.appendBooleanTrue( "OR REPLACE", true ).appendBooleanFalse( "NOFORCE", false );
		assertEquals( "CREATE OR REPLACE NOFORCE", on.getScript() );
	}
}
