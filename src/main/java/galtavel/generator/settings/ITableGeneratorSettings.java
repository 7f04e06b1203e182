/*
 * Table settings, adding only the comment-generation flag to the base.
 */
package galtavel.generator.settings;

public interface ITableGeneratorSettings extends ICommentsGeneratorSettings {
}
