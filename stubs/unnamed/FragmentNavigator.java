// Stand-in for the peer framework's fragment subscription mixin: loads a fragment's data while it is started.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Keeps a fragment's data subscriptions, one per id. Each time the owner starts, every source is
 * loaded again; the result (or the failure) is handed to the callbacks on the main thread, unless
 * the owner stopped or the subscription was replaced meanwhile. Until data has come, a load first
 * tells a {@link ResultCallback3} that it is pending. Subscriptions end with the owner.
 */
public final class FragmentNavigator {
    private final Map<Integer, Subscription> subscriptions = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;
    /** Ids of the subscriptions made without one: one per callback, below the ids callers choose. */
    private final Map<EventSink, Integer> callbackIds = new IdentityHashMap<>();
    /** The app's change registry: a write reported under a source's content key reloads it; or null. */
    private final EventLogger changes;

    public FragmentNavigator(LifecycleOwner owner) {
        this(owner, null);
    }

    public FragmentNavigator(LifecycleOwner owner, EventLogger changes) {
        this.changes = changes;
        owner.getLifecycle().addObserver(new LifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner o) {
                started = true;
                for (Subscription subscription : subscriptions.values()) {
                    subscription.load();
                }
            }

            @Override
            public void onStop(LifecycleOwner o) {
                started = false;
            }

            @Override
            public void onDestroy(LifecycleOwner o) {
                for (Subscription subscription : subscriptions.values()) {
                    subscription.unwatch();
                }
                subscriptions.clear();
                callbackIds.clear();
            }
        });
    }

    /** Subscribes {@code onData} and {@code onError} to {@code source} under {@code id}. */
    public void subscribe(int id, DataTask source, Consumer onData, Consumer onError) {
        subscribe(id, source, new EventSink() {
            @Override
            public void onStateChanged(Object data) {
                onData.accept(data);
            }

            @Override
            public void onLoadError(Throwable error) {
                onError.accept(error);
            }
        });
    }

    /** Subscribes {@code callback} to {@code source} under {@code id}, replacing an earlier one. */
    public void subscribe(int id, DataTask source, EventSink callback) {
        Preconditions2.ensureMainThread();
        Subscription subscription = new Subscription(id, source, callback);
        Subscription replaced = subscriptions.put(id, subscription);
        if (replaced != null) {
            replaced.unwatch();
        }
        subscription.watch();
        if (started) {
            subscription.load();
        }
    }

    /** Subscribes {@code callback} to {@code source}, replacing its earlier subscription if any. */
    public void subscribe(DataTask source, EventSink callback) {
        Integer id = callbackIds.get(callback);
        if (id == null) {
            id = Integer.MIN_VALUE + callbackIds.size();
            callbackIds.put(callback, id);
        }
        subscribe(id, source, callback);
    }

    /**
     * Subscribes like {@link #subscribe(int, DataTask, Consumer, Consumer)} and returns the handle
     * through which the subscription's source can be replaced later.
     */
    public SubscriptionController subscribeWithHandle(int id, DataTask source, Consumer onData, Consumer onError) {
        subscribe(id, source, onData, onError);
        return new SubscriptionController(this, id, source, onData, onError);
    }

    // Spellings some callers use.
    public SubscriptionController h(int id, DataTask source, Consumer onData, Consumer onError) {
        return subscribeWithHandle(id, source, onData, onError);
    }
    public void q(DataTask source, EventSink callback) { subscribe(source, callback); }
    public void bind(DataTask source, EventSink callback) { subscribe(source, callback); }

    private final class Subscription {
        final int id;
        final DataTask source;
        final EventSink callback;

        Subscription(int id, DataTask source, EventSink callback) {
            this.id = id;
            this.source = source;
            this.callback = callback;
        }

        boolean current() {
            return started && subscriptions.get(id) == this;
        }

        /** Reloads, while the owner is started, when a change of the source's content is reported. */
        final Runnable reload = () -> {
            if (current()) {
                load();
            }
        };

        void watch() {
            Object key = changes == null ? null : source.getEmptyResult();
            if (key != null) {
                changes.register(key, reload);
            }
        }

        void unwatch() {
            Object key = changes == null ? null : source.getEmptyResult();
            if (key != null) {
                changes.unregister(key, reload);
            }
        }

        /** Whether data has come yet: until then each load tells a ResultCallback3 that it is pending. */
        boolean delivered;

        void load() {
            if (!delivered && callback instanceof ResultCallback3 pendingHook) {
                pendingHook.onPending();
            }
            Futures.addCallback(source.execute(), new FutureCallback2<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (current()) {
                        delivered = true;
                        callback.onStateChanged(data);
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    if (current()) {
                        callback.onLoadError(error);
                    }
                }
            }, mainHandler::post);
        }
    }
}
