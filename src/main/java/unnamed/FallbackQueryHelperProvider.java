package unnamed;

import java.util.concurrent.ExecutorService;

/** Builds the package queries the migration falls back to: the ones that read the database. */
public final class FallbackQueryHelperProvider implements Factory {
    private final Provider databaseProvider;
    private final Provider executorProvider;

    public FallbackQueryHelperProvider(Provider databaseProvider, Provider executorProvider) {
        this.databaseProvider = databaseProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final PackageQueryHelper get() {
        return new PackageQueryHelper((AsyncDatabase) this.databaseProvider.get(), (ExecutorService) this.executorProvider.get());
    }
}
