/*
 * Extends the script generator contract with a getScript overload that also takes a prefix string
 * before the object and settings.
 */
package galtavel.generator;

import galtavel.generator.exceptions.ValueMissingException;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.settings.IGeneratorSettings;

public interface IScriptGeneratorWithPrefix<T, G extends IGeneratorSettings> extends IScriptGenerator<T, G>
{
    ScriptBuilder getScript(String prefix, T object, G settings) throws ValueMissingException;
}
