package unnamed;

/**
 * Creates a new DataRecordStore on every get() from the five providers.
 */
public final class DataRecordStoreProvider implements InstanceFactory {
  private final InstanceProvider clientProvider;

  private final InstanceProvider configProvider;

  private final InstanceProvider storageProvider;

  private final InstanceProvider keyProvider;

  private final InstanceProvider settingsProvider;

  public DataRecordStoreProvider(
      InstanceProvider clientProvider,
      InstanceProvider configProvider,
      InstanceProvider storageProvider,
      InstanceProvider keyProvider,
      InstanceProvider settingsProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.keyProvider = keyProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final DataRecordStore get() {
    ClientContext client = (ClientContext) clientProvider.get();
    // configProvider and storageProvider are cast to factory types themselves, not their results;
    // any other provider type throws ClassCastException here.
    HealthDataAccessManager accessManager = ((AccessManagerFactory) configProvider).get();
    PermissionComponent component = ((PermissionComponentFactory) storageProvider).get();
    DataNotificationManager notificationManager = (DataNotificationManager) keyProvider.get();
    DeviceInfoStore deviceInfoStore = (DeviceInfoStore) settingsProvider.get();
    // The access manager fills the HealthDataAccessHandler slot.
    return new DataRecordStore(accessManager, component, notificationManager, deviceInfoStore);
  }
}
