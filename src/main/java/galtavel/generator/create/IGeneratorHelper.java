/*
 * Contract for a helper that builds a create script for one object. It offers a typed overload
 * that takes settings of type S, and a convenience overload that takes compare settings plus a
 * parent-name flag. It also reports its script language and can turn compare settings into S.
 */
package galtavel.generator.create;

import com.dell.galtavel.dbmodel.compare.settings.CompareSettings;
import com.dell.galtavel.qp5.Language;

import galtavel.generator.create.exceptions.ValueMissingException;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.settings.IGeneratorSettings;

public interface IGeneratorHelper<S extends IGeneratorSettings> {
    /**
     * Provides script
     * 
     * @return script
     * @throws ValueMissingException
     */
    public ScriptBuilder getCreateScript (CompareSettings settings, boolean generateParentName) throws ValueMissingException;
    
    /**
     * Typed entry point that the compare-settings overload reaches in AbstractGeneratorHelper.
     */
    public ScriptBuilder getCreateScript (S settings) throws ValueMissingException;
    
    /**
     * @return current script language
     */
    public Language getLanguage();

    /**
     * Converts compare settings and the parent-name flag into this helper's own settings type.
     */
    S createGeneratorSettings(CompareSettings settings, boolean generateParentName);
}
