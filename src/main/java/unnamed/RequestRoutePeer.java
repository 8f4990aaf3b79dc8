package unnamed;

import android.content.Context;

import com.google.android.apps.healthdata.data.ui.routes.RequestRouteActivity;

/** The peer of {@link RequestRouteActivity}: the activity, and the context its dialogs are themed with. */
public final class RequestRoutePeer {
    public final RequestRouteActivity activity;
    /** The context the screen's dialogs are shown with (the activity). */
    public final Context containerId;

    public RequestRoutePeer(RequestRouteActivity activity) {
        this.activity = activity;
        this.containerId = activity;
    }
}
