/*
 * Adds the generateOrReplace flag, shared by indextype, Java, operator, type and view settings.
 */
package galtavel.generator.settings;

public interface IReplaceableObjectGeneratorSetting extends IGeneratorSettings {
    boolean generateOrReplace();
}
