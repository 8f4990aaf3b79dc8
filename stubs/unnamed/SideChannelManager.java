// Stand-in for the notification library's side-channel manager: only the members this app calls.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Delivers notifications meant for side-channel listener services. No such service is bound
 * here, so each task is posted through the NotificationManager instead.
 */
public final class SideChannelManager implements Handler.Callback {
    public final Handler handler;
    private final Context context;

    public SideChannelManager(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("NotificationManagerCompat", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        NotifyTask task = (NotifyTask) message.obj;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(task.tag, task.id, task.notification);
        return true;
    }
}
