// Stand-in for the direct-boot context helper: only the members this app calls.
package unnamed;

import android.content.Context;

public final class UltimateEscapeHandler {
    /** Storage kind of the companion context: device-protected storage. */
    public static final int MODE = 1;

    private UltimateEscapeHandler() {
    }

    /** The device-protected storage twin of {@code context}. */
    public static Context companionContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }
}
