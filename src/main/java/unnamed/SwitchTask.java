/*
 * Holds twelve unrelated asynchronous steps in one AsyncFunction, selected by taskId, with four
 * untyped slots whose meaning depends on the step and which each constructor fills in its own
 * order. Cases 4, 5 and 3 finish a chunk of migration entities in that order; cases 8 and 9 commit
 * a snapshot token for a package after checking a value mapped from the current account; case 2
 * builds and logs a check-in event; case 1 runs activity and sleep priority migrations unless the
 * input is TRUE; case 0 works out the time window for a day's sleep sessions. The default branch
 * enriches a TimeoutException and returns a prepared future.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.health.connect.migration.MigrationEntity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

public final class SwitchTask implements AsyncFunction
{
    /**
     * Selects the branch in apply; 0 to 10 pick the numbered cases and any other value the timeout
     * branch.
     */
    private final int taskId;
    /**
     * The four slots hold different types per taskId; each constructor fixes which parameter goes
     * where, and apply casts them back.
     */
    final public Object firstArg;
    final public Object secondArg;
    final public Object thirdArg;
    final public Object fourthArg;
    
    /**
     * Slots for case 7: parameter fourthArg goes to slot firstArg (the AppDataHelper), firstArg to
     * thirdArg (the executor) and thirdArg to fourthArg (the storage); apply reads slots, not
     * parameter names.
     */
    public SwitchTask(final AppDataHelper fourthArg, final Context secondArg, final ListeningExecutor firstArg, final HealthCoreStorage thirdArg, final int taskId) {
        this.taskId = taskId;
        this.firstArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = firstArg;
        this.fourthArg = thirdArg;
    }
    
    /**
     * Slots for case 6: dispatcher, event builder, request context and setting name.
     */
    public SwitchTask(final RequestDispatcher fourthArg, final MetricsEventBuilder secondArg, final RequestContext firstArg, final String thirdArg, final int taskId) {
        this.taskId = taskId;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
    }
    
    /**
     * Slots for case 1: database in fourthArg, query helper in firstArg, executor in thirdArg and
     * the second helper in secondArg.
     */
    public SwitchTask(final AsyncDatabase fourthArg, final PackageQueryHelper firstArg, final Executor thirdArg, final PackageQueryHelper secondArg, final int taskId) {
        this.taskId = taskId;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }
    
    /**
     * Slots for case 8: connection, snapshot future, target and expected string.
     */
    public SwitchTask(final Connection secondArg, final FutureResult firstArg, final ConfigTarget fourthArg, final String thirdArg, final int taskId) {
        this.taskId = taskId;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
    }
    
    /**
     * Slots for the timeout branch: pending future, result to return, optional span, and the
     * future passed to propagateCancellation.
     */
    public SwitchTask(final FutureResult fourthArg, final FutureResult firstArg, final ActiveSpan secondArg, final FutureResult thirdArg, final int taskId) {
        this.taskId = taskId;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
    
    /**
     * Generic order secondArg, thirdArg, fourthArg, firstArg; case 4 uses it to build its case 3
     * step with writer, flag, cursor and entities.
     */
    public SwitchTask(final Object secondArg, final Object thirdArg, final Object fourthArg, final Object firstArg, final int taskId) {
        this.taskId = taskId;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
    }
    
    /**
     * Slots for case 4: writer, cursor, entity list and entities result.
     */
    public SwitchTask(final MigrationEntityWriter secondArg, final ChunkCursor firstArg, final ImmutableList thirdArg, final MigrationEntitiesResult fourthArg, final int taskId) {
        this.taskId = taskId;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
    
    /**
     * Slots for case 5: writer, save flag, cursor and entities result.
     */
    public SwitchTask(final MigrationEntityWriter secondArg, final Boolean thirdArg, final ChunkCursor firstArg, final MigrationEntitiesResult fourthArg, final int taskId) {
        this.taskId = taskId;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
    }
    
    /**
     * Order thirdArg, fourthArg, secondArg, firstArg; case 8 reaches this overload by passing null
     * as the array when building its case 9 step.
     */
    public SwitchTask(final Object thirdArg, final Object fourthArg, final Object secondArg, final Object firstArg, final int taskId, final byte[] array) {
        this.taskId = taskId;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }
    
    @Override
    public final FutureResult apply(final Object o) throws Exception {
        switch (this.taskId) {
            default: {
                final TimeoutException ex = (TimeoutException)o;
                final Object pending = this.fourthArg;
                // A pending future that has already finished gets no diagnostics and no
                // cancellation link; firstArg is returned in both cases.
                if (!((FutureResult)pending).isDone()) {
                    final Object span = this.secondArg;
                    // Stack trace, attachment and recording only happen when a span was supplied,
                    // and the TimeoutException is changed in place.
                    if (span != null) {
                        ex.setStackTrace(SpanTracing.stackTraceOf((ActiveSpan)span, null));
                        SpanTracing.attachSpan((ActiveSpan)span, ex);
                        SpanTracing.recordSpan((ActiveSpan)span, ex);
                    }
                    Futures.propagateCancellation((FutureResult)this.thirdArg, (Future)pending);
                }
                return (FutureResult)this.firstArg;
            }
            case 10:
                // The input o is ignored; the processor in thirdArg gets the query, intent and
                // options.
                return ((IntentProcessor)this.thirdArg).process((SessionQuery)this.fourthArg, (Intent)this.secondArg, (ProcessOptions)this.firstArg);
            case 9: {
                final String s = (String)o;
                final Object expected = this.thirdArg;
                // Example: o "a" against an expected "b" completes with ImmediateFuture.NULL and
                // commits nothing.
                if (!s.equals(expected)) {
                    return ImmediateFuture.NULL;
                }
                final CommitRegistry committed = CommitState.committed;
                // When CommitState.committed is set and its l returns true for the package name
                // and the expected string, the step also stops without committing.
                if (committed != null && committed.l(((ConfigTarget)this.fourthArg).packageName, (String)expected)) {
                    return ImmediateFuture.NULL;
                }
                return ((Connection)this.secondArg).client().commit(((SnapshotResult)this.firstArg).snapshotToken);
            }
            case 8: {
                final Void void1 = (Void)o;
                // getDone reads firstArg without waiting, so this step must only run after the
                // snapshot future has completed.
                final SnapshotResult snapshot = (SnapshotResult)Futures.getDone((Future)this.firstArg);
                // An empty token leaves nothing to commit.
                if (snapshot.snapshotToken.isEmpty()) {
                    return ImmediateFuture.NULL;
                }
                final Connection connection = (Connection)this.secondArg;
                // Fetches the connection's current account, maps it with DispatchFunction 4 bound
                // to the package name, and passes that string to a case 9 step holding the
                // expected string, target, connection and snapshot; both stages use the
                // connection's executor.
                return Futures.transformAsync(FluentFuture.from(Futures.transform(FluentFuture.from(AccountSource.forConnection(connection).currentAccount()), new DispatchFunction(((ConfigTarget)this.fourthArg).packageName, 4), connection.executor())), new SwitchTask(this.thirdArg, this.fourthArg, this.secondArg, snapshot, 9, null), connection.executor());
            }
            case 7:
                // A false input ends the step; a null Boolean would throw on unboxing.
                if (!(Boolean)o) {
                    return ImmediateFuture.NULL;
                }
                // The catch covers a RuntimeException from both the fetch and TaskDispatcher 9,
                // and MultiFunction2 19 gets the storage and context; every stage runs on the
                // executor in thirdArg.
                return FluentFuture.from(((AppDataHelper)this.firstArg).fetchDataTypes(new SessionMigration(3))).transformAsync(new TaskDispatcher(this.secondArg, 9), (Executor)this.thirdArg).catchingAsync(RuntimeException.class, new MultiFunction2(this.fourthArg, this.secondArg, 19, null), (Executor)this.thirdArg);
            case 6: {
                // True sets the event builder's state to 6 and returns the request context at
                // once; false reads the setting named by thirdArg and maps it with
                // MigrationFunction 10 on the dispatcher's executor.
                if ((Boolean)o) {
                    ((MetricsEventBuilder)this.secondArg).state = 6;
                    return Futures.immediateFuture(this.firstArg);
                }
                final RequestDispatcher dispatcher = (RequestDispatcher)this.fourthArg;
                return Futures.transform(dispatcher.settings.get((String)this.thirdArg), new MigrationFunction(this.secondArg, this.firstArg, 10, null), dispatcher.executor);
            }
            case 5: {
                final Void void2 = (Void)o;
                // The previous step's Void is ignored; progress is saved under the cursor's key
                // only when the flag is true.
                if ((Boolean)this.thirdArg) {
                    return ((MigrationEntityWriter)this.secondArg).service.saveProgress(((ChunkCursor)this.firstArg).progressKey(), ((MigrationEntitiesResult)this.fourthArg).progress);
                }
                return ImmediateFuture.NULL;
            }
            // The chunk's last entity is its progress mark. Steps run strictly in order: record the
            // handler event, save progress (case 5), run case 3, then run MigrationTask 9. The
            // same flag drives both cases 5 and 3.
            case 4: {
                final Boolean b = (Boolean)o;
                final Object entities = this.thirdArg;
                final String entityId = ((MigrationEntity)Preconditions2.getLast((Iterable)entities)).getEntityId();
                final Object cursor = this.firstArg;
                final Object writerObject = this.secondArg;
                final MigrationEntityWriter migrationEntityWriter = (MigrationEntityWriter)writerObject;
                final FluentFuture recorded = migrationEntityWriter.recordHandlerEvent((ChunkCursor)cursor, entityId);
                final SwitchTask saveTask = new SwitchTask(migrationEntityWriter, b, (ChunkCursor)cursor, (MigrationEntitiesResult)this.fourthArg, 5);
                final Executor executor = migrationEntityWriter.executor;
                // All three stages run on the writer's executor, and because each is chained with
                // transformAsync, a failure in one skips the rest and fails the returned future.
                return recorded.transformAsync(saveTask, executor).transformAsync(new SwitchTask(writerObject, b, cursor, entities, 3), executor).transformAsync(new MigrationTask(writerObject, cursor, entities, 9, (byte[])null), executor);
            }
            case 3: {
                final Void void3 = (Void)o;
                if ((Boolean)this.thirdArg) {
                    final Object writerObject = this.secondArg;
                    final MigrationEntityWriter migrationEntityWriter = (MigrationEntityWriter)writerObject;
                    final FluentFuture fluentFuture;
                    // Example: retryBackoff 0 yields false immediately without submitting work; a
                    // positive value runs StorageInfoCallable 0 on the executor in
                    // rateLimiter.data and maps its result with MigrationStepFunction 15.
                    if (migrationEntityWriter.retryBackoff <= 0L) {
                        fluentFuture = FluentFuture.from(Futures.immediateFuture(false));
                    }
                    else {
                        final DeletionParameters rateLimiter = migrationEntityWriter.rateLimiter;
                        fluentFuture = FluentFuture.from(Futures.submit(new StorageInfoCallable(0), (Executor)rateLimiter.data)).transform(new MigrationStepFunction(writerObject, 15), InlineExecutor.INSTANCE);
                    }
                    final MigrationTask migrationTask = new MigrationTask(writerObject, this.fourthArg, this.firstArg, 11, (byte[])null);
                    final Executor executor = migrationEntityWriter.executor;
                    // MigrationTask 11 continues with the cursor and entities; any Throwable from
                    // the back-off check or that task is handed to FutureCallbackImpl 1, whose
                    // result replaces the failure.
                    return fluentFuture.transformAsync(migrationTask, executor).catching(Throwable.class, new FutureCallbackImpl(writerObject, this.fourthArg, (List)this.firstArg, 1), executor);
                }
                return ImmediateFuture.NULL;
            }
            case 2: {
                final Optional optional = (Optional)o;
                final ProtoBuilder protoBuilder = MigrationLogger.createEventBuilder(MigrationEventType.CHECK_IN);
                // copyOnWrite runs before each write whenever the message is not mutable, so the
                // fields are set on a mutable copy.
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                final DeviceInfo2 deviceInfo2 = (DeviceInfo2)protoBuilder.instance;
                final Object locale = this.thirdArg;
                // getClass acts as a null check: a null locale throws NullPointerException before
                // any field is set.
                locale.getClass();
                deviceInfo2.flags |= 0x2000;
                deviceInfo2.locale = (String)locale;
                // An empty Optional in fourthArg stores -1 as ramClass.
                final int ramClass = (Integer)((Optional)this.fourthArg).orElse(Integer.valueOf(-1));
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                final DeviceInfo2 deviceInfo3 = (DeviceInfo2)protoBuilder.instance;
                deviceInfo3.flags |= 0x20;
                deviceInfo3.ramClass = ramClass;
                // The input Optional and the one in firstArg add their fields through
                // DispatchConsumer 14 and 15 only when present, and the event is logged after
                // every field is set.
                optional.ifPresent(new DispatchConsumer(protoBuilder, 14));
                ((Optional)this.firstArg).ifPresent(new DispatchConsumer(protoBuilder, 15));
                ((MigrationLogger)this.secondArg).logEvent(protoBuilder);
                return ImmediateFuture.NULL;
            }
            case 1: {
                final Boolean b2 = (Boolean)o;
                // Boolean.TRUE.equals treats null as false, so a null input runs both migrations;
                // TRUE returns the database in fourthArg unchanged.
                if (Boolean.TRUE.equals(b2)) {
                    return Futures.immediateFuture(this.fourthArg);
                }
                final AsyncDatabase database = (AsyncDatabase)this.fourthArg;
                final PackageQueryHelper queryHelper = (PackageQueryHelper)this.firstArg;
                // ACTIVITY and SLEEP migrations both start before the join; TaskCallable 1 runs
                // only after both succeed, and a failure in either fails the step.
                return Futures.whenAllSucceed(HealthDataMigrator.migrateWithPriority(database, queryHelper, DataCategory.ACTIVITY, (Executor)this.thirdArg), HealthDataMigrator.migrateWithPriority(database, queryHelper, DataCategory.SLEEP, (Executor)this.thirdArg)).callAsync(new TaskCallable(this.secondArg, this.fourthArg, this.thirdArg, 1), (Executor)this.thirdArg);
            }
            case 0: {
                // Keeps interval data sets accepted by PredicateSelector 20, flattens them with
                // MappingFunction2 10, then filters with SwitchPredicate 2 bound to the day in
                // thirdArg.
                final Stream stream = ((DataSetGroup)o).intervalDataSets.stream().filter(new PredicateSelector(20)).flatMap(new MappingFunction2(10));
                final Object day = this.thirdArg;
                final ImmutableList sessions = (ImmutableList)stream.filter(new SwitchPredicate(day, 2)).collect(ImmutableSetCollector.TO_LIST);
                if (!sessions.isEmpty()) {
                    Instant minInstant = Instant.MAX;
                    Instant maxInstant = Instant.MIN;
                    // Sessions that end on a later day widen the range; anything past the next day is capped
                    for (final IntervalData intervalData : (Iterable<IntervalData>)sessions) {
                        final Instant startTime = intervalData.startTime;
                        final LocalDate localDate = startTime.atZone(ZoneId.systemDefault()).toLocalDate();
                        // Example: a session from 23:00 on the 5th to 07:00 on the 6th widens the
                        // range to 07:00; one ending on the 8th is capped at 00:00 on the 7th, two
                        // days after its start date.
                        final Instant limit = localDate.plusDays(2L).atStartOfDay(ZoneId.systemDefault()).toInstant();
                        final Instant endTime = intervalData.endTime;
                        // Sessions that start and end on the same date leave both bounds
                        // untouched.
                        if (!endTime.atZone(ZoneId.systemDefault()).toLocalDate().equals(localDate)) {
                            if (endTime.atZone(ZoneId.systemDefault()).toLocalDate().equals(localDate.plusDays(1L))) {
                                minInstant = Holder.minInstant(minInstant, startTime);
                                maxInstant = Holder.maxInstant(maxInstant, endTime);
                                continue;
                            }
                            minInstant = Holder.minInstant(minInstant, startTime);
                            maxInstant = Holder.maxInstant(maxInstant, limit);
                        }
                    }
                    // minInstant still equals Instant.MAX when every matching session ended on its
                    // start date, so the fixed window below is used.
                    if (!minInstant.equals(Instant.MAX)) {
                        // The widened range is returned as an already completed future without
                        // reading any records.
                        final DataBuilder dataBuilder = new IntervalBuilder();
                        dataBuilder.setStartTime(minInstant);
                        dataBuilder.setEndTime(maxInstant);
                        return Futures.immediateFuture((TimeInterval)dataBuilder.build());
                    }
                }
                // With no matching session that moves the bounds, sleep sessions are read from D-1 00:00 to D+1 00:00 in
                // the system zone, ordered by spec order 2.
                final LocalDate date = (LocalDate)day;
                final Instant rangeStart = date.minusDays(1L).atStartOfDay(ZoneId.systemDefault()).toInstant();
                final Instant rangeEnd = date.atStartOfDay().plusDays(1L).atZone(ZoneId.systemDefault()).toInstant();
                final FetchRequestBuilder fetchRequestBuilder = new FetchRequestBuilder();
                fetchRequestBuilder.timeSpec = TimeInterval.ofInstants(rangeStart, rangeEnd);
                final SleepSessionType sleepSession = IntervalDataTypes.SLEEP_SESSION;
                final AbstractBucketBuilder specBuilder = new SubtypeDataBuilder(sleepSession);
                specBuilder.count = 2;
                fetchRequestBuilder.addOrdering((SubtypeData)specBuilder.build());
                final FetchRequest build = fetchRequestBuilder.build();
                final Holder reader = (Holder)this.secondArg;
                // MigrationTask 6 receives the day, the fourthArg and firstArg slots and the read
                // result, and runs on the executor in reader.delegate.
                return FluentFuture.from(((DataRepository)reader.owner).readRecordsInRange(build)).transformAsync(new MigrationTask(day, this.fourthArg, this.firstArg, 6, (char[])null), (Executor)reader.delegate);
            }
        }
    }
}
