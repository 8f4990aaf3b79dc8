// Stand-in for Play Core's AppUpdateInfo: only the members this app calls.
package unnamed;

import android.app.PendingIntent;

/**
 * What the store knows about an update of the app: the install status of a downloaded update
 * ({@link #INSTALL_STATUS_DOWNLOADED} when one waits for a restart) and the intents that start
 * each update flow (null where that flow is not available).
 */
public final class AppUpdateState {
    public static final int INSTALL_STATUS_UNKNOWN = 0;
    public static final int INSTALL_STATUS_DOWNLOADED = 11;

    public final int installStatus;
    /** Days since the store has had the update (the client version's staleness). */
    public final int stalenessDays;
    /** Set by the caller once it started a flow with this info, which may be done only once. */
    public boolean flowStarted;
    private final PendingIntent flexibleIntent;
    private final PendingIntent immediateIntent;

    public AppUpdateState(int installStatus, PendingIntent flexibleIntent, PendingIntent immediateIntent) {
        this(installStatus, flexibleIntent, immediateIntent, 0);
    }

    public AppUpdateState(int installStatus, PendingIntent flexibleIntent, PendingIntent immediateIntent, int stalenessDays) {
        this.installStatus = installStatus;
        this.stalenessDays = stalenessDays;
        this.flexibleIntent = flexibleIntent;
        this.immediateIntent = immediateIntent;
    }

    /** The state when the store offers no update (what this app's stand-in store answers unless a test sets another). */
    public static AppUpdateState noUpdate() {
        return new AppUpdateState(INSTALL_STATUS_UNKNOWN, null, null);
    }

    /** The intent that starts the flow {@code options} ask for; null if that flow is not allowed. */
    public PendingIntent intentFor(UpdateOptions options) {
        return options.updateType == UpdateOptions.IMMEDIATE ? immediateIntent : flexibleIntent;
    }
}
