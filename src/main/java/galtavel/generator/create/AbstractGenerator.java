/*
 * Base class for script generators that write database object names into a ScriptBuilder. Each
 * name helper picks one of three forms: the bare name when there is no container name; a split
 * form when the settings turn off parent names and the container equals the settings' container;
 * otherwise a qualified name. Bracketed and column variants follow the same rules. Procedural
 * objects get their keyword and source text through addOriginalSource, and each subclass supplies
 * its data type helper.
 */
package galtavel.generator.create;

import com.dell.toad.common.util.string.Str;
import com.dell.galtavel.dbmodel.api.INameGenerable;
import com.dell.galtavel.dbmodel.api.IObject;
import com.dell.galtavel.model.AbstractDataTypeHelper;

import galtavel.generator.create.exceptions.ValueMissingException;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.settings.IGeneratedNameGeneratorSettings;
import galtavel.generator.settings.IGeneratorSettings;
import galtavel.generator.settings.IProceduralObjectGeneratorSettings;

public abstract class AbstractGenerator {

    /**
     * Uses the object's own name and its container's name, so the object must have a container.
     */
    protected void addNameClause(IObject object, ScriptBuilder script, IGeneratorSettings generatorSettings) {
        addNameClause(script, generatorSettings, object.getName(), object.getContainer().getName());
    }

    /**
     * appends type script; qualified with the owner name when one is given
     */
    protected void addTypeScript(ScriptBuilder script, IGeneratorSettings generatorSettings, String typeName, String typeOwnerName) {
        if (typeOwnerName == null) {
            script.addTypeScript(typeName);
        } else {
            addNameClause(script, generatorSettings, typeName, typeOwnerName);
        }
    }

    protected void addNameClause(ScriptBuilder script, IGeneratorSettings generatorSettings, String objectName, String containerName) {
        // With no container in the settings, parentName is null and equals fails, so a non-empty
        // container name always takes the qualified branch.
        String parentName = generatorSettings.getContainer() == null ? null : generatorSettings.getContainer().getName();
        // Example: container "HR" with generateParentName false and settings container "HR" takes
        // the middle branch; with generateParentName true it writes appendName("HR", objectName).
        if (Str.isEmpty(containerName)) {
            script.appendName(objectName);
        } else if (!generatorSettings.generateParentName() &&  containerName.equals(parentName)) {
            // The container name goes through the plain append call rather than appendName, and
            // the object name is then appended on its own.
            script.append(new String(), containerName);
            script.appendName(objectName);
        } else {
            script.appendName(containerName, objectName);
        }
    }

    /**
     * Settings decide whether system-generated names are written as names.
     */
    protected void addGenereableName(String prefix, ScriptBuilder script, IGeneratedNameGeneratorSettings generatorSettings, INameGenerable nameGenerable) {
        // When such names are turned off and this name is system-generated, it goes through plain
        // append with no prefix, even if a prefix was given.
        if (!generatorSettings.generateSystemGeneratedNames() && nameGenerable.isGeneratedName()){
            script.append(new String(), nameGenerable.getName());
        } else if (!Str.isEmpty(prefix)) {
            script.appendNameWithPrefix(prefix, nameGenerable.getName());
        } else {
            script.appendName(nameGenerable.getName());
        }
    }

    /**
     * Same rules as the two-part form, with the column name after the object name in every case.
     */
    protected void addNameClause(ScriptBuilder script, IGeneratorSettings generatorSettings, String columnName, String objectName, String containerName) {
        if (Str.isEmpty(containerName)) {
            script.appendName(objectName, columnName);
        } else {
            // Unlike the two-part form, the parent name is looked up only once a container name is
            // present.
            String parentName = generatorSettings.getContainer() == null ? null : generatorSettings.getContainer().getName();
            if (!generatorSettings.generateParentName() &&  containerName.equals(parentName)) {
                script.append(new String(), containerName);
                script.appendName(objectName, columnName);
            } else {
                script.appendName(containerName, objectName, columnName);
            }
        }
    }

    /**
     * Same three cases as the two-part addNameClause, with the result wrapped in brackets.
     */
    protected void addNameClauseInBrackets(ScriptBuilder script, IGeneratorSettings generatorSettings, String objectName, String containerName) {
        if (Str.isEmpty(containerName)) {
            script.appendNameInBrackets(objectName);
        } else {
            String parentName = generatorSettings.getContainer() == null ? null : generatorSettings.getContainer().getName();
            if (!generatorSettings.generateParentName() &&  containerName.equals(parentName)) {
                // No single bracketed call covers the split form, so the left and right brackets
                // are appended around the pieces explicitly, in this order.
                script.appendLeftBracket();
                script.append(new String(), containerName);
                script.appendName(objectName);
                script.appendRightBracket();
            } else {
                script.appendNameInBrackets(containerName, objectName);
            }
        }
    }

    /**
     * Bracketed form with a column name; same three cases as above.
     */
    protected void addNameClauseInBrackets(ScriptBuilder script, IGeneratorSettings generatorSettings, String columnName, String objectName, String containerName) {
        if (Str.isEmpty(containerName)) {
            script.appendNameInBrackets(objectName, columnName);
        } else {
            String parentName = generatorSettings.getContainer() == null ? null : generatorSettings.getContainer().getName();
            if (!generatorSettings.generateParentName() &&  containerName.equals(parentName)) {
                script.appendLeftBracket();
                script.append(new String(), containerName);
                script.appendName(objectName, columnName);
                script.appendRightBracket();
            } else {
                script.appendNameInBrackets(containerName, objectName, columnName);
            }
        }
    }

    /**
     * Each concrete generator supplies the data type helper for its database system.
     */
    protected abstract AbstractDataTypeHelper  getTypeHelper();

    /**
     * Writes the object type keyword followed by the source text, optionally preceded by the owner
     * name and a dot.
     */
    protected void addOriginalSource(String ownerName, String source, ScriptBuilder script, IProceduralObjectGeneratorSettings generatorSettings, String objectType) throws ValueMissingException {
        // The null check runs before anything is appended, so a missing source leaves the script
        // untouched.
        if (source == null) {
            throw new ValueMissingException("source");
        }
        
        script.appendKeyword(objectType);
        
        if (generatorSettings.generateParentName()) {
            // Example: objectType "PROCEDURE" and owner "HR" write the keyword, the name HR and a
            // dot, and then the source is appended with appendWithoutSpace.
            script.appendName(ownerName).appendDot();
            script.appendWithoutSpace(source);
        } else {
            script.append(source);
        }
    }
}
