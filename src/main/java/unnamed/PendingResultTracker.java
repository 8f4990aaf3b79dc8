/*
 * Tracks pending results and completion sources, each mapped to a Boolean flag, and fails them
 * with a status when releaseAll runs. The no-argument constructor creates synchronized weak-key
 * maps, so entries disappear once their keys are no longer referenced elsewhere. The other
 * constructors store arbitrary objects, and notifyOptionalListener works only when pendingResults
 * holds an Optional.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Optional;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultTracker {
    public final Object pendingResults;
    public final Object clientCallbacks;

    public PendingResultTracker() {
        // Weak keys mean tracked results do not stay in memory just because they are registered
        // here.
        this.pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
        this.clientCallbacks = Collections.synchronizedMap(new WeakHashMap<>());
    }

    public PendingResultTracker(Object clientCallbacks, Object pendingResults) {
        this.clientCallbacks = clientCallbacks;
        this.pendingResults = pendingResults;
    }

    public PendingResultTracker(Activity activity, Optional optional) {
        this.clientCallbacks = activity;
        this.pendingResults = optional;
    }

    public final void notifyOptionalListener(int value) {
        TrackerAction action = new TrackerAction(this, value, 1);
        // The action runs only when the Optional holds a value; an empty Optional makes this call
        // do nothing.
        KindedConsumer consumer = new KindedConsumer(action, 13);
        ((Optional) pendingResults).ifPresent(consumer);
    }

    public final void releaseAll(boolean force, Status status) {
        Object results = this.pendingResults;
        Map resultsCopy;
        // Each map is copied while holding its own lock, as iteration over a synchronized map
        // requires; the copies are then walked without the lock, so changes made during the
        // failure calls do not break the iteration.
        synchronized (results) {
            resultsCopy = new HashMap<>((Map) results);
        }
        Object callbacks = this.clientCallbacks;
        Map callbacksCopy;
        synchronized (callbacks) {
            callbacksCopy = new HashMap<>((Map) callbacks);
        }
        for (Map.Entry entry : (Set<Map.Entry>) resultsCopy.entrySet()) {
            // With force true every entry is released; otherwise only entries flagged true are,
            // for example an entry flagged false is skipped when force is false.
            if (!force && !(Boolean) entry.getValue()) {
                continue;
            }
            ((BasePendingResult) entry.getKey()).failUnlessReady(status);
        }
        for (Map.Entry entry : (Set<Map.Entry>) callbacksCopy.entrySet()) {
            if (!force && !(Boolean) entry.getValue()) {
                continue;
            }
            ((CompletionSource) entry.getKey()).setException(new StatusException(status));
        }
    }
}
