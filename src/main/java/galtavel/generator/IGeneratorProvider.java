/*
 * Plug-in contract that gives a generator helper for an object, with the database system used to
 * match it against the object's platform family.
 */
package galtavel.generator;

import com.dell.galtavel.dbmodel.api.IObject;
import com.dell.galtavel.model.DatabaseSystem;

import galtavel.generator.settings.IGeneratorSettings;

public interface IGeneratorProvider<T extends IObject>
{
    IGeneratorHelper<IGeneratorSettings> getGeneratorHelper(T object);

    DatabaseSystem getDbSystem();
}
