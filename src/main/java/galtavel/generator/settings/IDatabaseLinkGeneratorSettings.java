/*
 * Database link settings, adding nothing beyond the base flags and container.
 */
package galtavel.generator.settings;

public interface IDatabaseLinkGeneratorSettings extends IGeneratorSettings {
}
