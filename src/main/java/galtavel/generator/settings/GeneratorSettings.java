/*
 * Holds the container and parent-name flag fixed at construction; generateAll always returns true,
 * and both flags are final so subclasses cannot change them, while getContainer can still be
 * overridden.
 */
package galtavel.generator.settings;

import com.dell.galtavel.dbmodel.api.IContainer;

public class GeneratorSettings implements IGeneratorSettings {
    private final IContainer container;
    private final boolean generateParentName;

    public GeneratorSettings(IContainer container, boolean generateParentName) {
        this.container = container;
        this.generateParentName = generateParentName;
    }

    @Override
    public final boolean generateParentName() {
        return generateParentName;
    }

    @Override
    public final boolean generateAll() {
        return true;
    }

    @Override
    public IContainer getContainer() {
        return container;
    }
}
