/*
 * Base settings with generateParentName fixed to false and generateOrReplace always true, while
 * generateAll stays true from the parent class.
 */
package galtavel.generator.settings;

import com.dell.galtavel.dbmodel.api.IContainer;
import com.dell.galtavel.dbmodel.compare.settings.CompareSettings;

public class RepleceableGeneratorSettings extends GeneratorSettings implements IReplaceableObjectGeneratorSetting {

    public RepleceableGeneratorSettings(IContainer container, CompareSettings compareSettings) {
        super(container, false);
    }

    @Override
    public boolean generateOrReplace() {
        return true;
    }
}
