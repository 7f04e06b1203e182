/*
 * Root settings: parent-name and generate-all flags plus the container in use.
 */
package galtavel.generator.settings;

import com.dell.galtavel.dbmodel.api.IContainer;

public interface IGeneratorSettings {
    boolean generateParentName();
    boolean generateAll();
    IContainer getContainer();
}
