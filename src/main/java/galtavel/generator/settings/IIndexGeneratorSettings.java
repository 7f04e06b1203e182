/*
 * Index settings, adding nothing beyond the base flags and container.
 */
package galtavel.generator.settings;

public interface IIndexGeneratorSettings extends IGeneratorSettings {
}
