/*
 * Tests the helper layer: turning CompareSettings and a parent-name flag into generator settings
 * and a create script, and finding a helper through GeneratorProviderHelper by the object's
 * database system. ViewHelper is a helper with replaceable-object settings; TableHelper comes from
 * the example package. The extension registry is started once for the class so that the lookup can
 * find the example provider.
 */
package galtavel.generator.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dell.galtavel.dbmodel.api.IContainer;
import com.dell.galtavel.dbmodel.api.IObject;
import com.dell.galtavel.dbmodel.compare.settings.CompareSettings;
import com.dell.galtavel.model.DatabaseSystem;
import com.dell.galtavel.qp5.Language;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.example.Example;
import galtavel.generator.example.ExampleGeneratorProvider;
import galtavel.generator.example.ExampleScriptBuilder;
import galtavel.generator.example.TableGenerator;
import galtavel.generator.example.TableHelper;
import galtavel.generator.settings.RepleceableGeneratorSettings;

public class GeneratorHelperTest {

    /** A caller's helper for a replaceable object. */
    static class ViewHelper extends AbstractGeneratorHelper<RepleceableGeneratorSettings> {
        ViewHelper(IObject view) {
            super(view);
        }

        @Override
        public RepleceableGeneratorSettings createGeneratorSettings(CompareSettings settings, boolean generateParentName) {
            // The generateParentName flag is not used, so the view script below is unqualified
            // even though true is passed.
            return new RepleceableGeneratorSettings(object.getContainer(), settings);
        }

        @Override
        public ScriptBuilder getCreateScript(RepleceableGeneratorSettings settings) {
            ScriptBuilder script = new ExampleScriptBuilder().appendKeyword("CREATE");
            // OR REPLACE is written only when generateOrReplace is true; the view case expects it
            // with default CompareSettings.
            script.appendBooleanTrue("OR REPLACE", settings.generateOrReplace()).appendKeyword("VIEW");
            new TableGenerator().addNameClause(object, script, settings);
            return script;
        }

        @Override
        public Language getLanguage() {
            // The tests here never read the language.
            return null;
        }
    }

    private final Example.Schema shop = new Example.Schema("shop", ExampleGeneratorProvider.EXAMPLE_SYSTEM);
    private final Example.Table table = new Example.Table("orders", shop, List.of(new Example.Column("id", "int")));

    /**
     * Example.startRegistry runs only once per JVM, so every test class can call it.
     */
    @BeforeClass
    public static void startRegistry() throws Exception {
        Example.startRegistry();
    }

    @Test
    public void makesCreateScriptFromCompareSettings() throws Exception {
        TableHelper helper = new TableHelper(table);
        // The parent-name flag alone decides the shop prefix. The double space before the column
        // list is part of the expected output.
        assertEquals("CREATE TABLE shop.orders  (id INT);", helper.getCreateScript(new CompareSettings(), true).getScript());
        assertEquals("CREATE TABLE orders  (id INT);", helper.getCreateScript(new CompareSettings(), false).getScript());

        Example.Table view = new Example.Table("recent", shop, List.of());
        assertEquals("CREATE OR REPLACE VIEW recent",
                new ViewHelper(view).getCreateScript(new CompareSettings(), true).getScript());
    }

    @Test
    public void findsTheHelperOfTheModelsDatabaseSystem() throws Exception {
        // The table's schema uses EXAMPLE_SYSTEM, so the example provider answers with a
        // TableHelper.
        IGeneratorHelper<?> helper = GeneratorProviderHelper.getInstance().getGenerator(table);
        assertTrue(helper instanceof TableHelper);
        assertEquals("CREATE TABLE orders  (id INT);", helper.getCreateScript(new CompareSettings(), false).getScript());

        // A null object yields no helper.
        assertNull(GeneratorProviderHelper.getInstance().getGenerator(null));
        // A new DatabaseSystem is a different instance from EXAMPLE_SYSTEM, so no provider
        // matches.
        Example.Schema elsewhere = new Example.Schema("shop", new DatabaseSystem());
        assertNull(GeneratorProviderHelper.getInstance().getGenerator(new Example.Table("orders", elsewhere, List.of())));
        // Right system but not an Example.Table, so the example provider returns null and the
        // lookup yields null.
        IObject declined = new IObject() {
            public String getName() {
                return "orders_seq";
            }

            public IContainer getContainer() {
                return shop;
            }
        };
        assertNull(GeneratorProviderHelper.getInstance().getGenerator(declined));
    }
}
