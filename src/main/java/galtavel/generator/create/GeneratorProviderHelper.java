/*
 * Lazily created singleton that finds generator helpers for database objects. On first use it
 * loads every registered generator provider from the Eclipse extension registry and caches them.
 * For a given object, it picks the providers whose database system matches the platform family of
 * the object's connector and returns the first non-null helper one of them builds.
 */
package galtavel.generator.create;

import com.dell.galtavel.dbmodel.api.IObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

import galtavel.generator.settings.IGeneratorSettings;

public class GeneratorProviderHelper {

    public final String                       EXTENSION_ID = "com.dell.galtavel.generator.generatorProvider";

    private static GeneratorProviderHelper    instance;
    /**
     * Stays null until the first getExtensions call, then holds the cached provider list for the
     * life of the singleton.
     */
    private List<IGeneratorProvider<?>>  extensions = null;

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public synchronized static GeneratorProviderHelper getInstance() {
        if (instance == null) {
            instance = new GeneratorProviderHelper();
        }
        return instance;
    }

    private synchronized List<IGeneratorProvider<?>> getExtensions() {
        // Loaded only once; even an empty list is cached, so the registry is not read again.
        if (extensions == null) {
            extensions = new ArrayList<IGeneratorProvider<?>>();
            for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_ID)) {
                try {
                    IGeneratorProvider<?> extension = (IGeneratorProvider<?>) element.createExecutableExtension("class");
                    extensions.add(extension);
                } catch (CoreException e) {
                    // A provider whose class cannot be created is skipped, and the others still
                    // load.
                    e.printStackTrace();
                }
            }
        }
        return extensions;
    }

    /**
     * Provides generator by databaseObject
     *
     * @param databaseObject
     * @return instance of {@link IGeneratorHelper}
     */
    public <T extends IObject> IGeneratorHelper<? extends IGeneratorSettings> getGenerator(T databaseObject) {
        IGeneratorHelper<? extends IGeneratorSettings> generator = null;
        
        // A null object returns null before any provider is consulted.
        if (databaseObject == null) return null;
        
        for (IGeneratorProvider<?> generatorProvider : getExtensions()) {
            // The object must have a container, a model, a connector and a platform for this
            // lookup to succeed.
            if (generatorProvider.getDbSystem() == databaseObject.getContainer().getDbModel().getConnector().getPlatform().getFamily().getId()) {
                // The wildcard provider is cast to accept T so the object can be passed in. Later
                // matching providers are asked only while earlier ones return null, and null is
                // returned if none produce a helper.
                generator = ((IGeneratorProvider<T>)generatorProvider).getGeneratorHelper(databaseObject);
                if (generator != null) {
                    break;
                }
            }
        }
        return generator;
    }
}
