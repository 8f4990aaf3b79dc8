package unnamed;

import android.content.Context;

import com.google.android.apps.healthdata.permissions.ui.additionalaccess.AdditionalAccessFragment;

/**
 * The peer of the additional access screen ({@link AdditionalAccessFragment}) of one app: the
 * switches for reading in the background and reading past data, and the exercise routes choice.
 */
public final class AdditionalAccessFragmentPeer {
    public static final ClassLookup LOGGER =
            ClassLookup.forName("com/google/android/apps/healthdata/permissions/ui/additionalaccess/AdditionalAccessFragmentPeer");

    public final AdditionalAccessFragment fragment;
    public final Context context;
    /** The app's package name (the screen's argument), handed on to the exercise routes dialog. */
    public final String arguments;
    public final ClickListener2 tracer;
    public final AppDataHelper appDataHelper;
    public final MixedItemAdapter adapter;
    /** Receives the switch changes of the rows. */
    public final ActionsController actionsController = new ActionsController(this, null);
    /** Fills the list once the app's additional permissions are loaded. */
    public final ResultCallback3 loadCallback = new AdditionalAccessLoadCallback(this);
    /** Undoes a switch change that could not be applied. */
    public final FutureCallback modifyCallback = new AdditionalAccessFailureCallback(this);
    /** Loads the app's additional permissions and writes the switched ones. */
    public final DataEntryDetailViewPeer repository;
    /** Runs the write callbacks while the screen is started. */
    public final Repository callbackRegistry;

    public AdditionalAccessFragmentPeer(AdditionalAccessFragment fragment, String arguments,
            ClickListener2 tracer, AppDataHelper appDataHelper, ComponentRegistry registry,
            DataEntryDetailViewPeer repository, Repository callbackRegistry) {
        this.fragment = fragment;
        this.repository = repository;
        this.callbackRegistry = callbackRegistry;
        this.context = fragment.requireContext();
        this.arguments = arguments;
        this.tracer = tracer;
        this.appDataHelper = appDataHelper;
        AdapterBuilder builder = registry.newAdapterBuilder();
        builder.addClassRenderer(ReadExerciseRoutesPermissionItem.class, new PermissionViewBinder(this, 0));
        builder.addClassRenderer(HistoryReadPermissionItem.class, new PermissionViewBinder(this, 1));
        // The background-read row is the multi-view binder's default kind.
        builder.addClassRenderer(BackgroundReadPermissionItem.class, new MultiViewBinder(this, -1));
        this.adapter = builder.build();
    }
}
