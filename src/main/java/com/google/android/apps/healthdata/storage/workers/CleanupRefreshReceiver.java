/*
 * Gives the cleanup handler taken from the component it is passed; that component must be a
 * CleanupReceiverComponent, or the cast throws.
 */
package com.google.android.apps.healthdata.storage.workers;

import unnamed.BroadcastHandler;
import unnamed.CleanupReceiverComponent;
import unnamed.HandlerReceiver;

/** Enqueues the periodic storage cleanup. */
public final class CleanupRefreshReceiver extends HandlerReceiver {
    @Override
    protected BroadcastHandler handler(Object component) {
        return ((CleanupReceiverComponent) component).cleanupReceiver();
    }
}
