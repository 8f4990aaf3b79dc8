/*
 * Asynchronous step whose selector picks one of four behaviours. The six fields mean different
 * things depending on which constructor stored them. Selector 0 handles a failed writeChunk: it
 * either retries the chunk, drops the failed entity, propagates the error, or skips the whole
 * chunk once retries run out. Selector 1 rewrites a chunk without one entity, and selector 2 gates
 * a request on a Boolean before dispatching it. Any other selector applies per-bucket rate
 * limiting for a package and records the usage. The matching constructor must be used for a
 * selector, or the casts in apply throw ClassCastException.
 */
package unnamed;

import android.health.connect.migration.MigrationException;

import java.util.Arrays;
import java.util.stream.Stream;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

public final class MigrationChunkFunction implements AsyncFunction {
    public final Object handler;
    public final Object owner;
    private final int selector;
    public final int attempt;
    public final Object entities;
    public final String handlerName;

    /**
     * Rate-limit form: handler is the QuotaTracker, attempt is the quota category, owner is the
     * RequestContext, handlerName is the package and entities is the Mapper. Any selector other
     * than 0, 1 or 2 reaches that branch.
     */
    public MigrationChunkFunction(QuotaTracker rateLimiter, int category, RequestContext requestContext, String packageName, Mapper mapper, int selector) {
        this.selector = selector;
        this.handler = rateLimiter;
        this.attempt = category;
        this.owner = requestContext;
        this.handlerName = packageName;
        this.entities = mapper;
    }

    /**
     * Dispatch form for selector 2: handler is the RequestDispatcher, entities is the
     * RequestContext and owner holds the request metrics.
     */
    public MigrationChunkFunction(RequestDispatcher requestDispatcher, String packageName, RequestContext requestContext, int category, MetricsEventBuilder requestMetrics, int selector) {
        this.selector = selector;
        this.handler = requestDispatcher;
        this.handlerName = packageName;
        this.entities = requestContext;
        this.attempt = category;
        this.owner = requestMetrics;
    }

    /**
     * Write-failure form for selector 0, built by MigrationEntityWriter.writeChunk as its catch
     * handler.
     */
    public MigrationChunkFunction(MigrationEntityWriter writer, String handlerName, ChunkCursor chunkCursor, ImmutableList immutableList, int attempt, int selector) {
        this.selector = selector;
        this.owner = writer;
        this.handlerName = handlerName;
        this.handler = chunkCursor;
        this.entities = immutableList;
        this.attempt = attempt;
    }

    /**
     * Retry form for selector 1: handlerName holds the id of the entity to drop, not a handler
     * name.
     */
    public MigrationChunkFunction(MigrationEntityWriter writer, ChunkCursor chunkCursor, ImmutableList immutableList, String failedEntityId, int attempt, int selector) {
        this.selector = selector;
        this.owner = writer;
        this.handler = chunkCursor;
        this.entities = immutableList;
        this.handlerName = failedEntityId;
        this.attempt = attempt;
    }

    @Override
    public final FutureResult apply(Object object) {
        // Selectors are tested from the innermost branch outward. The code after the nested ifs is
        // selector 0, the block after the second if is selector 1, and so on.
        int selector = this.selector;
        if (selector != 0) {
            if (selector != 1) {
                if (selector != 2) {
                    // Collects every RateQuota accepted by RateQuotaFilter for this category and
                    // foreground state. Every one of these buckets must pass RecentAppFilter for
                    // the request to go through.
                    Stream stream = Arrays.stream(RateQuota.values());
                    int category = this.attempt;
                    boolean inForeground = ((RequestContext) this.owner).inForeground;
                    ImmutableIntSet buckets = (ImmutableIntSet) stream.filter(new RateQuotaFilter(category, inForeground))
                            .collect(ImmutableSetCollector.TO_SET);
                    Stream bucketStream = buckets.stream();
                    Object rateLimiter = this.handler;
                    String packageName = this.handlerName;
                    boolean allMatch = bucketStream.allMatch(new RecentAppFilter(rateLimiter, packageName, 0));
                    Object mapper = this.entities;
                    // Usage is recorded even when the request is refused, so a rejected call still
                    // counts against the buckets. Category 2 is logged as READ and every other
                    // category as WRITE.
                    if (!allMatch) {
                        ((QuotaTracker) rateLimiter).recordUsage((Mapper) mapper, packageName, buckets);
                        ((LogApi) ((LogApi) QuotaTracker.LOGGER.atSevere())
                                .withLogSite("com/google/android/apps/healthdata/service/ratelimiter/v1/QuotaBucketRateLimiter",
                                "tryAcquire", 112, "QuotaBucketRateLimiter.java"))
                                .log("rate limit exceeded by package: %s quota category: %s", packageName,
                                category != 2 ? "WRITE" : "READ");
                        return Futures.immediateFailedFuture(new RateLimitException());
                    }
                    // ActionConsumer runs once per bucket before the counter step. The usage
                    // recording comes after the prune, so the newest entries are not pruned in the
                    // same call.
                    buckets.stream().forEach(new ActionConsumer(rateLimiter, packageName, 10));
                    QuotaTracker limiter = (QuotaTracker) rateLimiter;
                    AtomicInteger requestCount = limiter.requestCount;
                    int cleanupInterval = limiter.cleanupInterval;
                    // Prunes on every cleanupInterval-th request. With an interval of 100, the
                    // 100th, 200th and later calls run pruneExpired.
                    if (requestCount.incrementAndGet() % cleanupInterval == 0) {
                        limiter.pruneExpired();
                    }
                    limiter.recordUsage((Mapper) mapper, packageName, buckets);
                    return ImmediateFuture.NULL;
                }
                // A true input blocks the package with ErrorStatusException, and the request never
                // reaches the health store.
                if ((Boolean) object) {
                    String packageName = this.handlerName;
                    return Futures.immediateFailedFuture(new ErrorStatusException(String.format("%s is not allowed to access Health Platform", packageName)));
                }
                Object requestMetrics = this.owner;
                int category = this.attempt;
                Object requestContext = this.entities;
                Object dispatcher = this.handler;
                DispatchTask task = new DispatchTask(requestMetrics, 4);
                // The request runs through the dispatcher's healthStore with the context and
                // category, and the DispatchTask wraps the metrics object.
                return ((RequestDispatcher) dispatcher).healthStore.execute((RequestContext) requestContext, category, task);
            }
            // retries the chunk without the entity that failed
            Stream stream = ((Collection) this.entities).stream().filter(new SwitchPredicate(this.handlerName, 3));
            // The attempt is passed on unchanged, so dropping one entity does not use up a retry.
            ImmutableList remaining = (ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST);
            int attempt = this.attempt;
            Object chunkCursor = this.handler;
            return ((MigrationEntityWriter) this.owner).writeChunk((ChunkCursor) chunkCursor, remaining, attempt);
        }
        // In this branch the input is the Throwable caught by writeChunk, not a result.
        Throwable throwable = (Throwable) object;
        boolean isMigrationException = throwable instanceof MigrationException;
        int attempt = this.attempt;
        Object entities = this.entities;
        Object chunkCursor = this.handler;
        String handlerName = this.handlerName;
        Object owner = this.owner;
        if (isMigrationException) {
            MigrationException migrationException = (MigrationException) throwable;
            // Error code 2 names one bad entity. The skip is registered with a count of 1 under
            // the handler name before the reduced chunk is written again by a selector-1 function.
            if (migrationException.getErrorCode() == 2) {
                String failedEntityId = migrationException.getFailedEntityId();
                ((LogApi) ((LogApi) MigrationEntityWriter.LOGGER.atWarning())
                        .withLogSite("com/google/android/apps/healthdata/migration/writer/DefaultMigrationEntityWriter",
                        "writeInChunkWithErrorHandling", 258, "DefaultMigrationEntityWriter.java"))
                        .log("Skipped an entities of '%s' due to MigrationException.ERROR_MIGRATE_ENTITY", handlerName);
                MigrationEntityWriter writer = (MigrationEntityWriter) owner;
                return writer.service.enqueueWithId(handlerName, 1L).transformAsync(
                        new MigrationChunkFunction(writer, (ChunkCursor) chunkCursor, (ImmutableList) entities, failedEntityId, attempt, 1),
                        writer.executor);
            }
            // Error code 3 is never retried, and the original throwable fails the returned future.
            if (migrationException.getErrorCode() == 3) {
                return Futures.immediateFailedFuture(throwable);
            }
        }
        long attemptCount = attempt;
        MigrationEntityWriter writer = (MigrationEntityWriter) owner;
        long maxRetries = writer.maxRetries;
        // Every other failure retries the whole chunk. With maxRetries 3, writeChunk runs with
        // attempts 0, 1, 2 and 3, which is four tries, before the chunk is skipped.
        if (attemptCount < maxRetries) {
            return writer.writeChunk((ChunkCursor) chunkCursor, (ImmutableList) entities, attempt + 1);
        }
        LogApi logApi = (LogApi) ((LogApi) MigrationEntityWriter.LOGGER.atWarning())
                .withLogSite("com/google/android/apps/healthdata/migration/writer/DefaultMigrationEntityWriter",
                "writeInChunkWithErrorHandling", 287, "DefaultMigrationEntityWriter.java");
        ImmutableList skipped = (ImmutableList) entities;
        logApi.log("Skipped %d entities of %s after %d retries", skipped.size(), handlerName, maxRetries);
        // The skip is registered with the full chunk size, and SelectorFunction(20) maps the
        // enqueue result to this step's value.
        return writer.service.enqueueWithId(handlerName, skipped.size()).transform(new SelectorFunction(20), writer.executor);
    }
}
