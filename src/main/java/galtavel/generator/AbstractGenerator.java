/*
 * Helpers that write object names, type names and procedural source into a ScriptBuilder for
 * subclasses that build scripts. Most methods choose among three forms of a name. With no parent
 * they write the bare name. When parent-name generation is off and the parent equals the settings'
 * container name, they pass the parent through plain append and then write the name. In every
 * other case they write a parent-qualified name. The bracketed variants make the same choice
 * inside brackets, and subclasses supply the data type helper.
 */
package galtavel.generator;

import com.dell.toad.common.util.string.Str;
import com.dell.galtavel.dbmodel.api.INameGenerable;
import com.dell.galtavel.dbmodel.api.IObject;
import com.dell.galtavel.model.AbstractDataTypeHelper;

import galtavel.generator.exceptions.ValueMissingException;
import galtavel.generator.create.scriptBuilder.ScriptBuilder;
import galtavel.generator.settings.IGeneratedNameGeneratorSettings;
import galtavel.generator.settings.IGeneratorSettings;
import galtavel.generator.settings.IProceduralObjectGeneratorSettings;

public abstract class AbstractGenerator
{
    protected void addNameClause(IObject object, ScriptBuilder scriptBuilder, IGeneratorSettings settings)
    {
        // The parent is the object's container name, so the object must have a container; the work
        // is done by the four-argument overload.
        addNameClause(scriptBuilder, settings, object.getName(), object.getContainer().getName());
    }

    protected void addTypeScript(ScriptBuilder scriptBuilder, IGeneratorSettings settings, String dataTypeName,
                                    String datatypeOwnerName)
    {
        // A null owner writes the type with no qualification; otherwise the owner is treated as a
        // parent name, so the container and generateParentName rules below apply to it.
        if (datatypeOwnerName == null)
        {
            scriptBuilder.addTypeScript(dataTypeName);
            return;
        }

        addNameClause(scriptBuilder, settings, dataTypeName, datatypeOwnerName);
    }

    protected void addNameClause(ScriptBuilder scriptBuilder, IGeneratorSettings settings, String objectName,
                                    String parentName)
    {
        // Null when the settings have no container; then the equals test below is false for any
        // parent, so a non-empty parent is always written qualified.
        String originalParentName = settings.getContainer() == null ? null : settings.getContainer().getName();
        // The empty-parent check comes first, so parentName.equals is only reached with a
        // non-empty parent.
        if (Str.isEmpty(parentName))
        {
            scriptBuilder.appendName(objectName);
        }
        else if ((!settings.generateParentName()) && parentName.equals(originalParentName))
        {
            // Example: container named S, parentName S, generateParentName false: S goes through
            // plain append and the object name through appendName, instead of a single
            // appendName(S, name).
            scriptBuilder.append(new String(), parentName);
            scriptBuilder.appendName(objectName);
        }
        else
        {
            scriptBuilder.appendName(parentName, objectName);
        }
    }

    protected void addGenereableName(String prefix, ScriptBuilder scriptBuilder,
                                    IGeneratedNameGeneratorSettings settings, INameGenerable model)
    {
        // A name marked as generated falls back to plain append, with no prefix, only when the
        // settings turn off system-generated names.
        if (!settings.generateSystemGeneratedNames() && model.isGeneratedName())
        {
            scriptBuilder.append(new String(), model.getName());
        }
        else
        {
            if (!Str.isEmpty(prefix))
            {
                // An empty prefix goes to the plain appendName call instead.
                scriptBuilder.appendNameWithPrefix(prefix, model.getName());
            }
            else
            {
                scriptBuilder.appendName(model.getName());
            }
        }
    }

    /**
     * The three-way choice is the same as in the parent/object overload, with columnName added as
     * the last name part.
     */
    protected void addNameClause(ScriptBuilder scriptBuilder, IGeneratorSettings settings, String columnName, String objectName,
                                    String parentName)
    {
        if (Str.isEmpty(parentName))
        {
            scriptBuilder.appendName(objectName, columnName);
        }
        else
        {
            // The container lookup happens here only when a parent exists.
            String originalParentName = settings.getContainer() == null ? null : settings.getContainer().getName();
            if ((!settings.generateParentName()) && parentName.equals(originalParentName))
            {
                scriptBuilder.append(new String(), parentName);
                scriptBuilder.appendName(objectName, columnName);
            }
            else
            {
                scriptBuilder.appendName(parentName, objectName, columnName);
            }
        }
    }

    protected void addNameClauseInBrackets(ScriptBuilder scriptBuilder, IGeneratorSettings settings, String objectName,
                                    String parentName)
    {
        // The choice is the same as in addNameClause, with the output enclosed in brackets.
        if (Str.isEmpty(parentName))
        {
            scriptBuilder.appendNameInBrackets(objectName);
        }
        else
        {
            String originalParentName = settings.getContainer() == null ? null : settings.getContainer().getName();
            if ((!settings.generateParentName()) && parentName.equals(originalParentName))
            {
                // The brackets are written as separate calls so that they enclose both the plainly
                // appended parent and the name.
                scriptBuilder.appendLeftBracket();
                scriptBuilder.append(new String(), parentName);
                scriptBuilder.appendName(objectName);
                scriptBuilder.appendRightBracket();
            }
            else
            {
                scriptBuilder.appendNameInBrackets(parentName, objectName);
            }
        }
    }

    /**
     * The bracketed form of the column overload works the same way: bare object and column, then
     * the same-container form, else fully qualified.
     */
    protected void addNameClauseInBrackets(ScriptBuilder scriptBuilder, IGeneratorSettings settings, String columnName,
                                    String objectName, String parentName)
    {
        if (Str.isEmpty(parentName))
        {
            scriptBuilder.appendNameInBrackets(objectName, columnName);
        }
        else
        {
            String originalParentName = settings.getContainer() == null ? null : settings.getContainer().getName();
            if ((!settings.generateParentName()) && parentName.equals(originalParentName))
            {
                // As in the two-part variant, separate bracket calls wrap the parent, object and
                // column together.
                scriptBuilder.appendLeftBracket();
                scriptBuilder.append(new String(), parentName);
                scriptBuilder.appendName(objectName, columnName);
                scriptBuilder.appendRightBracket();
            }
            else
            {
                scriptBuilder.appendNameInBrackets(parentName, objectName, columnName);
            }
        }
    }

    /**
     * Each subclass supplies its data type helper; no method in this class calls it.
     */
    protected abstract AbstractDataTypeHelper getTypeHelper();

    protected void addOriginalSource(String parentName, String originalSource, ScriptBuilder scriptBuilder,
                                    IProceduralObjectGeneratorSettings settings, String objectType)
                    throws ValueMissingException
    {
        // A null source fails with ValueMissingException naming "source"; an empty string is not
        // rejected.
        if (originalSource == null)
        {
            throw new ValueMissingException("source");
        }

        scriptBuilder.appendKeyword(objectType);
        // With parent names on, the output is the keyword, the parent name, a dot, then the source
        // appended without a space; otherwise the source follows the keyword through plain append.
        if (settings.generateParentName())
        {
            scriptBuilder.appendName(parentName).appendDot();
            scriptBuilder.appendWithoutSpace(originalSource);
        }
        else
        {
            scriptBuilder.append(originalSource);
        }
    }
}
