/*
 * Runnable walk-through from a caller's side. It builds an extension registry holding the
 * library's and the example's plugin.xml, makes it the default, and so lets
 * GeneratorProviderHelper reach ExampleGeneratorProvider. It then builds a schema and table in
 * that provider's database system, gets the table's helper and prints its create script with and
 * without the schema name. Each run also prints the recorded position and covered text of four
 * values. It ends by printing the sync kind of three difference types.
 */
package galtavel.generator.example;

import com.dell.galtavel.dbmodel.api.IContainer;
import com.dell.galtavel.dbmodel.api.IDbModel;
import com.dell.galtavel.dbmodel.api.IObject;
import com.dell.galtavel.dbmodel.compare.settings.CompareSettings;
import com.dell.galtavel.dbmodel.impl.differrence.DifferenceType;
import com.dell.galtavel.model.DatabaseSystem;

import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

import galtavel.generator.create.GeneratorProviderHelper;
import galtavel.generator.create.IGeneratorHelper;
import galtavel.generator.create.scriptBuilder.AttributeScriptPosition;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.sync.SyncTypeProvider;

/**
 * Finds the helper for a table among the registered providers, prints its create script with
 * and without the container's name, where each name sits in it, and a few sync kinds.
 */
public class Example {

    /**
     * The type text goes through the type helper and comes out in upper case.
     */
    public record Column(String name, String type) {
    }

    public record Schema(String name, DatabaseSystem system) implements IContainer {
        @Override
        public String getName() {
            return name;
        }

        /**
         * Each lambda implements one single-method interface of the chain, so
         * getConnector().getPlatform().getFamily().getId() ends at system.
         */
        @Override
        public IDbModel getDbModel() {
            // model -> connector -> platform -> family -> database system
            return () -> () -> () -> () -> system;
        }
    }

    public record Table(String name, IContainer container, List<Column> columns) implements IObject {
        @Override
        public String getName() {
            return name;
        }

        @Override
        public IContainer getContainer() {
            return container;
        }
    }

    /**
     * Guard so the registry is built once: the default registry provider can be set only once, and
     * tests and main both call startRegistry.
     */
    private static boolean registryStarted;

    /**
     * The host's part outside OSGi: a default extension registry holding the library's plugin.xml
     * and this example's contribution of a provider.
     */
    public static synchronized void startRegistry() throws CoreException {
        if (registryStarted) {
            return;
        }
        // The object given as master token at creation is passed again with each contribution
        // below.
        Object token = new Object();
        IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
        RegistryFactory.setDefaultRegistryProvider(() -> registry);
        // "/plugin.xml" is read from the classpath root, the library's file. The relative
        // "plugin.xml" is read beside Example, the example's own contribution of a provider.
        registry.addContribution(Example.class.getResourceAsStream("/plugin.xml"),
                ContributorFactorySimple.createContributor("com.dell.galtavel.generator"), false, null, null, token);
        registry.addContribution(Example.class.getResourceAsStream("plugin.xml"),
                ContributorFactorySimple.createContributor("galtavel.generator.example"), false, null, null, token);
        registryStarted = true;
    }

    public static void main(String[] args) throws Exception {
        startRegistry();
        Schema shop = new Schema("shop", ExampleGeneratorProvider.EXAMPLE_SYSTEM);
        // The space in "order lines" makes the printed name quoted, which changes its position's
        // length.
        Table table = new Table("order lines", shop,
                List.of(new Column("id", "integer"), new Column("note", "varchar")));

        IGeneratorHelper<?> helper = GeneratorProviderHelper.getInstance().getGenerator(table);
        // First with the schema prefix, then without, so the printed offsets differ by the
        // prefix's length.
        for (boolean generateParentName : new boolean[] { true, false }) {
            ScriptBuilder script = helper.getCreateScript(new CompareSettings(), generateParentName);
            System.out.println(script);
            // Positions are looked up by the same objects the generator was given: the schema
            // name, the table name, the first column and the column list.
            for (Object key : new Object[] { shop.name(), table.name(), table.columns().get(0), table.columns() }) {
                AttributeScriptPosition position = script.getAttributesPositions().get(key);
                System.out.printf("  %s at %d, length %d: '%s'%n", key, position.getOffset(), position.getLength(),
                        script.getScript().substring(position.getOffset(), position.getOffset() + position.getLength()));
            }
        }
        for (DifferenceType difference : new DifferenceType[] { DifferenceType.TABLE_NAME, DifferenceType.TABLE_ENGINE,
                DifferenceType.COLUMN_NULLABLE }) {
            System.out.println(difference + " -> " + SyncTypeProvider.getInstance().getSyncType(difference));
        }
    }
}
