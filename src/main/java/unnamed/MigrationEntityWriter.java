/*
 * Drives the migration handler by handler. migrateFrom logs a start event for a first chunk and
 * then runs a MigrationTask on the executor. writeChunk sends a list of entities through
 * MigrationApiImpl and routes any failure to a MigrationChunkFunction with selector 0, which
 * retries or skips. saveProgress stores the handler name and the last written entity id in a proto
 * through the service. nextHandler moves to the following entry of the ordered handlers list.
 */
package unnamed;

import android.text.TextUtils;

import java.time.Instant;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class MigrationEntityWriter {
  public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/migration/writer/DefaultMigrationEntityWriter");
  /**
   * Copy-on-write, so futures added during migration can be iterated without locking.
   */
  public final List pendingWrites;
  public final Executor executor;
  /**
   * Number of extra writeChunk attempts allowed for a chunk after its first failure, compared
   * against the attempt count in MigrationChunkFunction.
   */
  public final long maxRetries;
  public final long retryBackoff;
  public final boolean trackPending;
  public final Holder service;
  public final MigrationLogger eventLogger;
  private final MigrationApiImpl writer;
  public final DeletionParameters rateLimiter;
  public final ImmutableList handlers;
  public final ImmutableMap handlersByType;

  public MigrationEntityWriter(Executor executor, long maxRetries, long retryBackoff,
      boolean trackPending, Holder service, MigrationLogger eventLogger, MigrationApiImpl writer,
      DeletionParameters rateLimiter, ImmutableList handlers) {
    this.pendingWrites = new CopyOnWriteArrayList();
    this.executor = executor;
    this.maxRetries = maxRetries;
    this.retryBackoff = retryBackoff;
    this.trackPending = trackPending;
    this.service = service;
    this.eventLogger = eventLogger;
    this.writer = writer;
    this.rateLimiter = rateLimiter;
    this.handlers = handlers;
    ImmutableMapBuilder builder = new ImmutableMapBuilder();
    // DispatchConsumer fills the builder from every handler. The built map is taken from it once,
    // after the stream ends.
    handlers.stream().forEach(new DispatchConsumer(builder, 18));
    this.handlersByType = builder.build();
  }

  /**
   * Matches by identity in list order. For handlers [A, B, C], nextHandler(B) returns C, while
   * nextHandler(C) or an unlisted handler throws IllegalStateException.
   */
  public final ChunkCursor nextHandler(ChunkCursor migrationEntityHandler) {
    int i = 0;
    while (true) {
      ImmutableList immutableList = this.handlers;
      if (i < immutableList.size()) {
        int i2 = i + 1;
        if (migrationEntityHandler != immutableList.get(i)) {
          i = i2;
          continue;
        }
        if (i2 != immutableList.size()) {
          return (ChunkCursor) immutableList.get(i2);
        }
      }
      throw new IllegalStateException("This case should never happen.");
    }
  }

  public final FluentFuture saveProgress(ChunkCursor migrationEntityHandler, String entityId) {
    ProtoBuilder protoBuilder = MigrationNameProto.DEFAULT_INSTANCE.createBuilder();
    String handlerName = migrationEntityHandler.getName();
    // The builder's instance must be mutable before its fields are written, so each group of
    // writes is preceded by this check.
    if (!protoBuilder.instance.isMutable()) {
      protoBuilder.copyOnWriteInternal();
    }
    final MigrationNameProto migrationNameProto = (MigrationNameProto) protoBuilder.instance;
    migrationNameProto.bitField |= 1;
    migrationNameProto.name = handlerName;
    if (!protoBuilder.instance.isMutable()) {
      protoBuilder.copyOnWriteInternal();
    }
    Holder service = this.service;
    MigrationNameProto migrationNameProto2 = (MigrationNameProto) protoBuilder.instance;
    // Throws NullPointerException for a null id before the proto is changed.
    entityId.getClass();
    migrationNameProto2.bitField |= 2;
    migrationNameProto2.description = entityId;
    MigrationNameProto migrationNameProto3 = (MigrationNameProto) protoBuilder.build();
    MigrationStepFunction step = new MigrationStepFunction(migrationNameProto3, 10);
    // The stored value is dropped, so callers only learn whether the update finished.
    return FluentFuture.from(((Dispatcher) service.owner).update(step, (Executor) service.delegate)).transform(stored -> null, InlineExecutor.INSTANCE);
  }

  public final FluentFuture migrateFrom(ChunkCursor migrationEntityHandler, String lastWrittenEntityId) {
    FluentFuture start;
    // The sentinel id marks the first chunk of a handler. Only then is a start event written, with
    // the current time and the handler's total entity count.
    if (TextUtils.equals(lastWrittenEntityId, "LAST_WRITTEN_ENTITY_ID_FOR_FIRST_CHUNK")) {
      MigrationLogger eventLogger = this.eventLogger;
      String handlerName = migrationEntityHandler.getName();
      FutureResult[] futures = new FutureResult[2];
      long toEpochMilli = Instant.now().toEpochMilli();
      ProtoCounterUpdater startEvent = new ProtoCounterUpdater(handlerName, toEpochMilli, 1);
      futures[0] = eventLogger.eventStore.update(startEvent);
      // A failed count is logged with the handler name. The start event is wrapped by logFailure
      // as a whole.
      FluentFuture totalCount = FutureCallbacks.logFailureWithArg(migrationEntityHandler.countEntities(),
          "Failed to fetch total number of entities to migrate for handler: %s",
          handlerName);
      MigrationFunction function = new MigrationFunction(eventLogger, handlerName, 2, null);
      Executor loggerExecutor = eventLogger.executor;
      futures[1] = totalCount.transform(function, loggerExecutor);
      start = FutureCallbacks.logFailure(
          Futures.whenAllSucceed(futures).callAsync(new NoOpCallable(1), loggerExecutor),
          "Error while logging HANDLER_START event.");
    } else {
      start = FluentFuture.from(ImmediateFuture.NULL);
    }
    MigrationTask task = new MigrationTask((Object) this, (Object) migrationEntityHandler,
        (Object) lastWrittenEntityId, 10, (byte[]) null);
    FluentFuture result = start.transformAsync(task, this.executor);
    // The tracked future is the original one. The caller receives a non-cancellation-propagating
    // view, so cancelling it does not cancel the pending write.
    if (trackPending) {
      pendingWrites.add(result);
      result = FluentFuture.from(Futures.nonCancellationPropagating(result));
    }
    return result;
  }

  public final FluentFuture writeChunk(ChunkCursor migrationEntityHandler,
      ImmutableList migrationEntities, int attempt) {
    String handlerName = migrationEntityHandler.getName();
    // An empty chunk yields false without calling the writer, while a successful write yields true
    // through mapper 1.
    if (migrationEntities.isEmpty()) {
      Boolean bl = false;
      return Futures.immediateFuture(bl);
    }
    MigrationApiImpl writer = this.writer;
    FluentFuture written = FluentFuture.from(CallbackFutures.getFuture(new WriteFunction(writer,
            migrationEntities, 2)));
    MigrationResultMapper mapper = new MigrationResultMapper(1);
    Executor executor = this.executor;
    // catchingAsync sits after the transform, so both a failed write and a failed mapping reach
    // the retry handler with this attempt number.
    return written.transform(mapper, executor).catchingAsync(Throwable.class,
        new MigrationChunkFunction(this, handlerName, migrationEntityHandler, migrationEntities, attempt, 0),
        executor);
  }

  // Spellings some callers use.
  public final FluentFuture startHandler(ChunkCursor migrationEntityHandler, String lastWrittenEntityId) { return migrateFrom(migrationEntityHandler, lastWrittenEntityId); }
  /**
   * Delegates to nextHandler and so throws IllegalStateException in the same cases.
   */
  public final ChunkCursor lastWrittenIdKey(ChunkCursor migrationEntityHandler) { return nextHandler(migrationEntityHandler); }
  public final FluentFuture storeValue(ChunkCursor migrationEntityHandler, String entityId) { return saveProgress(migrationEntityHandler, entityId); }
  public final FluentFuture recordHandlerEvent(ChunkCursor migrationEntityHandler, String entityId) { return saveProgress(migrationEntityHandler, entityId); }
}
