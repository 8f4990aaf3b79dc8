package com.google.android.apps.healthdata.data.ui.routes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import unnamed.AppComponentImpl;
import unnamed.AutoDeleteEventHandler;
import unnamed.ComponentSupplier;
import unnamed.EventHandler;
import unnamed.EventListenerRegistry;
import unnamed.EventSource;
import unnamed.FutureResult;
import unnamed.Futures;
import unnamed.HandlerResult;
import unnamed.Loggable;
import unnamed.NavigationResult;
import unnamed.RequestRouteEvent;
import unnamed.RequestRoutePeer;
import unnamed.RouteInfoClickedEvent;
import unnamed.RouteResultEvent;
import unnamed.RouteRequestComponent;

/**
 * Started for result by a client app that asks to read the route of one exercise session (the
 * extra "androidx.health.connect.extra.SESSION_ID"). It shows the request dialog, and finishes with
 * the route (or without one) once the dialog is answered.
 */
public final class RequestRouteActivity extends RouteRequestComponent implements EventSource {
    private final EventListenerRegistry eventRegistry = new EventListenerRegistry();
    private RequestRoutePeer peer;
    private boolean showWhenStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        peer = new RequestRoutePeer(this);
        registerEventHandler(RouteInfoClickedEvent.class, new AutoDeleteEventHandler(peer, 15));
        registerEventHandler(RequestRouteEvent.class, new AutoDeleteEventHandler(peer, 16));
        registerEventHandler(RouteResultEvent.class, new AutoDeleteEventHandler(peer, 17));
        // A re-created activity keeps the dialog the framework restores; one re-created before its
        // dialog showed checks the request again. Every request from outside is checked, whatever
        // package extra it carries: onboarding first, then the caller's package is put in.
        if (getHostFragmentManager().findFragmentByTag("REQUEST_ROUTE_DIALOG_FRAGMENT") == null) {
            AppComponentImpl app = (AppComponentImpl) ((ComponentSupplier) getApplication()).generatedComponent();
            FutureResult checked = app.routeOnboardingCheck().call();
            checked.addListener(() -> onOnboardingChecked(checked, app), getMainExecutor());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showWhenStarted) {
            showWhenStarted = false;
            dispatchEvent(new RequestRouteEvent());
        }
    }

    /** Shows the request once onboarding was done; otherwise onboarding answers the client. */
    private void onOnboardingChecked(FutureResult checked, AppComponentImpl app) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        try {
            NavigationResult navigation = (NavigationResult) Futures.getDone(checked);
            if (navigation.code != 4) {
                startActivity(new Intent(navigation.intent).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                finish();
                return;
            }
            NavigationResult request = (NavigationResult) Futures.getDone(app.routeRequestTask(this).call());
            setIntent(new Intent(getIntent()).putExtras(request.intent));
            if (getFragmentManager().isStateSaved()) {
                // Checked while out of view (its state saved, so no dialog can be shown now): it shows once back.
                showWhenStarted = true;
            } else {
                dispatchEvent(new RequestRouteEvent());
            }
        } catch (Exception e) {
            Log.e("RequestRoute", "The route request failed", e.getCause() != null ? e.getCause() : e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public HandlerResult dispatchEvent(Loggable event) {
        return eventRegistry.dispatchEvent(event);
    }

    @Override
    public void registerEventHandler(Class type, EventHandler handler) {
        eventRegistry.registerEventHandler(type, handler);
    }
}
