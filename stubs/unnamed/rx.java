// Stand-in for androidx's NotificationCompat.Builder (under the name the optimizer gave it): only the members this app calls.
package unnamed;

import android.app.Notification;
import android.content.Context;

public final class rx {
    private final Notification.Builder builder;

    public rx(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    /** The title. */
    public rx f(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** The text. */
    public rx k(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** The small icon. */
    public rx i(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Updates of the notification make no sound or vibration again. */
    public rx g() {
        builder.setOnlyAlertOnce(true);
        return this;
    }

    /** A progress bar at {@code progress} percent (or running without a value). */
    public rx h(int progress, boolean indeterminate) {
        builder.setProgress(100, progress, indeterminate);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
