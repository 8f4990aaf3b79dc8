/*
 * Factory that builds a new PackageManagerWrapper on every get(), using the context supplied by
 * the held provider.
 */
package unnamed;

import android.content.Context;

public final class PackageManagerWrapperProvider implements Factory {
    private final Provider componentHolder;

    public PackageManagerWrapperProvider(Provider componentHolder) {
        this.componentHolder = componentHolder;
    }

    @Override
    public final PackageManagerWrapper get() {
        // The held provider must be a ContextProvider2, or this cast throws ClassCastException.
        Context context = ((ContextProvider2) componentHolder).get();
        return new PackageManagerWrapper(context);
    }
}
