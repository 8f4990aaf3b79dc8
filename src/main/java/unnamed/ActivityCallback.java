package unnamed;

import android.app.Activity;

/**
 * The activity a session was made for, as the session's callbacks see it. No code path makes
 * such a session, so it only keeps the activity.
 */
public final class ActivityCallback {
    public final Activity activity;
    private final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
