// Stand-in for the work framework's worker helpers: only the members this app calls.
package com.google.apps.tiktok.contrib.work;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import unnamed.FutureResult;
import unnamed.Futures;
import unnamed.WorkResultListener;

public final class TikTokListenableWorker {
    private TikTokListenableWorker() {
    }

    /** Hands the outcome of a finished {@code future} to {@code listener}. */
    public static void c(FutureResult future, WorkResultListener listener) {
        try {
            listener.onResult(Futures.getDone(future), null);
        } catch (ExecutionException e) {
            listener.onResult(null, e.getCause());
        } catch (CancellationException e) {
            listener.onResult(null, e);
        }
    }
}
