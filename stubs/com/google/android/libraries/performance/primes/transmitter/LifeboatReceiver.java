// Stand-in for the metrics library's last-resort snapshot receiver: only the members this app calls.
package com.google.android.libraries.performance.primes.transmitter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Receives a metric snapshot sent before the process died; with no transmitter here it is logged. */
public class LifeboatReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        byte[] snapshot = intent.getByteArrayExtra("MetricSnapshot");
        Log.i("LifeboatReceiver", "Metric snapshot of " + (snapshot == null ? 0 : snapshot.length) + " bytes");
    }
}
