// Stand-in for the Play services federated-compute client call: only the members this app calls.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.Executor;

/**
 * Connects to the federated-compute host to schedule {@link #event}. That host is part of Play
 * services, which does not run here, so the connection fails: the task completes with an
 * API-unavailable status and the continuations see that failure.
 */
public final class SessionTask implements Runnable {
    /** Play services' status code for an API that is not available on the device. */
    public static final int API_NOT_AVAILABLE = 17;
    public final Context context;
    public final CompletionSource completionSource;
    public final Executor executor;
    public final SessionEvent event;

    public SessionTask(Context context, CompletionSource completionSource, Executor executor, SessionEvent event) {
        this.context = context;
        this.completionSource = completionSource;
        this.executor = executor;
        this.event = event;
    }

    @Override
    public void run() {
        completionSource.setException(new StatusException(new Status(API_NOT_AVAILABLE,
                "Federated compute is not available on this device: " + event.sessionName)));
    }
}
