/*
 * Builds one of several storage-related objects, chosen by the selector fixed at construction,
 * from two providers whose expected types depend on that selector. Most selectors do one of two
 * things. Some wrap a ProviderSupplier over contextProvider, together with a runtime from
 * sourceProvider, into an fzm. Others build a store configuration from a string and a default
 * message instance, then pass it with the DataStoreScope from contextProvider to the object
 * sourceProvider yields. Selectors 5, 8 and 16 build a TaskRunner, a MigrationFeatureChecker and a
 * DisplayConfig instead.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class StorageProviderFactory implements Factory {
    private final int selector;
    private final Provider contextProvider;
    private final Provider sourceProvider;

    /**
     * Both constructors fill the same fields; this one takes contextProvider first.
     */
    public StorageProviderFactory(Provider contextProvider, Provider sourceProvider, int selector) {
        this.selector = selector;
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Takes the providers in the opposite order; the byte array is never read and only sets this
     * overload apart from the other.
     */
    public StorageProviderFactory(Provider sourceProvider, Provider contextProvider, int selector, byte[] bytes) {
        this.selector = selector;
        this.sourceProvider = sourceProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0: {
                // sourceProvider must be an fzs here, or the cast throws ClassCastException.
                StoreRuntime runtime = ((fzs) sourceProvider).b();
                // The second argument differs for each fzm selector: 1 for selector 0, 0 for 6, 2
                // for 9, 3 for 10, 4 for 13, 5 for 19 and 6 for the default.
                ProviderSupplier supplier = new ProviderSupplier(contextProvider, 1);
                return new fzm(supplier, runtime);
            }
            case 1: {
                // Store selectors differ only in the string assigned and the default instance
                // passed; sourceProvider must be a gjb, and contextProvider must yield a
                // DataStoreScope.
                giy configBuilder = giz.a();
                configBuilder.a = "AutoDeleteProtoDataStore";
                configBuilder.c(AutoDeleteState.DEFAULT_INSTANCE);
                giz config = configBuilder.a();
                return ((gjb) sourceProvider).b().b(config, (DataStoreScope) contextProvider.get());
            }
            case 2: {
                giy configBuilder = giz.a();
                configBuilder.a = "UnitStorage";
                configBuilder.c(UnitsPreferences.DEFAULT_INSTANCE);
                giz config = configBuilder.a();
                return ((gjb) sourceProvider).b().b(config, (DataStoreScope) contextProvider.get());
            }
            case 3: {
                giy configBuilder = giz.a();
                configBuilder.a = "PrioritySyncData";
                configBuilder.c(MigrationStatus.DEFAULT_INSTANCE);
                giz config = configBuilder.a();
                return ((gjb) sourceProvider).b().b(config, (DataStoreScope) contextProvider.get());
            }
            case 4: {
                giy configBuilder = giz.a();
                configBuilder.a = "InAppUpdatesData";
                configBuilder.c(InAppUpdatesState.DEFAULT_INSTANCE);
                giz config = configBuilder.a();
                return ((gjb) sourceProvider).b().b(config, (DataStoreScope) contextProvider.get());
            }
            case 5: {
                // Here the roles swap: contextProvider must be a TaskSourceFactory, and
                // sourceProvider yields the executor.
                TaskSource taskSource = ((TaskSourceFactory) this.contextProvider).get();
                Executor executor = (Executor) this.sourceProvider.get();
                // Throws NullPointerException rather than building a TaskRunner around a null
                // executor.
                executor.getClass();
                return new TaskRunner(taskSource, executor);
            }
            case 6: {
                StoreRuntime runtime = ((fzs) sourceProvider).b();
                ProviderSupplier supplier = new ProviderSupplier(contextProvider, 0);
                return new fzm(supplier, runtime);
            }
            case 7: {
                giy configBuilder = giz.a();
                configBuilder.a = "MigrationStorage";
                configBuilder.c(DataStateProto.DEFAULT_INSTANCE);
                giz config = configBuilder.a();
                return ((gjb) sourceProvider).b().b(config, (DataStoreScope) contextProvider.get());
            }
            case 8:
                // Both providers must be FlagQueryProvider; their results are passed in
                // constructor order, contextProvider first.
                return new MigrationFeatureChecker(((FlagQueryProvider) this.contextProvider).evaluate(), ((FlagQueryProvider) this.sourceProvider).evaluate());
            case 9: {
                StoreRuntime runtime = ((fzs) sourceProvider).b();
                ProviderSupplier supplier = new ProviderSupplier(contextProvider, 2);
                return new fzm(supplier, runtime);
            }
            case 10: {
                StoreRuntime runtime = ((fzs) sourceProvider).b();
                ProviderSupplier supplier = new ProviderSupplier(contextProvider, 3);
                return new fzm(supplier, runtime);
            }
            case 11: {
                giy configBuilder = giz.a();
                configBuilder.a = "MigrationStorage";
                configBuilder.c(MigrationEnvelopeProto.DEFAULT_INSTANCE);
                giz config = configBuilder.a();
                return ((gjb) sourceProvider).b().b(config, (DataStoreScope) contextProvider.get());
            }
            case 12: {
                giy configBuilder = giz.a();
                configBuilder.a = "OnboardingStatus";
                configBuilder.c(SyncStateMessage.DEFAULT_INSTANCE);
                giz config = configBuilder.a();
                return ((gjb) sourceProvider).b().b(config, (DataStoreScope) contextProvider.get());
            }
            case 13: {
                StoreRuntime runtime = ((fzs) sourceProvider).b();
                ProviderSupplier supplier = new ProviderSupplier(contextProvider, 4);
                return new fzm(supplier, runtime);
            }
            case 14: {
                giy configBuilder = giz.a();
                configBuilder.a = "PermissionRequestCounterData";
                configBuilder.c(PermissionCountsMessage.DEFAULT_INSTANCE);
                giz config = configBuilder.a();
                return ((gjb) sourceProvider).b().b(config, (DataStoreScope) contextProvider.get());
            }
            case 15: {
                giy configBuilder = giz.a();
                configBuilder.a = "SeenDeniedAppsProtoDataStore";
                configBuilder.c(RecordBatch.DEFAULT_INSTANCE);
                giz config = configBuilder.a();
                return ((gjb) sourceProvider).b().b(config, (DataStoreScope) contextProvider.get());
            }
            case 16: {
                boolean enabled = ((hvr) sourceProvider).a();
                // The double is narrowed to float for ScaleFactor, so digits beyond float
                // precision are lost.
                double scale = ((hvt) contextProvider).b();
                DisplayConfigBuilder configBuilder = DisplayConfig.builder();
                configBuilder.setEnabled(enabled);
                configBuilder.scaleFactor = new ScaleFactor((float) scale);
                return configBuilder.build();
            }
            case 17: {
                giy configBuilder = giz.a();
                configBuilder.a = "RateLimiterProtoDataStore";
                configBuilder.c(RateLimiterState.DEFAULT_INSTANCE);
                giz config = configBuilder.a();
                return ((gjb) sourceProvider).b().b(config, (DataStoreScope) contextProvider.get());
            }
            case 18: {
                giy configBuilder = giz.a();
                configBuilder.a = "SessionAdoptionStatusDataStore";
                configBuilder.c(SampleFlag.DEFAULT_INSTANCE);
                giz config = configBuilder.a();
                return ((gjb) sourceProvider).b().b(config, (DataStoreScope) contextProvider.get());
            }
            case 19: {
                StoreRuntime runtime = ((fzs) sourceProvider).b();
                ProviderSupplier supplier = new ProviderSupplier(contextProvider, 5);
                return new fzm(supplier, runtime);
            }
            // Handles any selector other than 0 to 19, negatives included.
            default: {
                StoreRuntime runtime = ((fzs) sourceProvider).b();
                ProviderSupplier supplier = new ProviderSupplier(contextProvider, 6);
                return new fzm(supplier, runtime);
            }
        }
    }
}
