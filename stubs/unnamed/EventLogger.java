// Stand-in for the UI data-source framework's change registry (content keys): only the members this app calls.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Observers register under a content key (a String or a key object); a write that changes that
 * content reports its future under the same key, and once the future is done every observer of
 * the key is told to reload. An observer is told by running it, so observers implement
 * {@link Runnable}.
 */
public final class EventLogger implements Registry2 {
    private final Map<Object, List<Object>> observers = new HashMap<>();
    private final Executor mainThread;

    public EventLogger() {
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainThread = handler::post;
    }

    /** The config the next {@link #commit} makes current; null until set. */
    private Config pendingConfig;

    public synchronized void setConfig(Config config) {
        this.pendingConfig = config;
    }

    /**
     * Makes the config set last current: observers registered under that config are told to
     * reload. The future completes once it is committed.
     */
    public FutureResult commit(CommitOptions options) {
        Config config;
        synchronized (this) {
            config = pendingConfig;
        }
        FutureResult done = Futures.immediateFuture(null);
        if (config != null) {
            watch(done, config);
        }
        return done;
    }

    public synchronized void register(Object key, Object observer) {
        observers.computeIfAbsent(key, k -> new ArrayList<>()).add(observer);
    }

    public synchronized void unregister(Object key, Object observer) {
        List<Object> list = observers.get(key);
        if (list != null) {
            list.remove(observer);
            if (list.isEmpty()) {
                observers.remove(key);
            }
        }
    }

    /**
     * When the future is done, tells the observers of the key, except the one in
     * {@code excluded} (an OptionalValue or java.util.Optional), on the executor.
     */
    public void notifyChange(FutureResult<?> future, Object key, Object kind, Object excluded, Executor executor) {
        Object skip = null;
        if (excluded instanceof OptionalValue && ((OptionalValue<?>) excluded).isPresent()) {
            skip = ((OptionalValue<?>) excluded).get();
        } else if (excluded instanceof java.util.Optional) {
            skip = ((java.util.Optional<?>) excluded).orElse(null);
        }
        Object skipped = skip;
        future.addListener(() -> notifyObservers(key, skipped, executor), InlineExecutor.INSTANCE);
    }

    /** Tells the observers of the key to reload once the future is done, whatever its outcome. */
    public void watch(Object future, Object key) {
        if (future instanceof FutureResult) {
            ((FutureResult<?>) future).addListener(() -> notifyObservers(key, null, mainThread), InlineExecutor.INSTANCE);
        } else {
            notifyObservers(key, null, mainThread);
        }
    }

    private void notifyObservers(Object key, Object skip, Executor executor) {
        List<Object> targets;
        synchronized (this) {
            List<Object> list = observers.get(key);
            targets = list == null ? List.of() : new ArrayList<>(list);
        }
        for (Object observer : targets) {
            if (observer != skip && observer instanceof Runnable) {
                executor.execute((Runnable) observer);
            }
        }
    }

    // Spellings some callers use.
    public void register(FutureResult<?> future, Object key) { watch(future, key); }
    public void record(Object future, Object key) { watch(future, key); }
    public void observe(Object future, Object key) { watch(future, key); }
    public void log(Object future, Object key) { watch(future, key); }
    public void logFuture(Object future, Object key) { watch(future, key); }
    public void logEvent(Object future, Object key) { watch(future, key); }
    @Override
    public void invalidate(Object future, Object key) { watch(future, key); }
    public void track(Object future, Object key) { watch(future, key); }
}
