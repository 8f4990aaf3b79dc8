/*
 * Builds a new ObjectRegistry on every get() call from the Context of the wrapped provider, which
 * must be a ContextProvider2, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ObjectRegistryFactory implements Factory {

    private final Provider contextProvider;

    public ObjectRegistryFactory(final Provider contextProvider) {

        this.contextProvider = contextProvider;
    }

    @Override // unnamed.InstanceFactory
    public final ObjectRegistry get() {

        Context context = ((ContextProvider2) this.contextProvider).get();

        final ObjectRegistry registry = new ObjectRegistry(context);

        return registry;
    }
}
