/*
 * Contract for turning one object into a script under given settings; getScript may throw
 * ValueMissingException.
 */
package galtavel.generator;

import galtavel.generator.exceptions.ValueMissingException;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.settings.IGeneratorSettings;

public interface IScriptGenerator<T, G extends IGeneratorSettings>
{
    ScriptBuilder getScript(T object, G settings) throws ValueMissingException;
}
