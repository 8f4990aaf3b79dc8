/*
 * Builds a new HealthDataMigrator on each get() from six providers, so every instance gets its own
 * memoized migration future. The source and fallback providers are cast to their concrete provider
 * types, and the two flag providers are evaluated at the moment of the call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class HealthDataMigratorProvider implements Factory {
    private final Provider dataProvider;
    private final Provider sourceProvider;
    private final Provider fallbackProvider;
    private final Provider executorProvider;
    private final Provider enabledProvider;
    private final Provider fallbackEnabledProvider;

    public HealthDataMigratorProvider(final Provider dataProvider, final Provider sourceProvider, final Provider fallbackProvider, final Provider executorProvider, final Provider enabledProvider, final Provider fallbackEnabledProvider) {
        this.dataProvider = dataProvider;
        this.sourceProvider = sourceProvider;
        this.fallbackProvider = fallbackProvider;
        this.executorProvider = executorProvider;
        this.enabledProvider = enabledProvider;
        this.fallbackEnabledProvider = fallbackEnabledProvider;
    }

    @Override
    public final HealthDataMigrator get() {
        // The enabled flag goes fifth and the fallback flag sixth, matching the constructor's
        // enabled and useFallback parameters.
        return new HealthDataMigrator((AsyncDatabase) this.dataProvider.get(), ((MigrationSourceProvider) this.sourceProvider).get(), ((FallbackQueryHelperProvider) this.fallbackProvider).get(), (Executor) this.executorProvider.get(), ((FlagQueryProvider) this.enabledProvider).evaluate(), ((FlagQueryProvider) this.fallbackEnabledProvider).evaluate());
    }
}
