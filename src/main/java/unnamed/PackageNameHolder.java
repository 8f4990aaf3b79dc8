/*
 * Supplies the package name of the provider's context; get() just forwards to packageName().
 */
package unnamed;

/** Provides the application's own package name. */
public final class PackageNameHolder implements Factory {
    private final Provider contextProvider;

    public PackageNameHolder(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public final String packageName() {
        // Throws ClassCastException unless the provider is a ContextProvider2.
        return ((ContextProvider2) contextProvider).get().getPackageName();
    }

    @Override
    public final String get() {
        return packageName();
    }
}
