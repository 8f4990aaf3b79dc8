// Stand-in for the support library's pending intent helpers: only the members this app calls.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class PendingIntents {
    private PendingIntents() {
    }

    /** An immutable pending intent that starts the activity of {@code intent}. */
    public static PendingIntent forActivity(Context context, Intent intent) {
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // Spelling some callers use.
    public static PendingIntent create(Context context, Intent intent) {
        return forActivity(context, intent);
    }
}
