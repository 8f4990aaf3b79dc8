// Stand-in for the intent launching helper: only the members this app calls.
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class IntentLauncher {
    private IntentLauncher() {}

    /**
     * Starts the activity of {@code intent} from {@code context} (in a new task where the context
     * is no activity); an intent that no app handles is logged and dropped.
     */
    public static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("IntentLauncher", "No activity handles " + intent, e);
        }
    }

    // Spelling some callers use.
    public static void launch(Context context, Intent intent) { start(context, intent); }
}
