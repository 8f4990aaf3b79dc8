package unnamed;

import android.content.Intent;

/**
 * The onboarding action of a recent-access entry, as its click reads it: the app's state (first),
 * what the onboarding starts from (second: the context and the request counts to reset) and the
 * app's onboarding intent (third).
 */
public final class RecentAccessHandler {
    public final AppPermissionStatus first;
    public final PermissionRequestLauncher second;
    public final Intent third;

    public RecentAccessHandler(RecentDataAccessRepository repository, AppPermissionStatus status, Intent intent) {
        this.first = status;
        this.second = new PermissionRequestLauncher(repository.context, (PermissionStateStore) repository.executorsProvider.session);
        this.third = intent;
    }
}
