package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * The "send feedback" action of the screens' overflow menus. The fragment component hands one to
 * every fragment peer; handle() opens the device's bug-report screen for this app, or does nothing
 * where the device has none.
 */
public final class DataSourceManager {
    private static final String TAG = "DataSourceManager";

    private final Context context;
    /** The config packages committed in this process (see PackageState). */
    public final java.util.Set activePackages = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public DataSourceManager(Context context) {
        context.getClass();
        this.context = context;
    }

    public final void handle() {
        Intent intent = new Intent(Intent.ACTION_BUG_REPORT);
        intent.putExtra(Intent.EXTRA_PACKAGE_NAME, this.context.getPackageName());
        if (!(this.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No feedback screen on this device", e);
        }
    }

    // Spelling some callers use.
    public final void d() {
        handle();
    }
}
