// Stand-in for the image-loading library's request tracker (target -> running request): only the members this app calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RequestTracker {
    private final Map<Object, Object> requests = new HashMap<>();

    /** The arrays only select this constructor. */
    public RequestTracker(byte[] unused, char[] unused2) {}

    /** Forgets that {@code target} runs {@code request} (no-op when it runs another). */
    public synchronized void removeMapping(Object target, Object request) {
        requests.remove(target, request);
    }
}
