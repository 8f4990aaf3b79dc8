package unnamed;

import android.app.usage.UsageStats;
import android.os.Build;

import java.util.function.Predicate;

/** Filters for recently accessed apps. */
public final class RecentUsageFilter implements Predicate<UsageStats> {

    public final long cutoffTime;

    /**
     * @param cutoffTime lower-bound time, measured in ms since epoch
     */
    public RecentUsageFilter(long cutoffTime) {
        this.cutoffTime = cutoffTime;
    }

    @Override
    public boolean test(UsageStats usage) {
        long lastAccess;
        // On Q and later the last time visible is used, otherwise the last time used; an app
        // accessed exactly at the cutoff counts as recent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            lastAccess = usage.getLastTimeVisible();
        } else {
            lastAccess = usage.getLastTimeUsed();
        }
        return lastAccess >= cutoffTime;
    }
}
