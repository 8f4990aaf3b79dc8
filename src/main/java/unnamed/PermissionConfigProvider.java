/*
 * A factory that builds a new PermissionConfig on each get call, reading its package manager
 * wrapper, database and executor from three providers at that moment instead of holding the
 * objects themselves.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Builds the app display info manager from its package manager, database and executor. */
public final class PermissionConfigProvider implements Factory {
    private final Provider packageManagerWrapperProvider;
    private final Provider databaseProvider;
    private final Provider executorProvider;

    public PermissionConfigProvider(Provider packageManagerWrapperProvider, Provider databaseProvider, Provider executorProvider) {
        this.packageManagerWrapperProvider = packageManagerWrapperProvider;
        this.databaseProvider = databaseProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final PermissionConfig get() {
        // The casts assume each provider yields the matching type; any other type fails here with
        // a ClassCastException.
        return new PermissionConfig((PackageManagerWrapper) this.packageManagerWrapperProvider.get(), (AsyncDatabase) this.databaseProvider.get(), (Executor) this.executorProvider.get());
    }
}
