/*
 * Builds a CREATE TABLE script for an Example.Table: the keyword, the table name qualified as the
 * settings decide, and the columns as a bracketed comma list. columnGenerator writes each column's
 * name and type, and a semicolon closes the script. The tests also use the class as a concrete
 * AbstractGenerator.
 */
package galtavel.generator.example;

import com.dell.galtavel.model.AbstractDataTypeHelper;

import galtavel.generator.create.AbstractGenerator;
import galtavel.generator.create.IScriptGenerator;
import galtavel.generator.create.exceptions.ValueMissingException;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.settings.IGeneratorSettings;

/**
 * A caller's generator: CREATE TABLE with the name the settings ask for and its columns in
 * brackets, each column made by a nested generator.
 */
public class TableGenerator extends AbstractGenerator implements IScriptGenerator<Example.Table, IGeneratorSettings> {

    /**
     * Each column gets its own builder and is written with a null owner, so the type is
     * unqualified, e.g. ("id", "int") gives id INT.
     */
    final IScriptGenerator<Example.Column, IGeneratorSettings> columnGenerator = (column, settings) -> {
        ScriptBuilder script = new ExampleScriptBuilder();
        script.appendName(column.name());
        addTypeScript(script, settings, column.type(), null);
        return script;
    };

    @Override
    public ScriptBuilder getScript(Example.Table table, IGeneratorSettings settings) throws ValueMissingException {
        ScriptBuilder script = new ExampleScriptBuilder();
        script.appendKeyword("CREATE TABLE");
        addNameClause(table, script, settings);
        // true puts the list in brackets.
        script.appendList(true, columnGenerator, settings, table.columns());
        return script.appendSemicolon();
    }

    /**
     * Same type helper as ExampleScriptBuilder, so types are upper-cased the same way whichever
     * class writes them.
     */
    @Override
    protected AbstractDataTypeHelper getTypeHelper() {
        return ExampleScriptBuilder.TYPE_HELPER;
    }
}
