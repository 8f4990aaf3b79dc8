/*
 * Builds a new DataRepository on every get call, resolving its access manager, permission
 * component, notification manager and device-info store from the injected providers at that
 * moment.
 */
package unnamed;

public final class DataStoreProvider2 implements Factory {
  private final Provider dslProvider;
  private final Provider dataStoreComponentProvider;
  private final Provider transactionManagerProvider;
  private final Provider notificationManagerProvider;
  private final Provider deviceInfoStoreProvider;

  public DataStoreProvider2(
      Provider dslProvider,
      Provider dataStoreComponentProvider,
      Provider transactionManagerProvider,
      Provider notificationManagerProvider,
      Provider deviceInfoStoreProvider) {
    this.dslProvider = dslProvider;
    this.dataStoreComponentProvider = dataStoreComponentProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.deviceInfoStoreProvider = deviceInfoStoreProvider;
  }

  @Override
  public DataRepository get() {
    QueryDsl dsl = (QueryDsl) dslProvider.get();
    // Two providers are cast to concrete provider types, so any other Provider implementation
    // passed in fails here with ClassCastException.
    HealthDataAccessManager dataAccess =
        ((HealthDataAccessManagerProvider) dataStoreComponentProvider).get();
    PermissionComponent transactionManager =
        ((ChangeProcessorProvider) transactionManagerProvider).get();
    DataNotificationManager lifecycle = (DataNotificationManager) notificationManagerProvider.get();
    DeviceInfoStore deviceInfo = (DeviceInfoStore) deviceInfoStoreProvider.get();
    return new DataRepository(dataAccess, transactionManager, lifecycle, deviceInfo);
  }
}
