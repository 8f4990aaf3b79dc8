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
}
