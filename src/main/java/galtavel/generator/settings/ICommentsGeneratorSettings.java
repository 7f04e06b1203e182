/*
 * Adds a get and set pair for the comment-generation flag.
 */
package galtavel.generator.settings;

public interface ICommentsGeneratorSettings extends IGeneratorSettings {
    boolean generateComments();
    void setGenerateComments(boolean generateComments);
}
