// Stand-in for the performance-metrics library's snapshot transmitter: no metrics backend here, so it logs the snapshot.
package com.google.android.libraries.performance.primes.transmitter.clearcut;

import android.content.Context;
import android.util.Log;

import unnamed.FutureResult;
import unnamed.ImmediateFuture;

/** Sends one metric snapshot; here the snapshot goes to the log and the send completes at once. */
public final class ClearcutMetricSnapshotTransmitter {
    private static final String TAG = "MetricTransmitter";

    public FutureResult<Void> a(Context context, Object snapshot) {
        Log.d(TAG, context.getPackageName() + ": " + snapshot);
        return new ImmediateFuture<>(null);
    }
}
