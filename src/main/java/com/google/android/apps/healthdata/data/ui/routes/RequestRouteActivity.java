package com.google.android.apps.healthdata.data.ui.routes;

import android.os.Bundle;

import unnamed.AutoDeleteEventHandler;
import unnamed.EventHandler;
import unnamed.EventListenerRegistry;
import unnamed.EventSource;
import unnamed.HandlerResult;
import unnamed.Loggable;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        peer = new RequestRoutePeer(this);
        registerEventHandler(RouteInfoClickedEvent.class, new AutoDeleteEventHandler(peer, 15));
        registerEventHandler(RequestRouteEvent.class, new AutoDeleteEventHandler(peer, 16));
        registerEventHandler(RouteResultEvent.class, new AutoDeleteEventHandler(peer, 17));
        // A re-created activity keeps the dialog the framework restores.
        if (savedInstanceState == null) {
            dispatchEvent(new RequestRouteEvent());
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
