package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * The apps' permission request counts ("PermissionRequestCounterData"): how often each app has
 * asked for each permission, keyed by package and permission. The counts are reset when the user
 * is led to an app's onboarding, so that the app may ask again.
 */
public final class PermissionStateStore {
    private final Dispatcher store;
    private final Executor executor;

    public PermissionStateStore(Dispatcher store, Executor executor) {
        this.store = store;
        this.executor = executor;
    }

    /** Forgets every request count of {@code packageName}; the future holds the stored counts. */
    public final FluentFuture reset(String packageName) {
        Function<Object, Object> update = current -> {
            PermissionCountsMessage counts = (PermissionCountsMessage) current;
            List<String> keys = new ArrayList<>();
            for (Object key : counts.counts.keySet()) {
                if (isKeyOf((String) key, packageName)) {
                    keys.add((String) key);
                }
            }
            if (keys.isEmpty()) {
                return counts;
            }
            ProtoBuilder builder = (ProtoBuilder) counts.a(5, null);
            builder.mergeFrom(counts);
            for (String key : keys) {
                builder.removeKey(key);
            }
            return builder.build();
        };
        return store.update(update, executor);
    }

    /** Counts one more request of each of {@code permissions} (an ImmutableList) by {@code packageName}. */
    public final FluentFuture countRequest(String packageName, ImmutableList permissions) {
        return store.update(new SwitchFunction3(new PermissionKeyAccumulator(permissions, packageName, 1), 7), executor);
    }

    /** The stored request counts (a PermissionCountsMessage). */
    public final FluentFuture read() {
        return store.read();
    }

    // Spelling some callers use.
    public final FluentFuture requestCounterKey(String packageName) { return reset(packageName); }

    /** A count's key is the package name followed by a separator and the permission. */
    private static boolean isKeyOf(String key, String packageName) {
        if (key.length() <= packageName.length() || !key.startsWith(packageName)) {
            return false;
        }
        char next = key.charAt(packageName.length());
        return !Character.isLetterOrDigit(next) && next != '_' && next != '.';
    }
}
