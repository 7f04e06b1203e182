/*
 * Materialized view settings, adding only the comment-generation flag to the base.
 */
package galtavel.generator.settings;

public interface IMaterializedViewGeneratorSettings extends ICommentsGeneratorSettings {
}
