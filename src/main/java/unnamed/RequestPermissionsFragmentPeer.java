/*
 * Holds the request screen's state and collaborators, shared by RequestPermissionsFragment and its
 * callbacks. The fragment builds it on first attach. The constructor creates the grant, follow-up
 * and adapter-data callbacks bound to this peer and builds the list adapter. The fragment's
 * onViewCreated fills in packageName and jetpackPermissions later, and updateAllowButtonState ties
 * the allow button to the model's requestable permissions.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.healthdata.permissions.ui.requestpermissions.RequestPermissionsActivity;

public final class RequestPermissionsFragmentPeer {
    /**
     * Logging tag the three callbacks use for their log statements.
     */
    public static final ClassLookup TAG = ClassLookup.forName("com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/RequestPermissionsFragmentPeer");
    /**
     * Null until RequestPermissionsFragment.onViewCreated reads the package_name extra; the
     * callbacks null-check it before use.
     */
    public String packageName;
    /**
     * Stays null unless the intent carries the requested_permissions_jetpack extra; the grant
     * callbacks pass it to the result intent.
     */
    public ImmutableIntSet jetpackPermissions;
    public final RequestPermissionsActivity activity;
    public final PermissionStateManager permissionsModel;
    public final PendingResultTracker errorReporter;
    public final CardBinder visualElements;
    public final boolean skipRationale;
    public final PermissionReader resolver;
    public final FutureCallback grantCallback;
    public final ResultCallback3 adapterDataCallback;
    public final boolean keepAlive;
    public final ActionsController resultListener;
    public final ActionsController errorListener;
    public final MixedItemAdapter adapter;
    public final FutureCallback grantFollowUpCallback;
    public final FragmentNavigator lifecycleSubscriber;
    public final AppDataHelper snackbar;
    public final Repository eventBus;
    public final RequestPermissionsFragment fragment;
    public final PackageManagerWrapper dataSource;
    // The same collaborators under the names the allow button's listener reads them by.
    public final PermissionStateManager stateManager;
    public final Repository repository;
    public final FutureCallback resultCallback;
    public final FutureCallback additionalResultCallback;
    /** Whether the history read feature is on (the peer's skipRationale argument). */
    public final boolean historyAccessEnabled;
    /** Whether the background read feature is on (the peer's keepAlive argument). */
    public final boolean backgroundAccessEnabled;

    public RequestPermissionsFragmentPeer(RequestPermissionsFragment fragment, Repository eventBus, FragmentNavigator lifecycleSubscriber, PermissionStateManager permissionsModel, PermissionReader resolver, AppDataHelper snackbar, PackageManagerWrapper dataSource, PendingResultTracker errorReporter, CardBinder visualElements, ComponentRegistry registry, boolean skipRationale, boolean keepAlive) {
        this.jetpackPermissions = null;
        // The callbacks receive this before the constructor finishes; they only read its fields
        // when invoked later, by which time the fields are set.
        this.grantCallback = new GrantPermissionsCallback(this);
        this.grantFollowUpCallback = new GrantPermissionsFollowUpCallback(this);
        this.adapterDataCallback = new AdapterDataCallback2(this);
        this.resultListener = new ActionsController(this, null);
        this.errorListener = new ActionsController(this, null);
        // requireActivity throws if the fragment is not attached, and the cast requires the host
        // to be a RequestPermissionsActivity.
        this.activity = (RequestPermissionsActivity) fragment.requireActivity();
        this.fragment = fragment;
        this.eventBus = eventBus;
        this.lifecycleSubscriber = lifecycleSubscriber;
        this.permissionsModel = permissionsModel;
        this.resolver = resolver;
        this.dataSource = dataSource;
        this.errorReporter = errorReporter;
        this.visualElements = visualElements;
        this.snackbar = snackbar;
        this.keepAlive = keepAlive;
        this.skipRationale = skipRationale;
        this.stateManager = permissionsModel;
        this.repository = eventBus;
        this.resultCallback = this.grantCallback;
        this.additionalResultCallback = this.grantFollowUpCallback;
        this.historyAccessEnabled = skipRationale;
        this.backgroundAccessEnabled = keepAlive;
        // The adapter gets a renderer for each of four item classes; the two PermissionViewBinder
        // renderers are built with this peer and can reach its state.
        AdapterBuilder adapterBuilder = registry.newAdapterBuilder();
        adapterBuilder.addClassRenderer(PermissionItem2.class, new PermissionViewBinder(this, 14));
        adapterBuilder.addClassRenderer(HeaderItem3.class, new PermissionViewBinder(this, 13));
        adapterBuilder.addClassRenderer(ReadAccessTypeItem.class, new ValueFactory2(19));
        adapterBuilder.addClassRenderer(WriteAccessTypeItem.class, new ValueFactory2(20));
        this.adapter = adapterBuilder.build();
    }

    public final void updateAllowButtonState() {
        RequestPermissionsFragment fragment = this.fragment;
        fragment.getClass();
        // Needs the fragment's view, so it is only valid between onCreateView and onDestroyView.
        View allowButton = fragment.requireView().findViewById(2131361950);
        PermissionStateManager permissionsModel = this.permissionsModel;
        permissionsModel.getClass();
        // Allow is enabled only when the model reports at least one requestable permission.
        allowButton.setEnabled(!permissionsModel.getRequestablePermissions().isEmpty());
    }
}
