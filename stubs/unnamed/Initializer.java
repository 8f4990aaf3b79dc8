// Stand-in for the injection runtime's one-time set-up hook that generated factories call: only the member this app calls.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Factories call {@link #initialize()} before building their object. The original hook loads the
 * runtime's static configuration once; this host has none to load, so the call only records that
 * set-up happened.
 */
public final class Initializer {
    private static final AtomicBoolean INITIALIZED = new AtomicBoolean();

    private Initializer() {
    }

    public static void initialize() {
        INITIALIZED.set(true);
    }

    public static boolean isInitialized() {
        return INITIALIZED.get();
    }
}
