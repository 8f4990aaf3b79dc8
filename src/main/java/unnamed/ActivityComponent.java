package unnamed;

import android.view.View;

import java.util.Optional;

/**
 * The component of one activity, built by the application's component when the activity first
 * asks for it. It builds the components of the activity's fragments and of views outside them;
 * what it hands out is created once per activity.
 */
public final class ActivityComponent implements ComponentCreator {
    public final AppComponentImpl appComponent;
    public final HostActivity activity;
    private final Provider resultTrackerProvider;

    public ActivityComponent(AppComponentImpl appComponent, HostActivity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
        // No optional page logger is bound in this app, so the tracker's listener slot stays empty.
        this.resultTrackerProvider = DoubleCheck.provider(() -> new PendingResultTracker(activity, Optional.empty()));
    }

    @Override
    public Object createComponent(Object host) {
        if (host instanceof BaseFragment3) {
            return new ComponentHolder2(appComponent, this, (BaseFragment3) host);
        }
        if (host instanceof View) {
            return new ViewPeerComponent(appComponent, this, null, (View) host);
        }
        throw new IllegalArgumentException("An activity builds no component for " + host.getClass().getName());
    }

    /**
     * The activity, typed as the caller's variable (the root screen's fragments read their
     * RootActivity); a wrong type fails with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends HostActivity> T rootActivity() {
        return (T) activity;
    }

    /** Tracks the activity's pending results and logs its page events; one per activity. */
    public PendingResultTracker resultTracker() {
        return (PendingResultTracker) resultTrackerProvider.get();
    }

    public PackageManagerWrapper packageManagerWrapper() {
        return appComponent.packageManagerWrapper();
    }

    public CardBinder cardBinder() {
        return appComponent.createCardBinder();
    }

    // Spellings some callers use.
    public CardBinder ah() {
        return cardBinder();
    }

    public HealthDataMigrator f() {
        return appComponent.healthDataMigrator();
    }

    /**
     * The permission request's state (what the app asks for, what the user turned off), shared by
     * the request screens of the activity: one per activity.
     */
    // The first argument, the peer framework's helper, is only kept by the manager: none is bound.
    private final Provider permissionStateManagerProvider = DoubleCheck.provider(this::newPermissionStateManager);

    private PermissionStateManager newPermissionStateManager() {
        return new PermissionStateManager(
            null, (EventLogger) this.appComponent.eventLoggerProvider.get(), this.appComponent.permissionReader(),
            this.appComponent.permissionManager(), this.appComponent.allowlistChecker(), this.appComponent.permissionConfig(),
            (java.util.concurrent.Executor) this.appComponent.executorProvider.get(), this.activity, this.appComponent.createCardBinder(),
            this.appComponent.asyncDatabase(), this.appComponent.isAdditionalAccessEnabled(), backgroundReadEnabled());
    }

    public PermissionStateManager permissionStateManager() {
        return (PermissionStateManager) permissionStateManagerProvider.get();
    }

    public PermissionReader permissionReader() {
        return appComponent.permissionReader();
    }

    /** Whether the request screen offers past-data (history) access. */
    public boolean skipRationale() {
        return appComponent.isAdditionalAccessEnabled();
    }

    /** Whether the request screen offers background read access. */
    public boolean keepAlive() {
        return backgroundReadEnabled();
    }

    private boolean backgroundReadEnabled() {
        return appComponent.isAdditionalAccessEnabled();
    }
}
