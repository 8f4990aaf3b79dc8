/*
 * Supplies the broadcast handler for the receiver base by casting the given component to
 * AutoRevokeReceiverComponent and taking its receiver.
 */
package com.google.android.apps.healthdata.permissions.autorevoke;

import unnamed.BroadcastHandler;
import unnamed.AutoRevokeReceiverComponent;
import unnamed.HandlerReceiver;

/** Enqueues the auto-revoke of unused apps' permissions. */
public final class AutoRevokePermissionsReceiver extends HandlerReceiver {
    @Override
    protected BroadcastHandler handler(Object component) {
        return ((AutoRevokeReceiverComponent) component).getReceiver();
    }
}
