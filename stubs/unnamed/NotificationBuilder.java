// Stand-in for androidx's NotificationCompat.Builder: only the members this app calls.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/** Collects a notification's parts and builds it with the framework's Notification.Builder. */
public final class NotificationBuilder {
    private final Context context;
    private final String channelId;
    private int smallIcon;
    private CharSequence contentTitle;
    private CharSequence contentText;
    private boolean autoCancel;
    /** One of Notification's PRIORITY_* values. */
    public int priority;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public NotificationBuilder setSmallIcon(int icon) {
        this.smallIcon = icon;
        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.contentTitle = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.contentText = text;
        return this;
    }

    /** The notification goes away when the user taps it. */
    public NotificationBuilder setAutoCancel() {
        this.autoCancel = true;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(autoCancel)
                .setPriority(priority);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        return builder.build();
    }
}
