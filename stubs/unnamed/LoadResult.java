// Stand-in for the subscription framework's load result: only the members this app calls.
package unnamed;

/** A load's future, and what the cache held for it when it finished. */
public final class LoadResult {
    private final FutureResult future;
    private final CacheResult cacheResult;
    private boolean discarded;

    public LoadResult(FutureResult future, CacheResult cacheResult) {
        this.future = future;
        this.cacheResult = cacheResult;
    }

    public FutureResult future() {
        return future;
    }

    /** What the cache held; a load that failed throws its failure wrapped in a LoadException. */
    public CacheResult cacheResult() throws LoadException {
        if (future.isDone() && !future.isCancelled()) {
            try {
                Futures.getDone(future);
            } catch (java.util.concurrent.ExecutionException e) {
                throw new LoadException(e.getCause());
            }
        }
        return cacheResult;
    }

    /** Drops a result nobody will read; a running load is cancelled. */
    public void discard() {
        discarded = true;
        future.cancel(false);
    }

    public boolean isDiscarded() {
        return discarded;
    }
}
