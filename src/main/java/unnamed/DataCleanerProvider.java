/*
 * A factory that, on each get, resolves the data store and storage providers and returns a new
 * DeletionParameters built from the data store. The casts require the providers to yield an
 * AsyncDatabase and a FileSource.
 */
package unnamed;

public final class DataCleanerProvider implements Factory {
  private final Provider dataStoreProvider;
  private final Provider storageProvider;

  public DataCleanerProvider(
      Provider dataStoreProvider, Provider storageProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public final DeletionParameters get() {
    AsyncDatabase dataStore = (AsyncDatabase) dataStoreProvider.get();
    FileSource storage = (FileSource) storageProvider.get();
    return new DeletionParameters(dataStore);
  }
}
