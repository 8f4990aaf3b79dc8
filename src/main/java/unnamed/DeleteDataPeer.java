package unnamed;

/**
 * The peer of {@link DeleteDataFragment}, the headless fragment that runs a deletion flow for the
 * screen it is added to: it keeps the flow's request ({@link DeletionPeer}) and, once the
 * confirmation dialog is answered, deletes the data and tells the user how it went.
 *
 * <p>Its three futures callbacks are named after the service whose future each one hears (as the
 * fragment registers them): {@link #dataReader} a deletion of all data in a time range,
 * {@link #deletionStore} a narrowed deletion, {@link #permissionManager} the removal of an app's
 * permissions.
 */
public final class DeleteDataPeer extends DeletionPeer implements EventHost {
    static final ClassLookup LOGGER = ClassLookup.forName("unnamed/DeleteDataPeer");

    public final Repository repository;
    public final ProtoExtensionRegistry extensionRegistry;
    private final DataReader reader;
    private final PermissionManager permissions;
    private final DeletionStore store;
    /**
     * Tells the connected-apps list ("GET_CONNECTED_APPS") and a data type's access screen
     * ("DATA_ACCESS_GET_ADAPTER_DATA") of an app's deleted data (an inactive app leaves them), and
     * the app's permission screen ("MANAGE_PERMISSIONS_GET_ADAPTER_DATA") of its removed permissions.
     */
    private final EventLogger eventLogger;

    public final FutureCallback dataReader = new Outcome(this, 0);
    public final FutureCallback deletionStore = new Outcome(this, 1);
    public final FutureCallback permissionManager = new Outcome(this, 2);

    /** The error reporter the graph hands over is not needed: failures go to the logs. */
    public DeleteDataPeer(DeleteDataFragment fragment, Repository repository, DataReader dataReader,
            PermissionManager permissionManager, DeletionStore deletionStore, ProtoExtensionRegistry extensionRegistry,
            EventLogger eventLogger, ErrorReporter errorReporter) {
        super(fragment);
        this.repository = repository;
        this.reader = dataReader;
        this.permissions = permissionManager;
        this.store = deletionStore;
        this.extensionRegistry = extensionRegistry;
        this.eventLogger = eventLogger;
    }

    @Override
    public void startDeletion(boolean removePermissions) {
        DeletionParameters request = flow;
        DeletionRequest data = (DeletionRequest) request.data;
        LogEvent event = data.logEvent == null ? LogEvent.DEFAULT_INSTANCE : data.logEvent;
        if (event.detailsCase == 2) {
            // All data in the range: the data reader deletes it and has the data screens reload.
            repository.addCallback(OnboardingLauncher.create(reader.fetchAndLog(request.toTimeRange())), dataReader);
        } else {
            FluentFuture deletion = store.delete(request);
            reader.storeResult(deletion);
            eventLogger.watch(deletion, "GET_CONNECTED_APPS");
            eventLogger.watch(deletion, "DATA_ACCESS_GET_ADAPTER_DATA");
            repository.addCallback(OnboardingLauncher.create(deletion), deletionStore);
        }
        String packageName = DeletionStore.packageOf(request);
        if (removePermissions && packageName != null) {
            FluentFuture removal = store.removePermissions(permissions, packageName);
            // The app's permission screen reloads without the permissions.
            eventLogger.watch(removal, "MANAGE_PERMISSIONS_GET_ADAPTER_DATA");
            ErrorReporter.logOnFailure(45, removal, "Failed to remove the permissions of %s", packageName);
            repository.addCallback(OnboardingLauncher.create(removal), permissionManager);
        }
    }

    /** Shows the outcome of a deletion (kinds 0 and 1) or logs that of a permission removal (kind 2). */
    private static final class Outcome implements FutureCallback {
        private final DeleteDataPeer peer;
        private final int kind;

        Outcome(DeleteDataPeer peer, int kind) {
            this.peer = peer;
            this.kind = kind;
        }

        @Override
        public void onSuccess(Object param, Object result) {
            if (kind == 2) {
                LOGGER.atInfo().log("Permissions removed");
                return;
            }
            LOGGER.atInfo().log("Data deleted");
            ThemedDialogFragmentAlt dialog = new ThemedDialogFragmentAlt();
            ComponentManager.initializeArguments(dialog);
            DeleteDataFragment fragment = peer.fragment;
            ViewTransformPeer.applyCompactLayout(dialog, fragment.getFragmentManager(),
                    "FRAGMENT_TAG_DELETION_SUCCESSFUL", fragment.getContainerId());
        }

        @Override
        public void onFailure(Object param, Throwable t) {
            if (kind == 2) {
                // Already logged by the error reporter.
                return;
            }
            LOGGER.atSevere().withCause(t).log("Error deleting data");
            ThemedDialogFragment dialog = new ThemedDialogFragment();
            ComponentManager.initializeArguments(dialog);
            DeleteDataFragment fragment = peer.fragment;
            ViewTransformPeer.applyCompactLayout(dialog, fragment.getFragmentManager(),
                    "FRAGMENT_TAG_DELETION_FAILED", fragment.getContainerId());
        }
    }
}
