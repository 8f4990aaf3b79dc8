// Stand-in for the configuration library's follow-up write: stores the extra bytes after a registration.
package unnamed;

public final class Writer implements SuccessContinuation<Object, Void> {
    private final StorageClient client;
    private final String key;
    private final byte[] bytes;

    public Writer(StorageClient client, String key, byte[] bytes) {
        this.client = client;
        this.key = key;
        this.bytes = bytes;
    }

    @Override
    public PendingTask<Void> then(Object ignored) {
        return client.writeBytes(key, bytes);
    }
}
