/*
 * Gives the access-log cleanup handler taken from the component it is passed; that component must
 * be a DataAccessLogCleanupReceiverComponent, or the cast throws ClassCastException.
 */
package com.google.android.apps.healthdata.storage.workers;

import unnamed.BroadcastHandler;
import unnamed.DataAccessLogCleanupReceiverComponent;
import unnamed.HandlerReceiver;

/** Enqueues the daily access-log cleanup. */
public final class DataAccessLogCleanupRefreshReceiver extends HandlerReceiver {
    @Override
    protected BroadcastHandler handler(Object component) {
        return ((DataAccessLogCleanupReceiverComponent) component).dataAccessLogCleanupReceiver();
    }
}
