package unnamed;

import java.time.Instant;
import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The service's rate limiter: each calling package has a number of permits per {@link RateQuota}
 * window (fixed windows aligned to the epoch). A request takes one permit from every quota of its
 * category (read or write) and foreground state, and is refused when one of them has none left.
 * Per package and quota the state is a {@link SensorSample}: the window start (startTime), the
 * permits left (ratio) and the time of the last spend (items).
 */
public final class QuotaTracker implements ResultHandler2 {
    public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/service/ratelimiter/v1/QuotaBucketRateLimiter");

    /** Package name to its quota states (a map from {@link RateQuota} to {@link SensorSample}). */
    public final Map<String, Map<RateQuota, SensorSample>> quotasByKey = new ConcurrentHashMap<>();
    /** The same map, under the name the spending step reads it by. */
    public final Map<String, Map<RateQuota, SensorSample>> buckets = quotasByKey;
    /** Requests since the tracker was made; every {@link #cleanupInterval}-th one prunes. */
    public final AtomicInteger requestCount = new AtomicInteger();
    public final int cleanupInterval;
    private final Map<RateQuota, Integer> permitsPerWindow;

    /** {@code permitsPerWindow} gives each quota's permits per window; quotas missing from it have none. */
    public QuotaTracker(Map<RateQuota, Integer> permitsPerWindow, int cleanupInterval) {
        this.permitsPerWindow = new EnumMap<>(RateQuota.class);
        this.permitsPerWindow.putAll(permitsPerWindow);
        this.cleanupInterval = cleanupInterval;
    }

    /** Forgets every package's usage. */
    @Override
    public void reset() {
        quotasByKey.clear();
    }

    /**
     * Takes a permit of each quota of {@code category} for the calling package; the future fails
     * with a {@link RateLimitException} when one is used up. {@code usageRecorder} is given each
     * package's remaining permits after the check. Requests run side by side on the executor: the
     * check and the spend hold the tracker's lock, as its stored quotas are restored under it.
     */
    @Override
    public synchronized FutureResult load(RequestContext context, int category, Mapper usageRecorder) {
        return new MigrationChunkFunction(this, category, context, context.callingPackage, usageRecorder, 3).apply(null);
    }

    /** The start, in epoch millis, of the quota's window that contains now. */
    public long windowStart(RateQuota quota) {
        long window = quota.window.toMillis();
        long now = Instant.now().toEpochMilli();
        return now - Math.floorMod(now, window);
    }

    /** The package's state for the quota in the current window: a full one if it has none yet. */
    public SensorSample findOrCreateSample(String packageName, RateQuota quota) {
        Map<RateQuota, SensorSample> states = quotasByKey.computeIfAbsent(packageName, k -> new EnumMap<>(RateQuota.class));
        long start = windowStart(quota);
        SensorSample sample = states.get(quota);
        if (sample == null || sample.startTime != start) {
            ProtoBuilder builder = SensorSample.DEFAULT_INSTANCE.newBuilder();
            builder.copyOnWrite();
            SensorSample fresh = (SensorSample) builder.instance;
            fresh.startTime = start;
            fresh.ratio = permitsPerWindow.getOrDefault(quota, 0);
            fresh.flags |= 2 | 4;
            sample = (SensorSample) builder.build();
            states.put(quota, sample);
        }
        return sample;
    }

    /** The permits left in the sample, or a full window's when the sample is from an older window. */
    public float computePermits(RateQuota quota, SensorSample sample) {
        return sample.startTime == windowStart(quota) ? sample.ratio : permitsPerWindow.getOrDefault(quota, 0);
    }

    /** Whether the package may still spend a permit of the quota. */
    public boolean hasPermit(String packageName, RateQuota quota) {
        return computePermits(quota, findOrCreateSample(packageName, quota)) >= 1F;
    }

    /** Drops the states of windows that have ended, and packages left with none. */
    public void pruneExpired() {
        quotasByKey.values().forEach(states -> states.entrySet().removeIf(e -> e.getValue().startTime != windowStart(e.getKey())));
        quotasByKey.values().removeIf(Map::isEmpty);
    }

    /** Hands {@code recorder} the package's permits left for each of the quotas (quota to float). */
    public void recordUsage(Mapper recorder, String packageName, Set quotas) {
        Map<RateQuota, Float> left = new EnumMap<>(RateQuota.class);
        for (Object quota : quotas) {
            RateQuota q = (RateQuota) Objects.requireNonNull(quota);
            left.put(q, computePermits(q, findOrCreateSample(packageName, q)));
        }
        recorder.apply(left);
    }
}
