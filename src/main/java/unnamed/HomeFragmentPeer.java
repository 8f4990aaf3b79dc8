/*
 * Holds the dependencies and feature flags the home fragment works with, and registers an
 * activity-result launcher on the fragment while it is being constructed. The connected-apps
 * callback is created with this peer so it can reach the fragment's view when counts arrive.
 */
package unnamed;

import com.google.android.apps.healthdata.home.phone.HomeFragment;

import java.util.Optional;

public final class HomeFragmentPeer
{
    /**
     * Shared with ConnectedAppsCallback, which logs load failures through it.
     */
    public static final ClassLookup logger = ClassLookup.forName(
            "com/google/android/apps/healthdata/home/phone/HomeFragmentPeer");
    public final FlavorSpecificHomeBindings appRegistry;
    public final CardBinder activityLauncher;
    public final Optional optionalA;
    public final Optional optionalB;
    public final HomeTopActionBar1 dependencyA;
    public final SessionAdapterFactory dependencyC;
    public final DataSourceManager dependencyD;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    /**
     * Built in the field initializer, before the constructor body assigns fragment; it reads
     * fragment only when a result arrives, by which time the field is set.
     */
    public final ResultCallback3 connectedAppsCallback = new ConnectedAppsCallback(
            this);
    public final HomeFragment fragment;
    public final DataRepository dependencyB;
    public final ResultLauncher permissionLauncher;

    public HomeFragmentPeer(HomeFragment fragment,
                            FlavorSpecificHomeBindings appRegistry,
                            CardBinder activityLauncher,
                            Optional optionalA,
                            Optional optionalB,
                            HomeTopActionBar1 dependencyA,
                            DataRepository dependencyB,
                            boolean flagA,
                            SessionAdapterFactory dependencyC,
                            DataSourceManager dependencyD,
                            boolean flagB,
                            boolean flagC)
    {
        this.fragment = fragment;
        this.appRegistry = appRegistry;
        this.activityLauncher = activityLauncher;
        this.optionalA = optionalA;
        this.optionalB = optionalB;
        this.dependencyA = dependencyA;
        this.dependencyB = dependencyB;
        this.dependencyC = dependencyC;
        this.dependencyD = dependencyD;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        // AndroidX accepts registerForActivityResult only before the fragment is created, so this
        // peer must be built early in the fragment's life; results go to an UpdateResultCallback
        // with code 1.
        ResultContract contract = new ResultContract();
        UpdateResultCallback callback = new UpdateResultCallback(1);
        ResultLauncher launcher =
                fragment.registerForActivityResult(contract, callback);
        this.permissionLauncher = launcher;
    }
}
