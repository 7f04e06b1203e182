/*
 * Base for generator helpers bound to a single database object. The CompareSettings overload of
 * getCreateScript builds typed settings through the subclass's createGeneratorSettings and passes
 * them to the typed overload.
 */
package galtavel.generator.create;

import com.dell.galtavel.dbmodel.api.IObject;
import com.dell.galtavel.dbmodel.compare.settings.CompareSettings;

import galtavel.generator.create.exceptions.ValueMissingException;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.settings.IGeneratorSettings;

public abstract class AbstractGeneratorHelper<S extends IGeneratorSettings> implements IGeneratorHelper<S> {
    /**
     * Set once by the constructor and left for subclasses to read.
     */
    protected IObject object;

    public AbstractGeneratorHelper(IObject databaseObject) {
        this.object = databaseObject;
    }

    @Override
    public ScriptBuilder getCreateScript(CompareSettings settings, boolean generateParentName)
            throws ValueMissingException {
        return getCreateScript(createGeneratorSettings(settings, generateParentName));
    }
}
