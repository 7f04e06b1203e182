/*
 * Contract for producing a create script for one object. Callers either pass settings directly, or
 * pass compare settings and a parent-name flag, which createGeneratorSettings turns into settings;
 * getLanguage reports the script language.
 */
package galtavel.generator;

import com.dell.galtavel.dbmodel.compare.settings.CompareSettings;
import com.dell.galtavel.qp5.Language;

import galtavel.generator.exceptions.ValueMissingException;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.settings.IGeneratorSettings;

public interface IGeneratorHelper<S extends IGeneratorSettings>
{

    ScriptBuilder getCreateScript(CompareSettings compareSettings, boolean generateParentName) throws ValueMissingException;

    ScriptBuilder getCreateScript(S settings) throws ValueMissingException;

    S createGeneratorSettings(CompareSettings compareSettings, boolean generateParentName);

    Language getLanguage();
}
