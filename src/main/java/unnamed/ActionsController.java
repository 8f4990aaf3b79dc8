package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Several small classes of the app that the optimizer merged into one; the constructor decides
 * which one an instance is:
 * <ul>
 *   <li>{@code (Context)}: the app's handle on the platform: the health data service (for the
 *       migration) and the flags of a config package ({@link #getFlag});
 *   <li>{@code (peer, null)}: the switch listener of a permission screen: the peer of that screen
 *       applies a toggled switch;
 *   <li>{@code (ItemTouchHelper)}: the drag starter of the priority list ({@link #handler});
 *   <li>{@code (InAppUpdatesCallback)}: the install-state listener of the in-app update screen.
 *   <li>{@code (MultiViewBinder)}: the click actions of a list row ({@link ActionRunnable}).
 * </ul>
 * The callers read the one object an instance holds under several names.
 */
public final class ActionsController {
    /** Install status of a downloaded update that waits for the app to restart. */
    public static final int INSTALL_STATUS_DOWNLOADED = 11;

    public final Object peer;
    // Spellings some callers use for the same object.
    public final Object tag;
    public final Object handler;
    public final Object holder;
    public final Object delegate;

    private ActionsController(Object target) {
        this.peer = target;
        this.tag = target;
        this.handler = target;
        this.holder = target;
        this.delegate = target;
    }

    public ActionsController(Context context) {
        this((Object) context.getApplicationContext());
    }

    /** A switch listener of the screen of {@code peer}; the second argument is unused. */
    public ActionsController(Object peer, Object unused) {
        this(peer);
    }

    /** The actions of the list row that {@code binder} binds (the binder's host is the screen). */
    public ActionsController(MultiViewBinder binder) {
        this((Object) binder);
    }

    public ActionsController(ItemTouchHelper itemTouchHelper) {
        this((Object) itemTouchHelper);
    }

    public ActionsController(InAppUpdatesCallback callback) {
        this((Object) callback);
    }

    // ---- (Context): platform and flags ----

    /**
     * The platform's health data service (HealthConnectManager): this host has none, so the
     * app's stand-in answers for it.
     */
    public PlatformHealthService healthConnectManager() {
        return PlatformHealthService.of((Context) peer);
    }

    /**
     * The flag {@code name} of config package {@code configPackage}, as stored on the device (one
     * preferences file per package). A flag that was never stored reads as false, 0, "" or no
     * message.
     */
    public Flag getFlag(String configPackage, String name) {
        return new Flag(((Context) peer).getSharedPreferences(configPackage, Context.MODE_PRIVATE), name);
    }

    /** One flag of a config package. */
    public static final class Flag {
        private final SharedPreferences values;
        private final String name;

        Flag(SharedPreferences values, String name) {
            this.values = values;
            this.name = name;
        }

        public boolean getBoolean() {
            return values.getBoolean(name, false);
        }

        public boolean isEnabled() {
            return getBoolean();
        }

        public long getLong() {
            return values.getLong(name, 0L);
        }

        public String getString() {
            return values.getString(name, "");
        }

        /** Message-valued flags are not stored on the device: none is set. */
        public Object getProto() {
            return null;
        }

        /**
         * The message stored for the flag (its bytes, Base64-encoded), or {@code defaultValue}
         * where none is stored.
         */
        public GeneratedMessageLite getProto(GeneratedMessageLite defaultValue) {
            String encoded = values.getString(name, null);
            if (encoded == null || encoded.isEmpty()) {
                return defaultValue;
            }
            byte[] bytes = android.util.Base64.decode(encoded, android.util.Base64.DEFAULT);
            return GeneratedMessageLite.parseFrom(defaultValue, bytes, 0, bytes.length, ProtoExtensionRegistry.getEmptyRegistry());
        }
    }

    // ---- (InAppUpdatesCallback): install-state listener ----

    /**
     * Once an update is downloaded, the screen offers the restart; not while home is left for
     * another screen (it has no view then): back on home, the store's answer offers it.
     */
    public void onStateUpdate(int installStatus) {
        BaseFragment3 home = ((InAppUpdatesCallback) peer).peer.fragment.parentFragment;
        if (installStatus == INSTALL_STATUS_DOWNLOADED && home != null && home.getView() != null) {
            ((InAppUpdatesCallback) peer).showDialog();
        }
    }

    // ---- (peer, null): switch listener of a permission screen ----

    /** The background-read switch of {@code group} was toggled. */
    public void setChecked(PermissionGroup group, boolean checked) {
        applyAdditionalPermission(group, checked);
    }

    /** The past-data (history read) switch of {@code group} was toggled. */
    public void onPermissionToggled(PermissionGroup group, boolean checked) {
        applyAdditionalPermission(group, checked);
    }

    private void applyAdditionalPermission(PermissionGroup group, boolean checked) {
        if (peer instanceof RequestAdditionalPermissionsPeer requestPeer) {
            // A request screen only records the choice; the allow button sends it.
            requestPeer.model.setAdditionalPermissionDenied(group, checked);
            requestPeer.refreshAdditionalButton();
        } else if (peer instanceof AdditionalAccessFragmentPeer accessPeer) {
            // The switch grants or revokes the group at once; the rows reload after the write,
            // and a failed write resets them.
            DataEntryDetailViewPeer repository = accessPeer.repository;
            String packageName = accessPeer.arguments;
            FutureResult write;
            if (checked) {
                write = repository.fetchPermissionData(packageName, group);
            } else {
                write = ((PermissionManager) repository.dataClient).revokePermissions(packageName, ImmutableList.of(group));
                repository.addPendingCallbacks(write);
            }
            accessPeer.callbackRegistry.observe(OnboardingLauncher.wrap(write), accessPeer.modifyCallback);
        } else {
            throw new IllegalStateException("No switch of " + group + " on " + peer);
        }
    }

    /** The auto-revoke switch of {@code packageName} was toggled. */
    public void setAutoRevokeEnabled(String packageName, boolean enabled) {
        // The app's row keeps the choice; the screen's rows reload after the write.
        ManagePermissionsFragmentPeer screen = (ManagePermissionsFragmentPeer) peer;
        DataEntryDetailViewPeer repository = screen.repository;
        FutureResult write = ((AsyncDatabase) repository.database)
                .writeRecords(new AutoRevokeUpdateTransaction(packageName, enabled));
        ((Registry2) repository.valueView).invalidate(write, "MANAGE_PERMISSIONS_GET_ADAPTER_DATA");
        screen.callbackRegistry.observe(OnboardingLauncher.wrap(write), screen.modifyCallback);
    }

    // Spelling some callers use.
    public void setEnabled(String packageName, boolean enabled) { setAutoRevokeEnabled(packageName, enabled); }
}
