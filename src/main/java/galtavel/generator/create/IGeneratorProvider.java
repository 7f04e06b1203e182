/*
 * Plug-in contract: a provider names its database system and builds a helper for an object.
 */
package galtavel.generator.create;

import com.dell.galtavel.dbmodel.api.IObject;
import com.dell.galtavel.model.DatabaseSystem;

import galtavel.generator.settings.IGeneratorSettings;

public interface IGeneratorProvider<T extends IObject> {
    public IGeneratorHelper<IGeneratorSettings> getGeneratorHelper(T databaseObject);
    public DatabaseSystem getDbSystem();
}
