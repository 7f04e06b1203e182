/*
 * Helper returned for Example.Table objects. It turns the parent-name flag into plain
 * GeneratorSettings for the table's own container and hands the table to a new TableGenerator for
 * the create script.
 */
package galtavel.generator.example;

import com.dell.galtavel.dbmodel.compare.settings.CompareSettings;
import com.dell.galtavel.qp5.Language;

import galtavel.generator.create.AbstractGeneratorHelper;
import galtavel.generator.create.exceptions.ValueMissingException;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.settings.GeneratorSettings;
import galtavel.generator.settings.IGeneratorSettings;

/**
 * A caller's helper: plain generator settings for the table's own container.
 */
public class TableHelper extends AbstractGeneratorHelper<IGeneratorSettings> {

    /**
     * One shared instance, returned by every TableHelper.
     */
    static final Language LANGUAGE = new Language();

    public TableHelper(Example.Table table) {
        super(table);
    }

    @Override
    public IGeneratorSettings createGeneratorSettings(CompareSettings settings, boolean generateParentName) {
        // CompareSettings is not read. The flag alone decides the prefix: true gives CREATE TABLE
        // shop.orders, false gives CREATE TABLE orders.
        return new GeneratorSettings(object.getContainer(), generateParentName);
    }

    @Override
    public ScriptBuilder getCreateScript(IGeneratorSettings settings) throws ValueMissingException {
        // The constructor accepts only an Example.Table, so the cast holds.
        return new TableGenerator().getScript((Example.Table) object, settings);
    }

    @Override
    public Language getLanguage() {
        return LANGUAGE;
    }
}
