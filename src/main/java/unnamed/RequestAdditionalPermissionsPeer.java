/*
 * Holds the state and collaborators behind the additional-permissions screen and shares them with
 * the fragment and its callbacks. The constructor creates the result callbacks, the actions
 * controller and a list adapter with one renderer per item type. It reads the activity and context
 * from the fragment, so it must run after the fragment is attached. refreshAdditionalButton
 * recomputes whether Allow is enabled from the permission model.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class RequestAdditionalPermissionsPeer {

    public final AppDataHelper appDataHelper;
    public final CardBinder cardBinder;
    public final Context context;
    public final RequestAdditionalPermissionsFragment fragment;
    public final Activity activity;
    public final Repository repository;
    public final FragmentNavigator taskRunner;
    public final PermissionStateManager model;
    // The same state under the names the click listeners read it by.
    public final PermissionStateManager stateManager;
    public final String packageName;
    /**
     * The same object as failureCallback: one RequestPermissionsCallback is stored under both
     * names.
     */
    public final FutureCallback resultCallback;

    public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/RequestAdditionalPermissionsFragmentPeer");

    public final String permissionGroup;
    /**
     * True while a background-read request awaits its result; the fragment saves and restores it,
     * and onResume clears it once the grant is checked.
     */
    public boolean currentlyRequestingBackgroundRead;
    public final MixedItemAdapter adapter;
    public final FutureCallback failureCallback;
    public final ResultCallback3 dataCallback;
    public final ActionsController actionsController;


    public RequestAdditionalPermissionsPeer(RequestAdditionalPermissionsFragment fragment, Repository repository, FragmentNavigator taskRunner, PermissionStateManager model, AppDataHelper appDataHelper, ComponentRegistry componentRegistry, String permissionGroup, CardBinder cardBinder) {
        currentlyRequestingBackgroundRead = false;
        failureCallback = new RequestPermissionsCallback(this);
        resultCallback = failureCallback;
        dataCallback = new AdapterDataCallback(this);
        actionsController = new ActionsController(this, null);

        // requireActivity and requireContext throw IllegalStateException if the fragment is not
        // attached.
        this.activity = fragment.requireActivity();
        this.fragment = fragment;
        this.repository = repository;
        this.taskRunner = taskRunner;
        this.model = model;
        this.stateManager = model;
        this.permissionGroup = permissionGroup;
        this.packageName = permissionGroup;
        this.cardBinder = cardBinder;
        this.appDataHelper = appDataHelper;
        AdapterBuilder adapterBuilder = componentRegistry.newAdapterBuilder();
        // One renderer per item class; history-read and background-read rows share
        // PermissionViewBinder and differ only in the number passed with the peer.
        adapterBuilder.addClassRenderer(AdditionalPermissionsHeaderItem.class, new ValueFactory2(18));
        adapterBuilder.addClassRenderer(HistoryReadPermissionItem2.class, new PermissionViewBinder(this, 12));
        adapterBuilder.addClassRenderer(BackgroundReadPermissionItem2.class,  new PermissionViewBinder(this, 11));
        this.adapter = adapterBuilder.build();
        this.context = fragment.requireContext();
    }

    public final void refreshAdditionalButton() {
        RequestAdditionalPermissionsFragment fragment = this.fragment;
        fragment.getClass();
        View allow_button = fragment.requireView().findViewById(R.id.request_permissions_allow_button);
        PermissionStateManager model = this.model;
        model.getClass();
        // Past data and background read widen a read of data: Allow stays off while the app holds
        // none (its access removed since it asked).
        ImmutableIntSet reads = model.grantedReadDataTypePermissionsCache;
        // Example: with one requestable permission but a null or empty read cache, Allow is
        // disabled; it is enabled only when the requestable set and the read cache are both
        // non-empty.
        allow_button.setEnabled(!model.getRequestableAdditionalPermissions().isEmpty() && reads != null && !reads.isEmpty());
    }

}
