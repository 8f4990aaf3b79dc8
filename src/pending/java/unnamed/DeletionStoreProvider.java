package unnamed;

/**
 * Builds a new DataRepository on every b() call, resolving each provider anew; no instance is
 * cached.
 */
public final class DeletionStoreProvider implements htg {
    private final htl providerA;
    private final htl providerB;
    private final htl providerC;
    private final htl providerD;
    private final htl providerE;
    private final htl providerF;

    public DeletionStoreProvider(htl provider, htl provider2, htl provider3, htl provider4, htl provider5, htl provider6) {
        this.providerA = provider;
        this.providerB = provider2;
        this.providerC = provider3;
        this.providerD = provider4;
        this.providerE = provider5;
        this.providerF = provider6;
    }

    @Override
    public final DataRepository b() {
        // The providers are resolved in field order A to F before the repository is built.
        AsyncDatabase database = (AsyncDatabase) providerA.b();
        ((ClockProvider) providerB).b();
        HealthDataAccessManager accessManager = ((HealthDataAccessManagerProvider) providerC).b();
        ChangeProcessor changeProcessor = ((ChangeProcessorProvider) providerD).b();
        DataSyncManager syncManager = (DataSyncManager) providerE.b();
        DataNotificationManager notificationManager = (DataNotificationManager) providerF.b();
        return new DataRepository(database, accessManager, changeProcessor, notificationManager);
    }
}
