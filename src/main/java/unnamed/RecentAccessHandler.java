package unnamed;

import android.content.Intent;

/** The onboarding action of a recent-access entry: the app's state and its onboarding intent. */
public final class RecentAccessHandler {
    public final RecentDataAccessRepository repository;
    public final AppPermissionStatus status;
    public final Intent intent;

    public RecentAccessHandler(RecentDataAccessRepository repository, AppPermissionStatus status, Intent intent) {
        this.repository = repository;
        this.status = status;
        this.intent = intent;
    }
}
