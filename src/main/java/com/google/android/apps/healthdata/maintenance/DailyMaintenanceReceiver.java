/*
 * Hands broadcasts to the daily maintenance enqueuer of the component HandlerReceiver passes in; a
 * component of another type fails the cast.
 */
package com.google.android.apps.healthdata.maintenance;

import unnamed.BroadcastHandler;
import unnamed.DailyMaintenanceReceiverComponent;
import unnamed.HandlerReceiver;

/** Enqueues the daily maintenance. */
public final class DailyMaintenanceReceiver extends HandlerReceiver {
    @Override
    protected BroadcastHandler handler(Object component) {
        return ((DailyMaintenanceReceiverComponent) component).dailyMaintenanceEnqueuer();
    }
}
