package com.google.android.apps.healthdata;

import unnamed.InjectingApplication;

/**
 * The app's Application. Its base creates the application component on first use and injects the
 * tracer before onCreate runs.
 */
public final class HealthCore_Application extends InjectingApplication {
}
