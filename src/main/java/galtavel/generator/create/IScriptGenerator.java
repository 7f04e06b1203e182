/*
 * Turns a model of type T into a script under settings G, possibly throwing ValueMissingException.
 */
package galtavel.generator.create;

import galtavel.generator.create.exceptions.ValueMissingException;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.settings.IGeneratorSettings;

public interface IScriptGenerator<T, G extends IGeneratorSettings> {

    public ScriptBuilder getScript(T model, G generatorSettings) throws ValueMissingException;

}
