package com.google.android.apps.healthdata.storage.workers;

import unnamed.BroadcastHandler;
import unnamed.DailyRefreshReceiverComponent;
import unnamed.HandlerReceiver;

/** Enqueues the daily refresh of the apps' names and icons. */
public final class DailyRefreshDisplayDataReceiver extends HandlerReceiver {
    @Override
    protected BroadcastHandler handler(Object component) {
        return ((DailyRefreshReceiverComponent) component).dailyRefreshReceiver();
    }
}
