// Stand-in for the lifecycle library's platform-version check: the SDK level the activity runs on.
package unnamed;

import android.os.Build;

public final class ActivityConstants {
    public static final int VERSION = Build.VERSION.SDK_INT;

    private ActivityConstants() {}
}
