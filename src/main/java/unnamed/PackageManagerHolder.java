/*
 * Supplies a PackageManager taken from the provider's context, fetching it again on each get().
 */
package unnamed;

import android.content.pm.PackageManager;

/** Provides the application's PackageManager. */
public final class PackageManagerHolder implements Factory {
    private final Provider contextProvider;

    public PackageManagerHolder(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final PackageManager get() {
        // The provider must be a ContextProvider2; any other provider fails this cast.
        return ((ContextProvider2) contextProvider).get().getPackageManager();
    }
}
