package galtavel.generator.example;

import com.dell.galtavel.dbmodel.api.IObject;
import com.dell.galtavel.model.DatabaseSystem;

import galtavel.generator.create.IGeneratorHelper;
import galtavel.generator.create.IGeneratorProvider;
import galtavel.generator.settings.IGeneratorSettings;

/**
 * A caller's provider, registered in the example's plugin.xml: helpers for the tables of one
 * database system.
 */
public class ExampleGeneratorProvider implements IGeneratorProvider<IObject> {

    /**
     * Models are matched to this provider by this instance, not by an equal copy.
     */
    public static final DatabaseSystem EXAMPLE_SYSTEM = new DatabaseSystem();

    @Override
    public IGeneratorHelper<IGeneratorSettings> getGeneratorHelper(IObject databaseObject) {
        // Anything but an Example.Table gets null, and the lookup then finds no helper.
        return databaseObject instanceof Example.Table table ? new TableHelper(table) : null;
    }

    @Override
    public DatabaseSystem getDbSystem() {
        return EXAMPLE_SYSTEM;
    }
}
