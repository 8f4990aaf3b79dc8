/*
 * Builds a new DataRepository on every get from six injected providers, each queried in field
 * order.
 */
package unnamed;

public final class DeletionStoreProvider implements Factory {
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;
    private final Provider providerE;
    private final Provider providerF;

    public DeletionStoreProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.providerA = provider;
        this.providerB = provider2;
        this.providerC = provider3;
        this.providerD = provider4;
        this.providerE = provider5;
        this.providerF = provider6;
    }

    @Override
    public final DataRepository get() {
        AsyncDatabase database = (AsyncDatabase) providerA.get();
        ((ClockProvider) providerB).b();
        HealthDataAccessManager accessManager = ((HealthDataAccessManagerProvider) providerC).get();
        PermissionComponent changeProcessor = ((ChangeProcessorProvider) providerD).get();
        DataSyncManager syncManager = (DataSyncManager) providerE.get();
        DataNotificationManager notificationManager = (DataNotificationManager) providerF.get();
        // The repository takes the database, access manager, change processor and notification
        // manager in that order.
        return new DataRepository(database, accessManager, changeProcessor, notificationManager);
    }
}
