/*
 * Holds the service stub, clock, notification manager and result handler passed in at
 * construction, plus a shared logger; the result handler is kept in the field named healthStore.
 */
package unnamed;

public final class HealthCoreServicePeer {
    public final HealthDataServiceStub service;
    public final Clock clock;
    public final DataNotificationManager store;
    public final ResultHandler2 healthStore;

    public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/service/androidx/HealthCoreServicePeer");

    public HealthCoreServicePeer(
            HealthDataServiceStub service,
            Clock clock,
            DataNotificationManager store,
            ResultHandler2 resultHandler
    ) {
        this.service = service;
        this.clock = clock;
        this.store = store;
        this.healthStore = resultHandler;
    }
}
