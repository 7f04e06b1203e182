/*
 * Tests the name, type, generated-name and original-source clauses that AbstractGenerator writes,
 * each into a fresh ExampleScriptBuilder through a TableGenerator, and checks the text under
 * different settings. Two flags vary: whether the parent name is wanted and whether
 * system-generated names are written. The container held by the settings is compared with the
 * container passed to each call. Recorded positions show that a value left out still gets an entry
 * of length zero.
 */
package galtavel.generator.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dell.galtavel.dbmodel.api.IContainer;
import com.dell.galtavel.dbmodel.api.INameGenerable;

import org.junit.Test;

import galtavel.generator.create.exceptions.ValueMissingException;
import galtavel.generator.create.scriptBuilder.AttributeScriptPosition;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.example.Example;
import galtavel.generator.example.ExampleGeneratorProvider;
import galtavel.generator.example.ExampleScriptBuilder;
import galtavel.generator.example.TableGenerator;
import galtavel.generator.settings.GeneratorSettings;
import galtavel.generator.settings.IGeneratedNameGeneratorSettings;
import galtavel.generator.settings.IProceduralObjectGeneratorSettings;

public class AbstractGeneratorTest {

    /** Settings of a caller that also asks about generated names and sources. */
    static class Settings extends GeneratorSettings implements IGeneratedNameGeneratorSettings, IProceduralObjectGeneratorSettings {
        private final boolean generatedNames;

        /**
         * A null container is allowed, as in the fourth case of writesNamesBySettings, where the
         * passed container is then written.
         */
        Settings(IContainer container, boolean generateParentName, boolean generatedNames) {
            super(container, generateParentName);
            this.generatedNames = generatedNames;
        }

        /**
         * Read by addGenereableName: false leaves a generated name out of the script, and true
         * writes it.
         */
        @Override
        public boolean generateSystemGeneratedNames() {
            return generatedNames;
        }

        @Override
        public boolean showOriginalSource() {
            return true;
        }
    }

    private final Example.Schema shop = new Example.Schema("shop", ExampleGeneratorProvider.EXAMPLE_SYSTEM);
    /**
     * Used only as a concrete AbstractGenerator; its own getScript is not called in this class.
     */
    private final AbstractGenerator generator = new TableGenerator();

    /**
     * Writes only the name clause for orders into an empty builder, so getScript returns just the
     * clause and positions start at 0.
     */
    private ScriptBuilder nameClause(Settings settings, String container) {
        ScriptBuilder script = new ExampleScriptBuilder();
        generator.addNameClause(script, settings, "orders", container);
        return script;
    }

    @Test
    public void writesNamesBySettings() {
        // No container is given, so only the name is written. With "shop" and the parent name
        // asked for, it is qualified. A container other than the settings' own is written even
        // when the parent name is off. Settings with no container also qualify.
        assertEquals("orders", nameClause(new Settings(shop, true, false), null).getScript());
        assertEquals("shop.orders", nameClause(new Settings(shop, true, false), "shop").getScript());
        assertEquals("other.orders", nameClause(new Settings(shop, false, false), "other").getScript());
        assertEquals("shop.orders", nameClause(new Settings(null, false, false), "shop").getScript());

        // A separate String object, equal to the schema's name but not the same instance, so
        // dropping the qualifier must compare by value. The same instance then serves as the
        // lookup key.
        String container = new String("shop");
        ScriptBuilder own = nameClause(new Settings(shop, false, false), container);
        assertEquals("orders", own.getScript());
        // The dropped container still has a position, at offset 0 with length 0.
        AttributeScriptPosition position = own.getAttributesPositions().get(container);
        assertEquals(0, position.getOffset());
        assertEquals(0, position.getLength());
    }

    @Test
    public void bracketedAndColumnNamesFollowTheSameRules() {
        Settings own = new Settings(shop, false, false);
        ScriptBuilder script = new ExampleScriptBuilder().appendKeyword("ON");
        // Trace: with settings for shop and no parent name, "shop" is dropped, giving "(orders)",
        // and "other" is kept, giving "(other.orders)". For the column, the table name stays and
        // the container is dropped as for a table ("orders.id"). With the parent name on, all
        // three parts are written.
        generator.addNameClauseInBrackets(script, own, "orders", "shop");
        generator.addNameClauseInBrackets(script, own, "orders", "other");
        generator.addNameClause(script, own, "id", "orders", "shop");
        generator.addNameClauseInBrackets(script, new Settings(shop, true, false), "id", "orders", "shop");
        assertEquals("ON (orders) (other.orders) orders.id (shop.orders.id)", script.getScript());
    }

    @Test
    public void typeNameIsQualifiedOnlyWithAnOwner() {
        ScriptBuilder script = new ExampleScriptBuilder();
        // With no owner, "number#" comes out as NUMBER. With an owner, the type is written as a
        // qualified name and "money" stays in lower case.
        generator.addTypeScript(script, new Settings(shop, true, false), "number#", null);
        generator.addTypeScript(script, new Settings(shop, true, false), "money", "shop");
        assertEquals("NUMBER shop.money", script.getScript());
    }

    @Test
    public void generatedNamesAreLeftOutUnlessAsked() {
        String name = "SYS_C001";
        INameGenerable generated = new INameGenerable() {
            public String getName() {
                return name;
            }

            public boolean isGeneratedName() {
                return true;
            }
        };
        ScriptBuilder script = new ExampleScriptBuilder().appendKeyword("ADD");
        // Generated name with generatedNames false: neither keyword nor name is written, but the
        // name gets a zero-length position.
        generator.addGenereableName("CONSTRAINT", script, new Settings(shop, true, false), generated);
        assertEquals("ADD", script.getScript());
        assertEquals(0, script.getAttributesPositions().get(name).getLength());

        script = new ExampleScriptBuilder().appendKeyword("ADD");
        generator.addGenereableName("CONSTRAINT", script, new Settings(shop, true, true), generated);
        // A null keyword writes the name alone.
        generator.addGenereableName(null, script, new Settings(shop, true, true), generated);
        assertEquals("ADD CONSTRAINT SYS_C001 SYS_C001", script.getScript());
    }

    @Test
    public void originalSourceIsPrefixedByItsOwnerWhenAsked() throws Exception {
        ScriptBuilder script = new ExampleScriptBuilder();
        // With the parent name on, the owner prefixes the source. With it off and the owner equal
        // to the settings' container, the source is written bare.
        generator.addOriginalSource("shop", "total(a int)", script, new Settings(shop, true, false), "FUNCTION");
        assertEquals("FUNCTION shop.total(a int)", script.getScript());

        script = new ExampleScriptBuilder();
        generator.addOriginalSource("shop", "total(a int)", script, new Settings(shop, false, false), "FUNCTION");
        assertEquals("FUNCTION total(a int)", script.getScript());

        script = new ExampleScriptBuilder();
        try {
            // A null source throws ValueMissingException naming 'source', and the builder stays
            // empty, so the keyword is not written before the check.
            generator.addOriginalSource("shop", null, script, new Settings(shop, true, false), "FUNCTION");
            fail();
        } catch (ValueMissingException e) {
            assertEquals("Value 'source' is missing", e.getMessage());
        }
        assertEquals("", script.getScript());
    }
}
