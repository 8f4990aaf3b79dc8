/*
 * Creates a new PackageQueryHelper on each get() from the dispatcher and executor providers, in
 * that argument order.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MigrationSourceProvider implements Factory {
    private final Provider databaseProvider;
    private final Provider executorProvider;

    public MigrationSourceProvider(final Provider databaseProvider, final Provider executorProvider) {
        this.databaseProvider = databaseProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final PackageQueryHelper get() {
        return new PackageQueryHelper((Dispatcher) this.databaseProvider.get(), (Executor) this.executorProvider.get());
    }
}
