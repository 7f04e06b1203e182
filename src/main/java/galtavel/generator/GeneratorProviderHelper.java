/*
 * Finds a script generator helper for a model object by asking providers registered under an
 * Eclipse extension point. One shared instance loads the providers lazily on its first lookup and
 * keeps the list for all later calls.
 */
package galtavel.generator;

import com.dell.galtavel.dbmodel.api.IObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

import galtavel.generator.settings.IGeneratorSettings;

public class GeneratorProviderHelper
{
    public final String EXTENSION_ID = "com.dell.galtavel.generator.generatorProvider";

    private static GeneratorProviderHelper instance;

    public static synchronized GeneratorProviderHelper getInstance()
    {
        if (instance == null)
        {
            instance = new GeneratorProviderHelper();
        }
        return instance;
    }

    /**
     * Null until the first getExtensions call, which is synchronized, so the list is built only
     * once.
     */
    private List<IGeneratorProvider<?>> extensions = null;

    private synchronized List<IGeneratorProvider<?>> getExtensions()
    {
        if (extensions == null)
        {
            extensions = new ArrayList<IGeneratorProvider<?>>();
            // The class attribute of each registered element is instantiated; an element that
            // fails to load is printed and skipped, so lookups still go on with the providers that
            // did load.
            for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_ID))
            {
                try
                {
                    @SuppressWarnings("unchecked")
                    IGeneratorProvider<?> extension = (IGeneratorProvider<?>) element.createExecutableExtension("class");
                    extensions.add(extension);
                }
                catch (CoreException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return extensions;
    }

    public <T extends IObject> IGeneratorHelper<? extends IGeneratorSettings> getGenerator(T model)
    {
        IGeneratorHelper<? extends IGeneratorSettings> helper = null;
        // A null model returns null before any providers are loaded.
        if (model == null)
        {
            return null;
        }
        // Providers are tried in registry order, and the first one that both matches and returns a
        // non-null helper wins; if none does, the result is null.
        for (IGeneratorProvider<?> headlessGeneratorProvider : getExtensions())
        {
            // The provider's database system is compared by == with the family id of the model's
            // connector platform.
            if (headlessGeneratorProvider.getDbSystem() == model
                            .getContainer().getDbModel().getConnector().getPlatform().getFamily().getId())
            {

                helper = ((IGeneratorProvider) headlessGeneratorProvider).getGeneratorHelper(model);
                if (helper != null)
                {
                    return helper;
                }
            }
        }
        return null;
    }

}
