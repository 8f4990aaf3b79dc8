// Stand-in for the Play services usage-reporting client: only the members this app calls.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Status;

/**
 * Asks Play services whether the user opted in to usage reporting. Play services does not run on
 * this host, so every request fails with an API-unavailable status and no listener sees an
 * opt-in.
 */
public final class TaskSource {
    /** Play services' status code for an API that is not available on the device. */
    public static final int API_NOT_AVAILABLE = 17;
    public final Context context;

    TaskSource(Context context) {
        this.context = context;
    }

    public PendingTask fetchStatus() {
        CompletionSource source = new CompletionSource();
        source.setException(new StatusException(new Status(API_NOT_AVAILABLE, "Usage reporting is not available on this device")));
        return source.task;
    }

    // Spelling some callers use.
    public PendingTask load() {
        return fetchStatus();
    }
}
