/*
 * Holds what the manage-permissions screen needs: the fragment and its activity, the app's package
 * name, flags, helpers, a timeout and a list adapter. Its callbacks and observers receive this
 * peer and read these fields when they run. The constructor registers one renderer per list item
 * class or type number, and getRecyclerView finds the list in the fragment's current view.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.ManagePermissionsFragment;

import java.time.Duration;
import java.util.Optional;

public final class ManagePermissionsFragmentPeer {
    public static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/ManagePermissionsFragmentPeer");
    public final Activity activity;
    public final MixedItemAdapter adapter;
    public final ManagePermissionsFragment fragment;
    /**
     * Field initializers run before the constructor body, so each callback and observer gets this
     * peer before fields such as adapter and packageName are set. They must read those fields only
     * when invoked.
     */
    public final FutureCallback modifyCallback = new ModifyPermissionCallback(this);
    public final String packageName;
    public final boolean readOnly;
    public final ResultCallback3 loadCallback = new LoadAdapterCallback(this);
    public final FutureCallback revokeAdditionalCallback = new RevokeAdditionalAccessCallback(this);
    public final FutureCallback revokeCallback = new RevokePermissionCallback(this);
    public final boolean showDetails;
    public final DataSourceManager metrics;
    public final CardBinder permissionClient;
    public final PermissionReader permissionReader;
    // The same reader under the name some callers use.
    public final PermissionReader dataLoader;
    public final Optional optionalValue;
    public final EventCallbacks responseHandler;
    public final Repository callbackRegistry;
    public final SessionAdapterFactory eventLogger;
    public final ActionsController rowObserver = new ActionsController(this, null);
    public final ActionsController summaryObserver = new ActionsController(this, null);
    public final EventCallbacks navigator;
    public final ActionsController titleObserver = new ActionsController(this, null);
    /**
     * Built from timeoutSeconds in the constructor. autoRevokeTimeFrame is the same Duration.
     */
    public final Duration timeout;
    /** How long an app may go unused before its permissions are revoked (the timeout). */
    public final Duration autoRevokeTimeFrame;
    public final AppDataHelper toaster;
    public final DataEntryDetailViewPeer repository;

    public ManagePermissionsFragmentPeer(ManagePermissionsFragment managePermissionsFragment, long timeoutSeconds, EventCallbacks componentSource, Repository syncFutureCallbackHandler, DataEntryDetailViewPeer dataEntryItemDetailHelper, PermissionReader permissionIdUtil, AppDataHelper appInfoController, CardBinder permissionClient, EventCallbacks responseHandler, ComponentRegistry componentRegistry, Optional clientPolicyRepository, SessionAdapterFactory eventLogger, DataSourceManager dataSourceManager, PermissionRequestProto manageAppDataPermissionArguments, boolean readOnly, boolean showDetails) {
        // requireActivity throws if the fragment is not yet attached, so the peer must be built
        // after attachment.
        this.activity = managePermissionsFragment.requireActivity();
        this.responseHandler = responseHandler;
        this.fragment = managePermissionsFragment;
        // The package name whose permissions are shown is the text field of the arguments proto.
        this.packageName = manageAppDataPermissionArguments.text;
        this.navigator = componentSource;
        this.callbackRegistry = syncFutureCallbackHandler;
        this.repository = dataEntryItemDetailHelper;
        this.permissionReader = permissionIdUtil;
        this.dataLoader = permissionIdUtil;
        this.toaster = appInfoController;
        this.permissionClient = permissionClient;
        this.eventLogger = eventLogger;
        this.metrics = dataSourceManager;
        // Duration.ofSeconds treats the long as whole seconds. Example: 3600 gives one hour.
        this.timeout = Duration.ofSeconds(timeoutSeconds);
        this.autoRevokeTimeFrame = this.timeout;
        // Renderers are keyed either by item class or by type number. The four
        // PermissionViewBinder instances share this peer and differ only in their int argument.
        AdapterBuilder newBuilder = componentRegistry.newBuilder();
        newBuilder.addClassRenderer(PermissionItem.class, new PermissionViewBinder(this, 9));
        newBuilder.addClassRenderer(HeaderItem2.class, new PermissionViewBinder(this, 8));
        newBuilder.addClassRenderer(RationaleItem.class, new PermissionViewBinder(this, 10));
        // Numbered types 1, 2 and 6 each render a fixed text resource.
        newBuilder.addRenderer(1, new TextItemRenderer(2132017726));
        newBuilder.addRenderer(2, new TextItemRenderer(2132017729));
        newBuilder.addRenderer(6, new TextItemRenderer(2132017724));
        newBuilder.addClassRenderer(ActionsItem.class, new PermissionViewBinder(this, 7));
        // Built once here. Every callback updates this same adapter.
        this.adapter = newBuilder.build();
        this.optionalValue = clientPolicyRepository;
        this.readOnly = readOnly;
        this.showDetails = showDetails;
    }

    /**
     * Looks up the list in the fragment's current view and throws if the fragment has no view yet.
     */
    public final RecyclerView getRecyclerView() {
        return (RecyclerView) this.fragment.requireView().findViewById(2131362544);
    }
}
