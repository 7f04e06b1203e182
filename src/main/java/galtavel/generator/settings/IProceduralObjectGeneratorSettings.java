/*
 * Adds a showOriginalSource flag, shared by event, trigger and type settings.
 */
package galtavel.generator.settings;

public interface IProceduralObjectGeneratorSettings extends IGeneratorSettings {
    boolean showOriginalSource();
}
