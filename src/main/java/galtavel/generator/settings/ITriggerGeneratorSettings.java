/*
 * Trigger settings, inheriting the original-source flag from procedural-object settings.
 */
package galtavel.generator.settings;

public interface ITriggerGeneratorSettings extends IProceduralObjectGeneratorSettings {
}
