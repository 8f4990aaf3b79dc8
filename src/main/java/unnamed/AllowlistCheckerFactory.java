/*
 * Builds a fresh AllowlistChecker on every get() from nine providers. The context, package
 * manager, two stores and executor are fetched at once, while the three flags and the settings map
 * are passed wrapped by DoubleCheck.lazy.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AllowlistCheckerFactory implements Factory {
    private final Provider contextProvider;
    private final Provider packageManagerProvider;
    private final Provider allowlistStoreProvider;
    private final Provider dataStoreProvider;
    private final Provider executorProvider;
    private final Provider packageCheckProvider;
    private final Provider enforceProvider;
    private final Provider useDefaultProvider;
    private final Provider mapProvider;

    public AllowlistCheckerFactory(Provider contextProvider, Provider packageManagerProvider, Provider allowlistStoreProvider, Provider dataStoreProvider, Provider executorProvider, Provider packageCheckProvider, Provider enforceProvider, Provider useDefaultProvider, Provider mapProvider) {
        this.contextProvider = contextProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.allowlistStoreProvider = allowlistStoreProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.executorProvider = executorProvider;
        this.packageCheckProvider = packageCheckProvider;
        this.enforceProvider = enforceProvider;
        this.useDefaultProvider = useDefaultProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public final AllowlistChecker get() {
        // Arguments follow the constructor's parameter order, which puts useDefault before
        // enforce, unlike the field order; swapping them would swap the two flags. The casts fail
        // with ClassCastException if a provider is not of the expected class.
        return new AllowlistChecker(((ContextProvider2) this.contextProvider).get(), ((PackageManagerHolder) this.packageManagerProvider).get(), ((PermissionManagerFactory) this.allowlistStoreProvider).get(), ((PermissionReaderFactory) this.dataStoreProvider).get(), (Executor) this.executorProvider.get(), DoubleCheck.lazy(this.packageCheckProvider), DoubleCheck.lazy(this.useDefaultProvider), DoubleCheck.lazy(this.enforceProvider), DoubleCheck.lazy(this.mapProvider));
    }
}
