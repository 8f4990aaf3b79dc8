// Stand-in for the notification library's side-channel notify task: only the members this app calls.
package unnamed;

import android.app.Notification;

public final class NotifyTask {
    public final String packageName;
    public final int id = 1;
    public final String tag = null;
    public final Notification notification;

    public NotifyTask(String packageName, Notification notification) {
        this.packageName = packageName;
        this.notification = notification;
    }
}
