/*
 * Persists banner visibility: each call queues an update task on the async data store and hands
 * the resulting future, tagged with one fixed key, to the event logger to observe.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class HomeBannerVisibilityStore {
    public static final ClientTag readBannersVisibilityKey;
    public final AsyncDatabase dataStore;
    public final Executor executor;
    private final EventLogger storageWriter;

    static {
        // A single tag shared by every visibility write, so the logger groups all of them under
        // the same key.
        readBannersVisibilityKey = new ClientTag("read_banners_visibility");
    }

    public HomeBannerVisibilityStore(AsyncDatabase dataStore, Executor executor, EventLogger storageWriter) {
        this.dataStore = dataStore;
        this.executor = executor;
        this.storageWriter = storageWriter;
    }

    // Spelling some callers use: a banner the user acted on is not shown again.
    public final void logBannerClick(HomeBannerType bannerType) { setBannerVisibility(bannerType); }

    public final void setBannerVisibility(HomeBannerType bannerType) {
        // The update future is not returned, so callers cannot wait on it; only the event logger
        // observes its outcome.
        DatabaseCleanupTask task = new DatabaseCleanupTask(bannerType, 1);
        FluentFuture future = dataStore.update(task);
        ClientTag key = HomeBannerVisibilityStore.readBannersVisibilityKey;
        storageWriter.observe(future, key);
    }
}
