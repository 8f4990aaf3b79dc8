// Stand-in for the UI framework's activity gate: only the members this app calls.
package unnamed;

import android.app.Activity;

/** Holds back an activity until the gate opens, then hands it to the listener once. */
public class ActivityGate {
    public boolean ready;
    public Activity pendingActivity;
    private final java.util.function.Consumer<Activity> listener;

    public ActivityGate(java.util.function.Consumer<Activity> listener) {
        this.listener = listener;
    }

    /** Attaches now when the gate is open, otherwise keeps the activity for later. */
    public synchronized void offer(Activity activity) {
        if (ready) {
            attach(activity);
        } else {
            pendingActivity = activity;
        }
    }

    public void attach(Activity activity) {
        listener.accept(activity);
    }
}
