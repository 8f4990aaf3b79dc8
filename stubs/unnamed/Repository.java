// Stand-in for the peer framework's futures mixin: runs a fragment's future callbacks on the main thread while it is started (after a turn of the device, the fragment's new instance's).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * A callback fires at most once per listened future, on the main thread, and only while the owner
 * is started: a future that ends while the owner is stopped is delivered when it starts again.
 * Nothing is delivered after the owner is destroyed, unless it is destroyed to be made again for a
 * configuration change (the device turned): then the futures not yet delivered go to the callbacks
 * of the same ids of the fragment made again, once it starts.
 */
public final class Repository {
    private static final Executor MAIN = Preconditions2::postOnMainThread;

    public boolean started;
    /** The listened futures not yet delivered. */
    public final Set<PendingCallback> pending = new LinkedHashSet<>();
    /** The callbacks by id, in the order they were registered. */
    public final Map<Integer, FutureCallback> callbacks = new HashMap<>();
    private final Map<FutureCallback, Integer> ids = new IdentityHashMap<>();
    /** The undelivered futures of fragments destroyed for a configuration change, by retain key. */
    private static final Map<String, Set<PendingCallback>> RETAINED = new HashMap<>();

    public Repository(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new LifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner o) {
                started = true;
                Set<PendingCallback> retained = owner instanceof BaseFragment3 fragment ? RETAINED.remove(fragment.retainKey) : null;
                if (retained != null) {
                    pending.addAll(retained);
                }
                for (PendingCallback p : new ArrayList<>(pending)) {
                    attach(p);
                }
            }

            @Override
            public void onStop(LifecycleOwner o) {
                started = false;
            }

            @Override
            public void onDestroy(LifecycleOwner o) {
                if (!pending.isEmpty() && owner instanceof BaseFragment3 fragment && fragment.getActivity() != null
                        && fragment.getActivity().isChangingConfigurations()) {
                    RETAINED.put(fragment.retainKey, new LinkedHashSet<>(pending));
                }
                pending.clear();
            }
        });
    }

    /** Registers a callback (the peers do it in onCreate) so that futures can be listened to with it. */
    public void register(FutureCallback callback) {
        Preconditions2.ensureMainThread();
        if (!ids.containsKey(callback)) {
            ids.put(callback, ids.size());
            callbacks.put(ids.get(callback), callback);
        }
    }

    // Spelling some callers use.
    public void registerCallback(FutureCallback callback) { register(callback); }
    public void subscribe(FutureCallback callback) { register(callback); }
    public void addCallback(FutureCallback callback) { register(callback); }
    public void addCallbacks(FutureCallback callback) { register(callback); }
    public void h(FutureCallback callback) { register(callback); }

    /** Delivers the end of {@code source}'s future to {@code callback}; tells it at once when the future is still running. */
    public void listen(FutureSource source, FutureCallback callback) {
        register(callback);
        PendingCallback p = new PendingCallback(ids.get(callback), null, source.future());
        pending.add(p);
        if (!p.future.isDone()) {
            callback.onPending();
        }
        if (started) {
            attach(p);
        }
    }

    // Spellings some callers use.
    public void addCallback(FutureSource source, FutureCallback callback) { listen(source, callback); }
    public void observe(FutureSource source, FutureCallback callback) { listen(source, callback); }
    public void register(FutureSource source, FutureCallback callback) { listen(source, callback); }

    private void attach(PendingCallback p) {
        Futures.addCallback(p.future, new FutureCallback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (started && pending.remove(p)) {
                    callbacks.get(p.callbackId).onSuccess(p.params, result);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (started && pending.remove(p)) {
                    callbacks.get(p.callbackId).onFailure(p.params, t);
                }
            }
        }, MAIN);
    }
}
