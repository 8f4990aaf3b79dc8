package com.google.android.apps.healthdata.migration;

import unnamed.BroadcastHandler;
import unnamed.HandlerReceiver;
import unnamed.MigrationReceiverFactory;

/** Schedules the migration of the stored data to the platform's store when the platform is ready for it. */
public final class MigrationReceiver extends HandlerReceiver {
    @Override
    protected BroadcastHandler handler(Object component) {
        return ((MigrationReceiverFactory) component).createReceiver();
    }
}
