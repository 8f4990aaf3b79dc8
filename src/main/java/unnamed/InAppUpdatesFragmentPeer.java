/*
 * Holds what the update flow needs for one fragment: the owning fragment, the navigator used for
 * subscriptions, config, update manager and enabled flag. It also holds one InAppUpdatesCallback
 * bound to this peer. launcher starts null and is set in onCreate only when enabled.
 */
package unnamed;

public final class InAppUpdatesFragmentPeer {

    public static final ClassLookup logger = ClassLookup.forName(
            "com/google/android/apps/healthdata/inappupdates/InAppUpdatesFragmentPeer"
    );

    public InAppUpdatesFragmentPeer(
            InAppUpdatesFragment fragment, FragmentNavigator navigator,
            InAppUpdatesConfig config, SessionAdapterFactory updateManager, boolean enabled
    ) {
        this.fragment = fragment;
        this.container = navigator;
        this.enabled = enabled;
        this.config = config;
        this.updateManager = updateManager;
    }

    public final InAppUpdatesFragment fragment;
    public final FragmentNavigator container;
    public final boolean enabled;
    /**
     * Built before the constructor body assigns the other fields; the callback's constructor only
     * stores the reference.
     */
    public final InAppUpdatesCallback callback = (new InAppUpdatesCallback(this));
    public final InAppUpdatesConfig config;
    public final SessionAdapterFactory updateManager;
    public ResultLauncher launcher = null;
}
