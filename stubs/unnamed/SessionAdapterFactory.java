// Stand-in for a peer-framework dependency that every fragment peer is given and keeps, and for Play Core's AppUpdateManager: only the members this app calls.
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One app-wide instance. Most peers only keep it. The in-app updates screen uses it as the app
 * update manager: this host has no store that offers updates, so a request for update info
 * answers "no update" (unless a test set another answer), and completing an update finds no store
 * service to talk to.
 */
public final class SessionAdapterFactory {
    /** The application context (null when built without one). */
    public final Context context;
    /** The client of the store's update service. */
    public final AppUpdateService updateService;
    /** The launcher of the notification permission request, where a screen registered one. */
    public ResultLauncher permissionLauncher;
    private final Set<Object> installListeners = new CopyOnWriteArraySet<>();

    public SessionAdapterFactory() {
        this(null);
    }

    public SessionAdapterFactory(Context context) {
        this.context = context;
        this.updateService = new AppUpdateService();
    }

    /**
     * Opens {@code url} (a help page) in the browser, as a new task of the application context.
     * Does nothing without a context or where no app can show it.
     */
    public void openUrl(String url) {
        if (context == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            android.util.Log.w("SessionAdapterFactory", "No app opens " + url, e);
        }
    }

    // Spelling some callers use.
    public void a(String url) {
        openUrl(url);
    }

    /** Registers a listener for install state updates of a flexible update. */
    public void registerListener(Object listener) {
        installListeners.add(listener);
    }

    public void unregisterListener(Object listener) {
        installListeners.remove(listener);
    }

    /** What the store answers about an update of this app: none, unless a test set an answer. */
    private volatile AppUpdateState updateInfo = AppUpdateState.noUpdate();

    /** Sets what the store answers from now on; only tests call this. */
    public void setUpdateInfo(AppUpdateState updateInfo) {
        this.updateInfo = updateInfo;
    }

    /** What the store knows about an update of this app. */
    public PendingTask<AppUpdateState> requestUpdateInfo() {
        CompletionSource<AppUpdateState> source = new CompletionSource<>();
        source.setResult(updateInfo);
        return source.task;
    }
}
