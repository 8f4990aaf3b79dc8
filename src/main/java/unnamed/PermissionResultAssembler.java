package unnamed;

import android.content.Intent;

import com.google.android.apps.healthdata.denylist.ui.DeniedAppActivity;
import com.google.android.apps.healthdata.permissions.ui.requestpermissionsblocked.RequestPermissionsAppUpdateNeededActivity;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Joins the checks of a permission request once they have all succeeded (kind 1: those of
 * {@link RequestPermissionsTask}) into where the launch goes: on to the request screen, with the
 * request in the screen's form (the calling package, the requested groups the allowlist lets it
 * ask for, and the client's Jetpack permissions when it sent those), see
 * {@link PermissionIntents#createIntent}; or, for a denied app or one the blocked-permissions flag
 * lists, to the screen that tells why; or, when the package already holds every group it may ask
 * for (the granted future: those it holds, checked against its token), or when it has cancelled
 * each requested permission's request twice (the request counts), back to it with them. An
 * undeclared request has already failed one of the futures, so it never gets here.
 */
public final class PermissionResultAssembler implements Callable {
    private final RequestPermissionsTask task;
    /** The requested groups the allowlist lets the package ask for (an ImmutableIntSet). */
    private final FutureResult accessFuture;
    /** Whether the package is denied (its grants were then cleared), see {@link AppCache#lookup}. */
    private final FutureResult appFuture;
    /** The fewest times the package has asked for one of the requested permissions. */
    private final FutureResult requestCountFuture;
    /** The groups the package holds now. */
    private final FutureResult grantedFuture;
    private final String packageName;
    private final PermissionParseResult request;
    private final int kind;

    public PermissionResultAssembler(RequestPermissionsTask task, FutureResult accessFuture, FutureResult appFuture,
            FutureResult requestCountFuture, FutureResult grantedFuture, String packageName,
            PermissionParseResult request, int kind) {
        this.task = task;
        this.accessFuture = accessFuture;
        this.appFuture = appFuture;
        this.requestCountFuture = requestCountFuture;
        this.grantedFuture = grantedFuture;
        this.packageName = packageName;
        this.request = request;
        this.kind = kind;
    }

    /**
     * A {@link NavigationResult} that proceeds to the request screen with its intent's extras, or,
     * when the package already holds all it may ask for, the result intent that answers it.
     */
    @Override
    public final Object call() throws Exception {
        if (kind != 1) {
            throw new IllegalStateException("No permission result of kind " + kind);
        }
        if ((Boolean) Futures.getDone(appFuture)) {
            // A denied app (its grants are cleared) is told why instead.
            return NavigationResult.redirect(new Intent(task.context, DeniedAppActivity.class).putExtra("package_name", packageName));
        }
        // A package the blocked-permissions flag lists must be updated before it may ask.
        BlockedPermissionsData blocked = (BlockedPermissionsData) new ActionsController(task.context)
                .getFlag("healthdata_android", "").getProto(BlockedPermissionsData.DEFAULT_INSTANCE);
        if (blocked.info_.containsKey(packageName)) {
            return NavigationResult.redirect(new Intent(task.context, RequestPermissionsAppUpdateNeededActivity.class)
                    .putExtra("package_name", packageName));
        }
        ImmutableIntSet requestable = ImmutableIntSet.copyOf((Collection) Futures.getDone(accessFuture));
        ImmutableIntSet granted = ImmutableIntSet.copyOf((Collection) Futures.getDone(grantedFuture));
        if (!granted.isEmpty() && granted.containsAll(requestable)) {
            // It holds all it may ask for (its token checked): answered at once, as after Allow.
            return PermissionIntents.createGrantedResultIntent(granted, request.permissions);
        }
        if ((Integer) Futures.getDone(requestCountFuture) >= 2) {
            // Cancelled twice: answered at once with what it holds, until its onboarding, opened from this app, resets the counts.
            return PermissionIntents.createGrantedResultIntent(granted, request.permissions);
        }
        Intent screen = PermissionIntents.createIntent(task.context, packageName, requestable, request.permissions);
        return NavigationResult.proceed(screen);
    }
}
