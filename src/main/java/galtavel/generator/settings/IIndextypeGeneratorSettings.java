/*
 * Indextype settings combining the or-replace flag with the comment-generation flag.
 */
package galtavel.generator.settings;

public interface IIndextypeGeneratorSettings extends IReplaceableObjectGeneratorSetting, ICommentsGeneratorSettings {
}
