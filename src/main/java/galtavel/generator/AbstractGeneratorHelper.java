/*
 * Base for generator helpers bound to one model object, kept in a protected field for subclasses.
 * The compare-settings entry point builds settings with createGeneratorSettings and passes them to
 * the settings-based getCreateScript, both left to subclasses.
 */
package galtavel.generator;

import com.dell.galtavel.dbmodel.api.IObject;
import com.dell.galtavel.dbmodel.compare.settings.CompareSettings;

import galtavel.generator.exceptions.ValueMissingException;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.settings.IGeneratorSettings;

public abstract class AbstractGeneratorHelper<S extends IGeneratorSettings> implements IGeneratorHelper<S>
{
    protected IObject object;

    public AbstractGeneratorHelper(IObject object)
    {
        this.object = object;
    }

    @Override
    public ScriptBuilder getCreateScript(CompareSettings compareSettings, boolean generateParentName)
                    throws ValueMissingException
    {
        return getCreateScript(createGeneratorSettings(compareSettings, generateParentName));
    }
}
