package com.google.android.apps.healthdata.data.ui.routes;

import unnamed.RouteRequestComponent;

/**
 * Started for result by a client app that asks to read the route of one exercise session (the
 * extra "androidx.health.connect.extra.SESSION_ID").
 */
public final class RequestRouteActivity extends RouteRequestComponent {
}
