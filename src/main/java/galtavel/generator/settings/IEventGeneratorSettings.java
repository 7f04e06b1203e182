/*
 * Event settings, inheriting only the original-source flag and the base settings.
 */
package galtavel.generator.settings;

public interface IEventGeneratorSettings extends IProceduralObjectGeneratorSettings {
}
