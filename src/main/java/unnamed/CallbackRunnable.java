package unnamed;

import android.app.ActivityManager;

/**
 * Answers a callback on the service's executor; kind picks the answer.
 */
public final class CallbackRunnable implements Runnable {
    private final Object callback;
    private final int kind;

    public CallbackRunnable(Object callback, int kind, byte[] unused) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 10) {
            throw new IllegalStateException("No callback of kind " + this.kind);
        }
        // Kind 10: whether this process is in the foreground, as the process's importance says.
        ActivityManager.RunningAppProcessInfo state = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(state);
        ((IsInForegroundCallback) this.callback).onResult(
                state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    }
}
