// Stand-in for the image loading library's model loader registry: only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The model loaders of an image loader, by model class. Each factory builds its loader once, on
 * first use; a model goes to every loader registered for a supertype of its class that handles it.
 */
public final class ModelLoaderRegistry {
    private static final class Entry {
        final Class<?> modelClass;
        final Class<?> dataClass;
        final ModelLoaderFactory factory;
        ModelLoader loader;

        Entry(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    /** Registers {@code factory} after the ones already there for {@code modelClass}. */
    public synchronized ModelLoaderRegistry append(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory factory) {
        entries.add(new Entry(modelClass, dataClass, factory));
        return this;
    }

    /** Registers {@code factory} before the ones already there, so it is asked first. */
    public synchronized ModelLoaderRegistry prepend(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory factory) {
        entries.add(0, new Entry(modelClass, dataClass, factory));
        return this;
    }

    /** The loaders that handle {@code model}, in registration order. */
    public synchronized List<ModelLoader> getModelLoaders(Object model) {
        List<ModelLoader> loaders = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.modelClass.isInstance(model)) {
                if (entry.loader == null) {
                    entry.loader = entry.factory.build(this);
                }
                if (entry.loader.handles(model)) {
                    loaders.add(entry.loader);
                }
            }
        }
        return loaders;
    }

    /**
     * Loads {@code model} with the first loader that gives load data; the callback hears of
     * the data or of the failure. Returns the running fetcher (to cancel), or null if none.
     */
    public DataFetcher load(Object model, int width, int height, LoadOptions options, DataCallback callback) {
        for (ModelLoader loader : getModelLoaders(model)) {
            LoadData data = loader.buildLoadData(model, width, height, options);
            if (data != null) {
                data.fetcher.loadData(LoadPriority.NORMAL, callback);
                return data.fetcher;
            }
        }
        callback.onLoadFailed(new IllegalArgumentException("No model loader for " + model));
        return null;
    }
}
