/*
 * Type settings joining the original-source flag with the or-replace flag.
 */
package galtavel.generator.settings;

public interface ITypeGeneratorSettings extends IProceduralObjectGeneratorSettings, IReplaceableObjectGeneratorSetting {
}
