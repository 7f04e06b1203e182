package galtavel.generator.example;

import com.dell.galtavel.model.AbstractDataTypeHelper;
import com.dell.galtavel.model.IDataType;
import com.dell.galtavel.model.ITextHelper;

import java.sql.Date;

import galtavel.generator.create.scriptBuilder.ScriptBuilder;

/**
 * A caller's ScriptBuilder: names are quoted only when they need it, literals sit in single
 * quotes, and a type is written as its name in upper case.
 */
public class ExampleScriptBuilder extends ScriptBuilder {

	static final ITextHelper TEXT_HELPER = new ITextHelper() {
		@Override
		public String getQuotation() {
			return "\"";
		}

		@Override
		public String makeScriptName( String name ) {
			// Plain identifiers pass unchanged; others are quoted with inner quotes doubled, so
			// line no becomes "line no".
			return name.matches( "[A-Za-z_][A-Za-z0-9_]*" ) ? name : "\"" + name.replace( "\"", "\"\"" ) + "\"";
		}

		@Override
		public String makeQuotedLiteral( String literal ) {
			// it's becomes 'it''s'.
			return "'" + literal.replace( "'", "''" ) + "'";
		}
	};

	static final AbstractDataTypeHelper TYPE_HELPER = new AbstractDataTypeHelper() {
		@Override
		public IDataType getType( String typeName ) {
			return () -> typeName.toUpperCase();
		}
	};

	@Override
	protected String getDateScript( Date date ) {
		// java.sql.Date.toString gives the yyyy-mm-dd form, so the literal is e.g. DATE
		// '2024-01-31'.
		return "DATE " + TEXT_HELPER.makeQuotedLiteral( date.toString() );
	}

	@Override
	public ITextHelper getTextHelper() {
		return TEXT_HELPER;
	}

	@Override
	protected AbstractDataTypeHelper getTypeHelper() {
		return TYPE_HELPER;
	}
}
