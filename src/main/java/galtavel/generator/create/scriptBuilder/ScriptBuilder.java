/*
 * Builds script text piece by piece in a StringBuilder and records, for each appended value, where
 * its text landed as an offset and length in an identity-keyed map. Most append methods first call
 * appendSpace, then note the current length as the offset, then write text and store the span
 * under the object passed as the attribute. When one builder's output is copied into another,
 * addAttrPositions shifts the copied spans by the receiver's length at that moment, so it must run
 * before the copied text is appended. Subclasses supply date formatting, name quoting and type
 * lookup through three abstract helpers.
 */
package galtavel.generator.create.scriptBuilder;

import com.dell.toad.common.util.EnumHelper;
import com.dell.toad.common.util.collection.HighOrderFunctions;
import com.dell.toad.common.util.collection.ListUtil;
import com.dell.toad.common.util.string.Str;
import com.dell.galtavel.dbmodel.api.EnumWrapper;
import com.dell.galtavel.dbmodel.api.INamedObject;
import com.dell.galtavel.dbmodel.api.IObject;
import com.dell.galtavel.dbmodel.api.KeyWord;
import com.dell.galtavel.model.AbstractDataTypeHelper;
import com.dell.galtavel.model.ITextHelper;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Arrays;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import galtavel.generator.create.IScriptGenerator;
import galtavel.generator.create.exceptions.ValueMissingException;
import galtavel.generator.settings.IGeneratorSettings;

/**
 * Base builder whose subclasses provide the text and type helpers; every append returns this so
 * calls can be chained.
 */
public abstract class ScriptBuilder {

	// Keyed by identity, so equal strings appended at different places keep their own positions
	private final Map<Object, AttributeScriptPosition> attributesPositions;
	/**
	 * Protected so subclasses can write to it directly, but text written that way gets no entry in
	 * the positions map.
	 */
	protected final StringBuilder script;
	/**
	 * Starts true; while false, appendSpace writes nothing, including the spaces inside prefix and
	 * suffix handling.
	 */
	private boolean automaticSpaceInsert = true;

	public ScriptBuilder() {
		this("");
	}

	/**
	 * The initial text is kept, but no position is recorded for it, so the map starts empty.
	 */
	public ScriptBuilder( String string ) {
		this.script = new StringBuilder( string );
		this.attributesPositions = new IdentityHashMap<Object, AttributeScriptPosition>();
	}

	
	/**
	 * Uses the current script length as the offset, so it must be called before the text is
	 * appended: with the script at length 7, recording then appending "NOT" gives offset 7, length
	 * 3.
	 */
	public void addAttrPosition( Object val, int length ) {
		addAttrPosition( val, script.length(), length );
	}

	/**
	 * A key already present keeps its first span; the new one is dropped after a stack trace is
	 * printed, and no exception reaches the caller.
	 */
	public void addAttrPosition( Object val, int offset, int length ) {
		if ( ! attributesPositions.containsKey( val ) ) {
			attributesPositions.put( val, new AttributeScriptPosition( offset, length ) );
		} else {
			new IllegalArgumentException( "Attribute position already exists" ).printStackTrace();
		}
	}
	
	/**
	 * Each span from the other builder is moved by this builder's current length, e.g. a key at
	 * offset 3 in the other builder lands at 13 when this script holds 10 characters. Uses put, so
	 * an existing key here is overwritten without the duplicate check.
	 */
	public void addAttrPositions( ScriptBuilder builder ) {
		int len = this.script.length();
		for ( Object key : builder.getAttributesPositions().keySet() ) {
			AttributeScriptPosition attributeScriptPosition = builder.getAttributesPositions().get( key );
			attributesPositions.put( key,
					new AttributeScriptPosition( len + attributeScriptPosition.getOffset(), attributeScriptPosition.getLength() ) );
		}
	}

	/**
	 * Looks the type up by name, takes its SQL generating name with every '#' removed, and records
	 * the span under the typeName string rather than the written text.
	 */
	public void addTypeScript( String typeName ) {
		String name = this.getTypeHelper().getType( typeName ).getSqlGeneratingName().replaceAll( "#", "" );
		this.append( name, typeName );
	}

	public ScriptBuilder append( BigDecimal val ) {
		return append( val.toString(), val );
	}

	public ScriptBuilder append( Date date ) {
		return append( this.getDateScript( date ), date );
	}

	/**
	 * Writes a space, then the enum text with no further space, via appendEnumAsSuffix.
	 */
	public <T extends Enum<?>> ScriptBuilder append( EnumWrapper<T> enumWrapper ) {
		this.appendSpace();
		return this.appendEnumAsSuffix( enumWrapper );
	}

	public ScriptBuilder append( ScriptBuilder builder ) {
		this.appendSpace();
		this.addAttrPositions( builder );
		this.script.append( builder.getScript() );
		return this;
	}

	/**
	 * The attribute is added only when the copied spans do not already contain it, which avoids
	 * the duplicate warning when the inner builder recorded the same object. Example: this script
	 * at length 10 after the space and an inner script of 6 characters give the attribute offset
	 * 10, length 6.
	 */
	public ScriptBuilder append( ScriptBuilder builder, Object attribute ) {
		this.appendSpace();
		int offset = this.script.length();
		this.addAttrPositions( builder );
		this.script.append( builder.getScript() );
		if ( ! attributesPositions.containsKey( attribute ) ) {
			this.addAttrPosition( attribute, offset, builder.getScript().length() );
		}
		return this;
	}

	public ScriptBuilder append( String str ) {
		return this.append( str, str );
	}

	/**
	 * An empty string writes no space, yet still records a zero-length span at the current end.
	 */
	public ScriptBuilder append( String str, Object attribute ) {
		if ( ! Str.isEmpty( str ) ) {
			this.appendSpace();
		}
		this.addAttrPosition( attribute, str.length() );
		this.script.append( str );
		return this;
	}

	public <T, S extends IGeneratorSettings> ScriptBuilder append( T object,
	        IScriptGenerator<T, S> generator, S settings ) throws ValueMissingException {
		return this.append( generator.getScript( object, settings ), object );
	}

	/**
	 * The space is written only when the flag is false, i.e. only when the text will actually
	 * appear.
	 */
	public ScriptBuilder appendBooleanFalse( String str, Boolean attribute ) {
		if ( ! attribute ) {
			this.appendSpace();
		}
		return this.appendBooleanFalseWithoutSpace( str, attribute );
	}

	/**
	 * When the flag is true an empty string is written, so the attribute still gets a span, with
	 * length 0, at the current end.
	 */
	public ScriptBuilder appendBooleanFalseWithoutSpace( String str, Boolean attribute ) {
		String s = attribute ? new String() : str;
		this.addAttrPosition( attribute, s.length() );
		this.script.append( s );
		return this;
	}

	/**
	 * Mirror of appendBooleanFalse: the space is written only when the flag is true.
	 */
	public ScriptBuilder appendBooleanTrue( String str, Boolean attribute ) {
		if ( attribute ) {
			this.appendSpace();
		}
		return this.appendBooleanTrueWithoutSpace( str, attribute );
	}

	public ScriptBuilder appendBooleanTrueWithoutSpace( String str, Boolean attribute ) {
		String s = attribute ? str : new String();
		this.addAttrPosition( attribute, s.length() );
		this.script.append( s );
		return this;
	}

	/**
	 * The key is a fresh String object, so in the identity map each colon gets its own entry; a
	 * shared literal would hit the duplicate branch from the second colon on. The comma, dot,
	 * bracket and semicolon methods follow the same pattern.
	 */
	public ScriptBuilder appendColon() {
		this.addAttrPosition( new String( ":" ), 1 );
		this.script.append( ":" );
		return this;
	}

	public ScriptBuilder appendComma() {
		this.addAttrPosition( new String( ", " ), 2 );
		this.script.append( ", " );
		return this;
	}

	public ScriptBuilder appendDot() {
		this.addAttrPosition( new String( "." ), 1 );
		this.script.append( "." );
		return this;
	}

	/**
	 * Records a zero-length span at the current end without writing text, so the attribute can
	 * still be looked up.
	 */
	public ScriptBuilder appendEmpty( Object attribute ) {
		this.addAttrPosition( attribute, 0 );
		return this;
	}

	public <T extends Enum<?>> ScriptBuilder appendEnumAsSuffix( EnumWrapper<T> enumWrapper ) {
		String enumToString = new String( enumWrapper.getScript() );
		this.addAttrPosition( enumWrapper, enumToString.length() );
		this.script.append( enumToString );
		return this;
	}

	/**
	 * Writes the enum text without recording any position; the EnumWrapper overload below does the
	 * same.
	 */
	public ScriptBuilder appendEnumKeyword( Enum<?> enumm ) {
		this.appendSpace();
		this.script.append( EnumHelper.enumToString( enumm ) );
		return this;
	}

	public ScriptBuilder appendEnumKeyword( EnumWrapper<?> enumm ) {
		this.appendSpace();
		this.script.append( new String( enumm.getScript() ) );
		return this;
	}

	public ScriptBuilder appendInBrackets( BigDecimal value ) {
		return this.appendInBrackets( value.toString(), value );
	}

	/**
	 * No span is recorded for the bracketed whole, only the shifted inner spans and the two
	 * brackets.
	 */
	public ScriptBuilder appendInBrackets( ScriptBuilder builder ) {
		this.appendSpace();
		this.appendLeftBracket();
		this.addAttrPositions( builder );
		this.script.append( builder.getScript() );
		this.appendRightBracket();
		return this;
	}

	/**
	 * The span starts after the leading space and ends after the closing bracket. If the inner
	 * builder already holds the attribute, its shifted inner span stays and this outer span is
	 * dropped with a printed stack trace.
	 */
	public ScriptBuilder appendInBrackets( ScriptBuilder builder, Object attribute ) {
		this.appendSpace();
		int offset = this.script.length();
		this.appendLeftBracket();
		this.addAttrPositions( builder );
		this.script.append( builder.getScript() );
		this.appendRightBracket();
		this.addAttrPosition( attribute, offset, this.script.length() - offset );
		return this;
	}

	public ScriptBuilder appendInBrackets( String string ) {
		return this.appendInBrackets( string, string );
	}

	/**
	 * The span covers " (", the value and ")", so its length is the value length plus 3; "a" gives
	 * 4.
	 */
	public ScriptBuilder appendInBrackets( String value, Object attribute ) {
		this.appendSpace();
		int offset = this.script.length();
		this.appendLeftBracket();
		this.script.append( value );
		this.appendRightBracket();
		this.addAttrPosition( attribute, offset, this.script.length() - offset );
		return this;
	}

	public <T, G extends IGeneratorSettings> ScriptBuilder appendInBrackets( T object,
	        IScriptGenerator<T, G> scriptGenerator, G settings ) throws ValueMissingException {
		this.appendSpace();
		int offset = this.script.length();
		this.appendLeftBracket();
		ScriptBuilder sb = scriptGenerator.getScript( object, settings );
		this.addAttrPositions( sb );
		this.script.append( sb.getScript() );
		this.appendRightBracket();
		this.addAttrPosition( object, offset, this.script.length() - offset );
		return this;
	}

	/**
	 * The generator runs before anything is written; an empty result adds no space, brackets or
	 * position at all.
	 */
	public <T, G extends IGeneratorSettings> ScriptBuilder appendInBracketsIfNotEmpty( T object,
	        IScriptGenerator<T, G> scriptGenerator, G settings ) throws ValueMissingException {
		ScriptBuilder sb = scriptGenerator.getScript( object, settings );
		if ( ! sb.isEmpty() ) {
			this.appendSpace();
			int offset = this.script.length();
			this.appendLeftBracket();
			this.addAttrPositions( sb );
			this.script.append( sb.getScript() );
			this.appendRightBracket();
			this.addAttrPosition( object, offset, this.script.length() - offset );
		}
		return this;
	}

	public ScriptBuilder appendInBracketsWithPrefix( String prefix, String string ) {
		return this.appendInBracketsWithPrefix( prefix, string, string );
	}

	/**
	 * The prefix goes in without a trailing space because the left bracket brings its own leading
	 * space. The span covers prefix through closing bracket.
	 */
	public ScriptBuilder appendInBracketsWithPrefix( String prefix, String string, Object attribute ) {
		this.appendSpace();
		int offset = this.script.length();
		this.appendPrefix( prefix, false );
		this.appendLeftBracket();
		this.script.append( string );
		this.appendRightBracket();
		this.addAttrPosition( attribute, offset, this.script.length() - offset );
		return this;
	}

	/**
	 * The inner spans are shifted after the opening quote is written, so they point past the
	 * quote; no span is recorded for the quoted whole.
	 */
	public ScriptBuilder appendInQuotes( ScriptBuilder builder ) {
		this.appendSpace();
		this.script.append( this.getTextHelper().getQuotation() );
		this.addAttrPositions( builder );
		this.script.append( builder.getScript() );
		this.script.append( this.getTextHelper().getQuotation() );
		return this;
	}

	/**
	 * Keyed by the text object; the span includes both quotation marks.
	 */
	public ScriptBuilder appendInQuotes( String text ) {
		this.appendSpace();
		int offset = this.script.length();
		this.script.append( this.getTextHelper().getQuotation() );
		this.script.append( text );
		this.script.append( this.getTextHelper().getQuotation() );
		this.addAttrPosition( text, offset, this.script.length() - offset );
		return this;
	}

	/**
	 * Writes the keyword with no position entry, unlike appendUniqueKeyword which keys the text by
	 * its KeyWord object.
	 */
	public ScriptBuilder appendKeyword( String str ) {
		this.appendSpace();
		this.script.append( str );
		return this;
	}

	public ScriptBuilder appendUniqueKeyword( KeyWord keyword ) {
		this.appendSpace();
		this.appendWithoutSpace( keyword.getValue(), keyword );
		return this;
	}

	/**
	 * The bracket text starts with a space, and appendSpace does not add one after the '(' it ends
	 * with.
	 */
	public ScriptBuilder appendLeftBracket() {
		this.addAttrPosition( new String( " (" ), 2 );
		this.script.append( " (" );
		return this;
	}

	public ScriptBuilder appendList( boolean inBrackets, Collection<String> values ) {
		return this.appendListWithPrefix( null, inBrackets, values );
	}

	public ScriptBuilder appendList( boolean inBrackets, IObject... objects ) {
		return this.appendListWithPrefix( null, inBrackets, objects );
	}

	public <T, G extends IGeneratorSettings> ScriptBuilder appendList( boolean inBrackets, IScriptGenerator<T, G> scriptGenerator,
	        G settings, Collection<T> objects ) throws ValueMissingException {
		return this.appendListWithPrefix( null, inBrackets, scriptGenerator, settings, objects );
	}

	public <T, G extends IGeneratorSettings> ScriptBuilder appendList( boolean inBrackets, IScriptGenerator<T, G> scriptGenerator,
	        G settings, T... objects ) throws ValueMissingException {
		return this.appendList( inBrackets, scriptGenerator, settings, Arrays.asList( objects ) );
	}

	/**
	 * Copies each builder's text and shifted spans, separating them with ", "; no span is recorded
	 * for the list as a whole. An empty list writes only the brackets, if requested.
	 */
	public ScriptBuilder appendList( boolean inBrackets, List<ScriptBuilder> builders ) {
		this.appendSpace();
		if ( inBrackets ) {
			this.appendLeftBracket();
		}
		for ( Iterator<ScriptBuilder> it = builders.iterator(); it.hasNext(); ) {
			ScriptBuilder sb = it.next();
			this.addAttrPositions( sb );
			this.script.append( sb.getScript() );
			if ( it.hasNext() ) {
				this.appendComma();
			}
		}
		if ( inBrackets ) {
			this.appendRightBracket();
		}
		return this;
	}

	public ScriptBuilder appendList( boolean inBrackets, String[] values ) {
		return this.appendListWithPrefix( null, inBrackets, values );
	}

	/**
	 * A space follows the prefix only without brackets. With prefix "IN", values a and b and
	 * brackets, the span is "IN (a, b)", length 9; without brackets it is "IN a, b", length 7.
	 * Each value is keyed by its own string, the whole by the collection.
	 */
	public ScriptBuilder appendListWithPrefix( String prefix, boolean inBrackets, Collection<String> values ) {
		this.appendSpace();
		int offset = this.script.length();
		this.appendPrefix( prefix, ! inBrackets );
		if ( inBrackets ) {
			this.appendLeftBracket();
		}
		for ( Iterator<String> it = values.iterator(); it.hasNext(); ) {
			String next = it.next();
			this.addAttrPosition( next, next.length() );
			this.script.append( next );
			if ( it.hasNext() ) {
				this.appendComma();
			}
		}
		if ( inBrackets ) {
			this.appendRightBracket();
		}
		this.addAttrPosition( values, offset, this.script.length() - offset );
		return this;
	}

	/**
	 * Each element is written as its converted script name and keyed by that converted string, not
	 * by the object; the whole list is keyed by the array.
	 */
	public ScriptBuilder appendListWithPrefix( String prefix, boolean inBrackets, IObject... objects ) {
		this.appendSpace();
		int offset = this.script.length();
		this.appendPrefix( prefix, ! inBrackets );
		if ( inBrackets ) {
			this.appendLeftBracket();
		}
		for ( int i = 0; i < objects.length; i++ ) {
			String name = this.getTextHelper().makeScriptName( objects[i].getName() );
			this.addAttrPosition( name, name.length() );
			this.script.append( name );
			if ( i < objects.length - 1 ) {
				this.appendComma();
			}
		}
		if ( inBrackets ) {
			this.appendRightBracket();
		}
		this.addAttrPosition( objects, offset, this.script.length() - offset );
		return this;
	}

	/**
	 * Each element's generated spans are shifted first, then the element itself is keyed unless
	 * the generator already recorded it. Reading o after addAttrPositions is fine because that
	 * call writes no text.
	 */
	public <T, G extends IGeneratorSettings> ScriptBuilder appendListWithPrefix( String prefix, boolean inBrackets,
	        IScriptGenerator<T, G> scriptGenerator, G settings, Collection<T> objects ) throws ValueMissingException {
		this.appendSpace();
		int offset = this.script.length();
		this.appendPrefix( prefix, ! inBrackets );
		if ( inBrackets ) {
			this.appendLeftBracket();
		}
		for ( Iterator<T> it = objects.iterator(); it.hasNext(); ) {
			T next = it.next();
			ScriptBuilder sb = scriptGenerator.getScript( next, settings );
			this.addAttrPositions( sb );
			int o = this.script.length();
			this.script.append( sb.getScript() );
			if ( ! attributesPositions.containsKey( next ) ) {
				this.addAttrPosition( next, o, sb.getScript().length() );
			}
			if ( it.hasNext() ) {
				this.appendComma();
			}
		}
		if ( inBrackets ) {
			this.appendRightBracket();
		}
		this.addAttrPosition( objects, offset, this.script.length() - offset );
		return this;
	}

	/**
	 * The list span is keyed by the list that Arrays.asList creates here, not by the caller's
	 * array.
	 */
	public <T, G extends IGeneratorSettings> ScriptBuilder appendListWithPrefix( String prefix, boolean inBrackets,
	        IScriptGenerator<T, G> scriptGenerator, G settings, T... objects ) throws ValueMissingException {

		return this.appendListWithPrefix( prefix, inBrackets, scriptGenerator, settings, Arrays.asList( objects ) );
	}

	/**
	 * Same as above: the recorded key is the new list wrapper, not the array passed in.
	 */
	public ScriptBuilder appendListWithPrefix( String prefix, boolean inBrackets, String[] values ) {
		return this.appendListWithPrefix( prefix, inBrackets, Arrays.asList( values ) );
	}

	public ScriptBuilder appendLiteral( String literal ) {
		return this.appendLiteralWithPrefix( null, literal );
	}

	/**
	 * The span is keyed by the unquoted literal but covers prefix, separating space and the quoted
	 * text built by the text helper.
	 */
	public ScriptBuilder appendLiteralWithPrefix( String prefix, String literal ) {
		this.appendSpace();
		int offset = this.script.length();
		this.appendPrefix( prefix, true );
		String quotedLiteral = this.getTextHelper().makeQuotedLiteral( literal );
		this.script.append( quotedLiteral );
		this.addAttrPosition( literal, offset, this.script.length() - offset );
		return this;
	}

	/**
	 * Joins the parts with dots, keying each converted part under its original string. At least
	 * one name is required; an empty array fails at names[0].
	 */
	public ScriptBuilder appendName( String... names ) {
		this.appendSpace();
		String name = this.getTextHelper().makeScriptName( names[0] );
		this.addAttrPosition( names[0], name.length() );
		this.script.append( name );
		for ( int i = 1; i < names.length; i++ ) {
			this.appendDot();
			name = this.getTextHelper().makeScriptName( names[i] );
			this.addAttrPosition( names[i], name.length() );
			this.script.append( name );
		}
		return this;
	}

	/**
	 * No space is written before the bracket, and the one appendName would add is skipped because
	 * the script then ends with '('.
	 */
	public ScriptBuilder appendNameInBrackets( String... names ) {
		this.appendLeftBracket();
		this.appendName( names );
		this.appendRightBracket();
		return this;
	}

	/**
	 * Every appendNameList overload and both name-list-with-prefix conversions funnel into the
	 * String varargs version below.
	 */
	public ScriptBuilder appendNameList( boolean inBrackets, Collection<INamedObject> values ) {
		return this.appendNameList( inBrackets, ListUtil.listToArray( values, INamedObject.class ) );
	}

	public ScriptBuilder appendNameList( boolean inBrackets, INamedObject... values ) {
		return this.appendNameList( inBrackets, ListUtil.map( values, String.class, new HighOrderFunctions.Map<INamedObject, String>() {
			@Override
			protected String map( INamedObject item ) {
				return item.getName();
			}
		} ) );
	}

	public ScriptBuilder appendNameList( boolean inBrackets, IObject... values ) {
		return this.appendNameList( inBrackets,
		        ListUtil.map( values, String.class, new HighOrderFunctions.Map<IObject, String>() {
			        @Override
			        protected String map( IObject item ) {
				        return item.getName();
			        }
		        } ) );
	}

	public ScriptBuilder appendNameList( boolean inBrackets, List<String> names ) {
		return this.appendNameList( inBrackets, ListUtil.listToArray( names, String.class ) );
	}

	public ScriptBuilder appendNameList( boolean inBrackets, String... names ) {
		return this.appendNameListWithPrefix( null, inBrackets, names );
	}

	public ScriptBuilder appendNameListWithPrefix( String prefix, boolean inBrackets, Collection<String> values ) {
		return this.appendNameListWithPrefix( prefix, inBrackets, ListUtil.listToArray( values, String.class ) );
	}

	public ScriptBuilder appendNameListWithPrefix( String prefix, boolean inBrackets, IObject... values ) {
		return this.appendNameListWithPrefix( prefix, inBrackets,
		        ListUtil.map( values, String.class, new HighOrderFunctions.Map<IObject, String>() {
			        @Override
			        protected String map( IObject item ) {
				        return item.getName();
			        }
		        } ) );
	}

	/**
	 * Names are converted by the text helper, each keyed by its original string; the whole list is
	 * keyed by the array received here, which for the collection and object overloads is a newly
	 * built array.
	 */
	public ScriptBuilder appendNameListWithPrefix( String prefix, boolean inBrackets, String... values ) {
		this.appendSpace();
		int offset = this.script.length();
		this.appendPrefix( prefix, ! inBrackets );
		if ( inBrackets ) {
			this.appendLeftBracket();
		}
		for ( Iterator<String> it = Arrays.asList( values ).iterator(); it.hasNext(); ) {
			String name = it.next();
			String scriptName = this.getTextHelper().makeScriptName( name );
			this.addAttrPosition( name, scriptName.length() );
			this.script.append( scriptName );
			if ( it.hasNext() ) {
				this.appendComma();
			}
		}
		if ( inBrackets ) {
			this.appendRightBracket();
		}
		this.addAttrPosition( values, offset, this.script.length() - offset );
		return this;
	}

	public ScriptBuilder appendNameWithPrefix( String prefix, String name ) {
		return this.appendNameWithPrefixAndSuffix( prefix, name, null );
	}

	/**
	 * The span is keyed by the unconverted name and covers prefix, converted name and suffix, each
	 * separated by a space when present.
	 */
	public ScriptBuilder appendNameWithPrefixAndSuffix( String prefix, String name, String suffix ) {
		this.appendSpace();
		int offset = this.script.length();
		this.appendPrefix( prefix, true );
		this.script.append( this.getTextHelper().makeScriptName( name ) );
		this.appendSuffix( suffix, true );
		this.addAttrPosition( name, offset, this.script.length() - offset );
		return this;
	}

	/**
	 * No space and no position; a later appendSpace will still add a space after the line break.
	 */
	public ScriptBuilder appendNewLine() {
		this.script.append( Str.NEW_LINE );
		return this;
	}

	/**
	 * Callers pass null when there is no prefix; in that case nothing, not even the space, is
	 * written.
	 */
	public ScriptBuilder appendPrefix( String prefix, boolean withSpace ) {
		if ( ! Str.isEmpty( prefix ) ) {
			this.script.append( prefix );
			if ( withSpace ) {
				appendSpace();
			}
		}
		return this;
	}

	public ScriptBuilder appendRightBracket() {
		addAttrPosition( new String( ")" ), 1 );
		this.script.append( ")" );
		return this;
	}

	public ScriptBuilder appendSemicolon() {
		this.addAttrPosition( new String( ";" ), 1 );
		this.script.append( ";" );
		return this;
	}

	public ScriptBuilder appendSpace() {
		// A space is never written at the start of the script, right after an opening bracket, or
		// while automatic insertion is switched off.
		if ( automaticSpaceInsert && script.length() > 0 && script.charAt( script.length() - 1 ) != '(' ) {
			script.append( " " );
		}
		return this;
	}

	/**
	 * Unlike appendPrefix, the space goes before the suffix text.
	 */
	public ScriptBuilder appendSuffix( String suffix, boolean withSpace ) {
		if ( ! Str.isEmpty( suffix ) ) {
			if ( withSpace ) {
				appendSpace();
			}
			this.script.append( suffix );
		}
		return this;
	}

	/**
	 * Writes the converted name directly after the current text with no space.
	 */
	public ScriptBuilder appendSuffixName( String name ) {
		String n = this.getTextHelper().makeScriptName( name );
		this.addAttrPosition( name, n.length() );
		this.script.append( n );
		return this;
	}

	/**
	 * Keyed by the string object itself, so appending the same String instance twice keeps only
	 * the first span.
	 */
	public ScriptBuilder appendWithoutSpace( String str ) {
		this.addAttrPosition( str, str.length() );
		this.script.append( str );
		return this;
	}

	public ScriptBuilder appendWithoutSpace( String str, Object attribute ) {
		this.addAttrPosition( attribute, str.length() );
		this.script.append( str );
		return this;
	}

	public ScriptBuilder appendWithPrefix( String prefix, BigDecimal val ) {
		return this.appendWithPrefix( prefix, val.toString(), val );
	}

	public ScriptBuilder appendWithPrefix( String prefix, Date date ) {
		return this.appendWithPrefix( prefix, this.getDateScript( date ), date );
	}

	public <T extends Enum<?>> ScriptBuilder appendWithPrefix( String prefix, EnumWrapper<T> enumWrapper ) {
		return this.appendWithPrefixAndSuffix( prefix, enumWrapper, null );
	}

	/**
	 * Unlike append(ScriptBuilder, Object), there is no presence check, so an attribute already
	 * recorded by the inner builder keeps its inner span and this outer span is dropped with a
	 * printed stack trace.
	 */
	public ScriptBuilder appendWithPrefix( String prefix, ScriptBuilder builder, Object attribute ) {
		this.appendSpace();
		int offset = this.script.length();
		this.appendPrefix( prefix, true );
		this.addAttrPositions( builder );
		this.script.append( builder.getScript() );
		this.addAttrPosition( attribute, offset, this.script.length() - offset );
		return this;
	}

	public ScriptBuilder appendWithPrefix( String prefix, String str ) {
		return this.appendWithPrefix( prefix, str, str );
	}

	/**
	 * The span runs from after the leading space through the prefix, its trailing space and the
	 * text.
	 */
	public ScriptBuilder appendWithPrefix( String prefix, String str, Object object ) {
		this.appendSpace();
		int offset = this.script.length();
		this.appendPrefix( prefix, true );
		this.script.append( str );
		this.addAttrPosition( object, offset, this.script.length() - offset );
		return this;
	}

	public <T, S extends IGeneratorSettings> ScriptBuilder appendWithPrefix( String prefix, T object,
	        IScriptGenerator<T, S> generator, S settings ) throws ValueMissingException {
		return this.appendWithPrefix( prefix, generator.getScript( object, settings ), object );
	}

	public <T extends Enum<?>> ScriptBuilder appendWithPrefixAndSuffix( String prefix, EnumWrapper<T> enumWrapper, String suffix ) {
		this.appendSpace();
		int offset = this.script.length();
		this.appendPrefix( prefix, true );
		// The enum text follows the space already written, with no second one.
		this.script.append( enumWrapper.getScript() );
		this.appendSuffix( suffix, true );
		// The span runs from after the leading space and includes the prefix, the enum text and
		// the suffix.
		this.addAttrPosition( enumWrapper, offset, this.script.length() - offset );
		return this;
	}

	public <T extends Enum<?>> ScriptBuilder appendWithSuffix( EnumWrapper<T> enumWrapper, String suffix ) {
		return this.appendWithPrefixAndSuffix( null, enumWrapper, suffix );
	}

	/**
	 * Returns the live map, not a copy; addAttrPositions reads another builder's map through this.
	 */
	public Map<Object, AttributeScriptPosition> getAttributesPositions() {
		return attributesPositions;
	}

	/**
	 * Subclasses decide how a date is written; the date object itself is used as the position key
	 * by the callers.
	 */
	protected abstract String getDateScript( Date date );

	public String getScript() {
		return script.toString();
	}

	public abstract ITextHelper getTextHelper();

	protected abstract AbstractDataTypeHelper getTypeHelper();

	/**
	 * True only for zero length; a script holding only spaces counts as non-empty.
	 */
	public boolean isEmpty() {
		if ( script.length() == 0 ) {
			return true;
		}
		return false;
	}

	/**
	 * Removes one ';' only if it is the very last character; the map entry recorded by
	 * appendSemicolon is left unchanged.
	 */
	public ScriptBuilder removeSemicolon() {

		int lastCharIndex = script.length() - 1;

		if ( lastCharIndex >= 0 && script.charAt( lastCharIndex ) == ';' ) {
			script.deleteCharAt( lastCharIndex );
		}

		return this;
	}

	@Override
	public String toString() {
		return this.getScript();
	}

	/**
	 * Takes effect for every later appendSpace call, including those made inside prefix and suffix
	 * handling.
	 */
	public void setAutomaticSpaceInsert( boolean automaticSpaceInsert ) {
		this.automaticSpaceInsert = automaticSpaceInsert;
	}

}
