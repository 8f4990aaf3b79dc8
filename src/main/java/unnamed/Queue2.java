package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The targets of an image-request manager that asked for callbacks, with their options. */
public final class Queue2 {
    private final Map<Target, Options> entries = new LinkedHashMap<>();

    public synchronized void put(Target target, Options options) {
        entries.put(target, options);
    }
}
