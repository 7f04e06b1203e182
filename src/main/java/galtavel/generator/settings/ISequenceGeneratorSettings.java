/*
 * Sequence settings adding one flag, generateNOMINMAXVALUE, to the base settings.
 */
package galtavel.generator.settings;

public interface ISequenceGeneratorSettings extends IGeneratorSettings {
    boolean generateNOMINMAXVALUE();
}
