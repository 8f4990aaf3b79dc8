package unnamed;

/**
 * How a per-class model store keeps its data: the name of the file under the app's files
 * directory (the store's class name when null) and whether writes are flushed to disk at once.
 */
public final class StoreOptions {
    public final String fileName;
    public final boolean syncWrites;

    public StoreOptions(String fileName, boolean syncWrites) {
        this.fileName = fileName;
        this.syncWrites = syncWrites;
    }
}
