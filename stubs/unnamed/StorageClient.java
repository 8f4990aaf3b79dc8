// Stand-in for the configuration library's registration client: keeps registrations in this process.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores each configuration package's registration payload and its extra bytes. The service behind
 * the real client does not run on this host, so the registrations stay in memory; each write
 * completes at once.
 */
public final class StorageClient {
    private final Map<String, Payload> payloads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> bytes = new ConcurrentHashMap<>();

    /** Registers {@code payload} under {@code key}, replacing an earlier one. */
    public PendingTask<Void> write(String key, Payload payload) {
        payloads.put(key, Checks.checkNotNull(payload));
        return done();
    }

    /** Stores {@code data} as the extra bytes of {@code key}. */
    public PendingTask<Void> writeBytes(String key, byte[] data) {
        bytes.put(key, data.clone());
        return done();
    }

    /** The payload registered under {@code key}, or null. */
    public Payload payload(String key) {
        return payloads.get(key);
    }

    /** The extra bytes stored under {@code key}, or null. */
    public byte[] bytes(String key) {
        byte[] data = bytes.get(key);
        return data == null ? null : data.clone();
    }

    private static PendingTask<Void> done() {
        CompletionSource<Void> source = new CompletionSource<>();
        source.setResult(null);
        return source.task;
    }
}
