package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Small classes the optimizer merged into one; the constructor decides which one an instance is:
 * <ul>
 *   <li>{@code (Context)}: a deep-link builder: an intent that opens the app's root activity at
 *       one destination of the navigation graph ({@link #setDestination}, {@link #getIntents});
 *       {@link #holder} is the builder itself;
 *   <li>{@code (source, config, null)}: the navigation client of the root screen: {@code source}
 *       provides the NavController, {@code config} the screen's navigation settings;
 *   <li>{@code (client, account, owner)}: a client bound to an optional account and the owner of
 *       the component it serves.
 * </ul>
 */
public final class PlayServicesClient {
    public final Object context;
    public final Object holder;
    public final Object source;
    public final Object config;
    public final Object owner;
    /** Deep-link builder: the intent it builds on, and the navigation graph (once set). */
    public Object intent;
    public Object dialog;
    private int destination;
    /**
     * Launch request: the package that started the activity for a result (null when it was not
     * started for a result); pendingResult is the same package under another name.
     */
    public Object callingPackage;
    public Object pendingResult;

    public PlayServicesClient(Context context) {
        this.context = context;
        this.holder = this;
        this.source = null;
        this.config = null;
        this.owner = null;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        this.intent = launch != null ? launch : new Intent().setPackage(context.getPackageName());
        ((Intent) this.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** The navigation client over {@code source} (a Provider of the NavController). */
    public PlayServicesClient(Object source, Object config, byte[] unused) {
        this.context = null;
        this.holder = null;
        this.source = source;
        this.config = config;
        this.owner = null;
    }

    /** The account client over the "accounts" preferences (held in {@link #holder}). */
    public PlayServicesClient(android.content.SharedPreferences preferences) {
        this.context = null;
        this.holder = preferences;
        this.source = null;
        this.config = null;
        this.owner = null;
    }

    public PlayServicesClient(PlayServicesClient client, OptionalValue account, ComponentOwner owner) {
        this.context = client.context;
        this.holder = client;
        this.source = client;
        this.config = account;
        this.owner = owner;
    }

    /** The launch request of an activity: the intent it was started with and the package waiting for its result. */
    public PlayServicesClient(Intent intent, String callingPackage) {
        this.context = null;
        this.holder = null;
        this.source = null;
        this.config = null;
        this.owner = null;
        this.intent = intent;
        this.callingPackage = callingPackage;
        this.pendingResult = callingPackage;
    }

    /** The launch request of {@code activity}. */
    public static PlayServicesClient forLaunch(android.app.Activity activity) {
        return new PlayServicesClient(activity.getIntent(), activity.getCallingPackage());
    }

    // ---- usage events ----

    /** Reports a usage event; with no Play services here it goes to the log. */
    public void logEvent(AnalyticsEvent event) {
        android.util.Log.i("PlayServicesClient", "event " + event);
    }

    // ---- feedback client ----

    /**
     * Opens the feedback screen for {@code request} (an activity answering its action, in this
     * app's task). The future fails when there is no context to start it from or no activity
     * answers the action.
     */
    public FutureResult send(FeedbackRequest request) {
        if (!(context instanceof Context)) {
            return Futures.immediateFailedFuture(new IllegalStateException("This client has no context to start feedback from"));
        }
        Context from = (Context) context;
        Intent intent = new Intent(request.action != null ? request.action : Intent.ACTION_BUG_REPORT)
                .putExtra(Intent.EXTRA_PACKAGE_NAME, from.getPackageName())
                .putExtra("requires_auth", request.requiresAuth);
        if (request.description.isPresent()) {
            intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(request.description.get()));
        }
        if (!(from instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            from.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            return Futures.immediateFailedFuture(e);
        }
        return Futures.immediateFuture(null);
    }

    // ---- navigation client ----

    public boolean navigateUp() {
        return ((NavController) ((Provider) source).get()).navigateUp();
    }

    // ---- deep-link builder ----

    public PlayServicesClient setDestination(int destinationId) {
        this.destination = destinationId;
        if (dialog != null) {
            verify();
        }
        return this;
    }

    /** Checks that the destination (when one is set) is in the graph. */
    public void verify() {
        if (destination != 0 && pathTo((NavGraph) dialog, destination) == null) {
            throw new IllegalArgumentException("Navigation destination " + destination
                    + " cannot be found in the navigation graph " + dialog);
        }
    }

    /**
     * The intents to start, for the back stack from the graph's start to the destination: one
     * intent for the root activity, which carries the destination's path of ids.
     */
    public List<Intent> getIntents() {
        if (dialog == null) {
            throw new IllegalStateException("You must call setGraph() before constructing the deep link");
        }
        if (destination == 0) {
            throw new IllegalStateException("You must call setDestination() before constructing the deep link");
        }
        int[] path = pathTo((NavGraph) dialog, destination);
        if (path == null) {
            throw new IllegalArgumentException("Navigation destination " + destination + " cannot be found");
        }
        Intent deepLink = new Intent((Intent) intent);
        deepLink.putExtra("android-support-nav:controller:deepLinkIds", path);
        deepLink.putExtra("android-support-nav:controller:deepLinkExtras", new Bundle());
        return Collections.singletonList(deepLink);
    }

    // Spelling some callers use.
    public List<Intent> buildIntents() { return getIntents(); }

    /** The ids from {@code graph} down to {@code id} (graph first), or null when it is not there. */
    private static int[] pathTo(NavGraph graph, int id) {
        List<Integer> path = new ArrayList<>();
        if (!collectPath(graph, id, path)) {
            return null;
        }
        int[] ids = new int[path.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = path.get(i);
        }
        return ids;
    }

    private static boolean collectPath(NavDestination node, int id, List<Integer> path) {
        path.add(node.getId());
        if (node.getId() == id) {
            return true;
        }
        if (node instanceof NavGraph graph) {
            for (int i = 0; i < graph.nodes.size(); i++) {
                if (collectPath(graph.nodes.valueAt(i), id, path)) {
                    return true;
                }
            }
        }
        path.remove(path.size() - 1);
        return false;
    }
}
