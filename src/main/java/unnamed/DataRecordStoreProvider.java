/*
 * Assembles a new DataRecordStore on each get() from the access manager, the permission component,
 * the notification manager and the device info store. Two providers are cast to
 * HealthDataAccessManagerProvider and ChangeProcessorProvider and called through those types, so
 * the injected objects must be of those classes.
 */
package unnamed;

public final class DataRecordStoreProvider implements Factory {
  private final Provider clientProvider;

  private final Provider configProvider;

  private final Provider storageProvider;

  private final Provider keyProvider;

  private final Provider settingsProvider;

  public DataRecordStoreProvider(
      Provider clientProvider,
      Provider configProvider,
      Provider storageProvider,
      Provider keyProvider,
      Provider settingsProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.keyProvider = keyProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final DataRecordStore get() {
    ClientContext client = (ClientContext) clientProvider.get();
    HealthDataAccessManager accessManager = ((HealthDataAccessManagerProvider) configProvider).get();
    PermissionComponent component = ((ChangeProcessorProvider) storageProvider).get();
    DataNotificationManager notificationManager = (DataNotificationManager) keyProvider.get();
    DeviceInfoStore deviceInfoStore = (DeviceInfoStore) settingsProvider.get();
    // The access manager becomes both accessHandler and dataSource in the store, and the
    // notification manager and device info store are likewise each stored under two field names.
    return new DataRecordStore(accessManager, component, notificationManager, deviceInfoStore);
  }
}
