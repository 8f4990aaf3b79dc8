// Stand-in for the Play services federated-compute scheduling request: only the members this app calls.
package unnamed;

import android.os.Bundle;

/** What the app asks the federated-compute host to schedule: a named session and its options. */
public final class SessionEvent {
    public final String sessionName;
    public final int jobId;
    public final boolean enabled;
    public final String packageName;
    public final int flags;
    public final Object trainingInterval;
    public final Object constraints;
    public final long minLatencyMillis;
    public final Object context;
    public final Object attestationMode;
    public final byte[] payload;
    public final Object resultHandling;
    public final Bundle extras;
    public final Object traceInfo;

    public SessionEvent(String sessionName, int jobId, boolean enabled, String packageName, int flags, Object trainingInterval,
            Object constraints, long minLatencyMillis, Object context, Object attestationMode, byte[] payload,
            Object resultHandling, Bundle extras, Object traceInfo) {
        this.sessionName = sessionName;
        this.jobId = jobId;
        this.enabled = enabled;
        this.packageName = packageName;
        this.flags = flags;
        this.trainingInterval = trainingInterval;
        this.constraints = constraints;
        this.minLatencyMillis = minLatencyMillis;
        this.context = context;
        this.attestationMode = attestationMode;
        this.payload = payload;
        this.resultHandling = resultHandling;
        this.extras = extras;
        this.traceInfo = traceInfo;
    }
}
