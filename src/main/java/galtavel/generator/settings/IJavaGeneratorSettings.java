/*
 * Java object settings, carrying only the or-replace flag over the base settings.
 */
package galtavel.generator.settings;

public interface IJavaGeneratorSettings extends IReplaceableObjectGeneratorSetting {
}
