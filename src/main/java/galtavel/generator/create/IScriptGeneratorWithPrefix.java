/*
 * Adds a getScript overload that takes a prefix string before the model, alongside the inherited
 * two-argument form.
 */
package galtavel.generator.create;

import galtavel.generator.create.exceptions.ValueMissingException;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.settings.IGeneratorSettings;

public interface IScriptGeneratorWithPrefix<T, G extends IGeneratorSettings> extends IScriptGenerator<T, G> {

    public ScriptBuilder getScript(String prefix, T model, G generatorSettings) throws ValueMissingException;

}
