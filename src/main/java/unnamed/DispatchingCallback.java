/*
 * Serves as one async continuation class for many unrelated pipelines: the case index fixed at
 * construction picks the step apply runs, and the two stored objects are cast to different types
 * per case. Each case takes the previous future's value as param0, works with captured and owner,
 * and returns the next future, often chaining a further continuation on an executor taken from
 * owner. Several cases stop early on a boolean input with an already completed future. A caseIndex
 * that doesn't match the stored objects' types fails with ClassCastException inside apply, and any
 * index above 19 falls to the default branch.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Async continuation that runs one of several steps, chosen by the case index. */
public final class DispatchingCallback
    implements AsyncFunction {
  /**
   * Fixed for the object's life; selects the branch apply runs.
   */
  private final int caseIndex;
  /**
   * captured and owner hold different types per case, e.g. a package name and an AllowlistChecker
   * in case 1.
   */
  public final java.lang.Object captured;
  public final java.lang.Object owner;

  /**
   * Takes captured before owner, the reverse of the generic constructor at the end; mixing the two
   * up swaps their roles.
   */
  public DispatchingCallback(PriorityReader captured, DataCategory owner, int caseIndex) {
    this.caseIndex = caseIndex;
    this.captured = captured;
    this.owner = owner;
  }

  @Override
  public final FutureResult apply(java.lang.Object param0) {
    switch (caseIndex) {
      case 0:
        {
          HealthDataType healthDataType = (HealthDataType) param0;
          // Asks the captured PriorityReader for the incoming type's priority within the owner
          // category.
          return ((PriorityReader) captured).readPriority((DataCategory) owner, healthDataType);
        }
      case 1:
        {
          // A false input ends the step with a future of null; only true goes on to the allowlist
          // check.
          if (!(Boolean) param0) {
            return ImmediateFuture.NULL;
          }
          String packageName = (String) captured;
          AllowlistChecker parent = (AllowlistChecker) owner;
          AutoDeleteConfig entry = parent.getEntry(packageName);
          // Without a stored entry the package goes to checkUnlisted; with one, the entry travels
          // with the lookup result into MigrationTask on the checker's executor.
          if (entry == null) {
            return parent.allowlistStore.checkUnlisted(packageName);
          }
          return FluentFuture.from(parent.allowlistStore.lookup(packageName))
              .transformAsync(
                  new MigrationTask(
                      owner,
                      entry,
                      captured,
                      1,
                      (byte[]) null),
                  parent.executor);
        }
      case 2:
        {
          AsyncDatabase table = (AsyncDatabase) param0;
          HealthDataType healthDataType = (HealthDataType) captured;
          HealthDataMigrator builder = (HealthDataMigrator) owner;
          Executor executor = builder.executor;
          // Loads the type's priority list from the incoming table, then continues with
          // MigrationTask, which gets the table and type again, on the migrator's executor.
          return PriorityTable.loadPriorityListAsync(table, healthDataType, executor)
              .transformAsync(
                  new MigrationTask(owner, table, captured, 2), executor);
        }
      case 3:
        // Only a true input clears the package's permissions; false returns a completed future of
        // false without touching the permission manager.
        if ((Boolean) param0) {
          String packageName = (String) captured;
          AppCache store = (AppCache) owner;
          PermissionManager client = (PermissionManager) store.permissionManager;
          return FluentFuture.from(
                  client.clearPermissions(packageName))
              .transformAsync(new SwitchingFutureFunction(0), (Executor) store.executor);
        }
        return Futures.immediateFuture(false);
      case 4:
        {
          ImmutableIntSet types = (ImmutableIntSet) param0;
          ImmutableMap emptyMap = EmptyMaps.EMPTY;
          EmptyImmutableSet emptySetA = EmptyImmutableSet.EMPTY;
          EmptyImmutableSet emptySetB = EmptyImmutableSet.EMPTY;
          // Builds stats with the incoming type set in two slots and empty collections elsewhere,
          // then passes them with the captured start time to loadReadAccessLogs.
          EcosystemStats result = new EcosystemStats(emptyMap, types, emptySetA, emptySetB, types);
          Instant startTime = (Instant) captured;
          return ((DataTypeTitleHolder) owner).loadReadAccessLogs(result, startTime, -1L);
        }
      case 5:
        {
          Void unused = (Void) param0;
          DailyLogger sync = (DailyLogger) owner;
          try {
            // getApplicationInfo throws NameNotFoundException when the package is not installed;
            // that is caught below and returned as a failed future, so no event is sent.
            ApplicationInfo installedApp =
                sync.packageManager.getApplicationInfo("com.google.android.apps.healthdata", 0);
            // The test passes when either the system or the updated-system bit is set: such
            // installs get failures 2, others 1, and both branches set the low bit of attempts.
            if (installedApp != null
                && (installedApp.flags
                        & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP))
                    != 0) {
              {
                // The builder copies its instance first if it is not mutable, so the writes below
                // never land on an immutable message.
                if (!((ProtoBuilder) captured).instance.isMutable()) {
                  ((ProtoBuilder) captured).copyOnWrite();
                }
                ConnectionMetrics message = (ConnectionMetrics) ((ProtoBuilder) captured).instance;
                ConnectionMetrics defaultInstance = ConnectionMetrics.DEFAULT_INSTANCE;
                message.failures = 2;
                message.attempts = 1 | message.attempts;
              }
            } else {
              {
                if (!((ProtoBuilder) captured).instance.isMutable()) {
                  ((ProtoBuilder) captured).copyOnWrite();
                }
                ConnectionMetrics message = (ConnectionMetrics) ((ProtoBuilder) captured).instance;
                ConnectionMetrics defaultInstance = ConnectionMetrics.DEFAULT_INSTANCE;
                message.failures = 1;
                message.attempts = 1 | message.attempts;
              }
            }
            DataSyncManager logger = sync.prefs;
            ProtoBuilder builder = MigrationEvent.DEFAULT_INSTANCE.newBuilder();
            {
              if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
              }
              MigrationEvent message = (MigrationEvent) builder.instance;
              ConnectionMetrics value0 = (ConnectionMetrics) ((ProtoBuilder) captured).build();
              // getClass() dereferences the built message, so a null from build throws
              // NullPointerException before it is stored.
              value0.getClass();
              message.handlerCounts = value0;
              message.flags |= 0x40;
            }
            // The event is sent before this step's future completes, and that future carries null.
            logger.sanitizeAndSend((MigrationEvent) builder.build());
            return ImmediateFuture.NULL;
          } catch (PackageManager.NameNotFoundException e) {
            return Futures.immediateFailedFuture(e);
          }
        }
      case 6:
        {
          DataStateProto proto = (DataStateProto) param0;
          StorageSnapshot details = proto.details;
          // A missing details message is replaced by the default instance, so the collector always
          // gets a non-null snapshot.
          if (details == null) {
            details = StorageSnapshot.DEFAULT_INSTANCE;
          }
          DailyLogger sync = (DailyLogger) owner;
          StorageSnapshot finalDetails = details;
          StorageStatsCollector visitor = new StorageStatsCollector(sync, (ProtoBuilder) captured, finalDetails);
          return sync.store.collect(visitor);
        }
      case 7:
        {
          StorageSnapshot details = (StorageSnapshot) param0;
          ProtoBuilder eventBuilder = MigrationEvent.DEFAULT_INSTANCE.newBuilder();
          {
            if (!eventBuilder.instance.isMutable()) {
              eventBuilder.copyOnWrite();
            }
            MigrationEvent metadataEvent = (MigrationEvent) eventBuilder.instance;
            StorageStatsProto value0 =
                (StorageStatsProto) ((ProtoBuilder) captured).build();
            value0.getClass();
            metadataEvent.details = value0;
            metadataEvent.flags |= 0x2;
          }
          if (!eventBuilder.instance.isMutable()) {
            eventBuilder.copyOnWrite();
          }
          DailyLogger sync = (DailyLogger) owner;
          // The event carries the owner's batchSize as its version.
          int version = sync.batchSize;
          DataSyncManager logger = sync.prefs;
          {
            MigrationEvent metadataEvent = (MigrationEvent) eventBuilder.instance;
            metadataEvent.flags |= 0x8;
            metadataEvent.version = version;
          }
          logger.sanitizeAndSend((MigrationEvent) eventBuilder.build());
          // After the event is sent, the incoming snapshot goes to metrics on the owner's
          // executor, and that future is the step's result.
          return sync.metrics.submit(
              new FunctionDispatcher(details, 17), sync.executor);
        }
      case 8:
        {
          DataSetGroup aggregatedData = (DataSetGroup) param0;
          // Keeps the interval data sets that pass the predicate and flattens them into one list
          // of entries.
          Stream stream =
              aggregatedData.intervalDataSets.stream()
                  .filter(new PredicateSelector(18));
          stream = stream.flatMap(new MappingFunction2(6));
          ImmutableList intervalData =
              (ImmutableList)
                  stream.collect(ImmutableSetCollector.TO_LIST);

          // No entries gives an already completed empty interval and skips the range read.
          if (intervalData.isEmpty()) {
            return Futures.immediateFuture((TimeInterval) new IntervalBuilder().build());
          }
          LocalDate day = (LocalDate) captured;
          Holder builder = (Holder) owner;
          // Earliest start and latest end over all entries; after the empty check both streams
          // have at least one element, so get() below finds a value.
          Optional start =
              intervalData.stream()
                  .map(new MappingFunction2(7))
                  .min(Comparator.naturalOrder());
          Optional end =
              intervalData.stream()
                  .map(new MappingFunction2(8))
                  .max(Comparator.naturalOrder());

          Instant startVal = (Instant) start.get();
          Instant endVal = (Instant) end.get();
          Instant effectiveStart = startVal;
          Instant effectiveEnd = endVal;

          ZoneId systemZone = ZoneId.systemDefault();
          // The read window runs from midnight of the captured day to midnight two days later,
          // both in the system zone: for day D, from D 00:00 to D+2 00:00.
          Instant startDate = day.atStartOfDay(systemZone).toInstant();
          Instant endDate =
              day.atStartOfDay()
                  .plusDays(2L)
                  .atZone(ZoneId.systemDefault())
                  .toInstant();
          FetchRequestBuilder fetchBuilder = new FetchRequestBuilder();
          fetchBuilder.timeSpec = TimeInterval.ofInstants(startDate, endDate);
          SleepSessionType sleepType = IntervalDataTypes.SLEEP_SESSION;
          // Adds a sleep-session ordering to the request before it is built.
          AbstractBucketBuilder sleepOrdering = new SubtypeDataBuilder(sleepType);
          sleepOrdering.count = 2;
          fetchBuilder.addOrdering((SubtypeData) sleepOrdering.build());
          FetchRequest fetchData = fetchBuilder.build();
          builder = (Holder) owner;
          Executor executor2 = (Executor) builder.delegate;
          // The records in the window, with the entries' earliest start and latest end, go to
          // SwitchTask on the holder's delegate executor.
          return FluentFuture.from(((DataRepository) builder.owner).readRecordsInRange(fetchData))
              .transformAsync(
                  new SwitchTask(
                      owner,
                      captured,
                      effectiveStart,
                      effectiveEnd,
                      0),
                  executor2);
        }
      case 9:
        {
          // Wraps the incoming Integer as the state and logs the check as in progress with the
          // captured JSON and no error.
          Optional state = Optional.of((Integer) param0);
          DefaultMigrationWorkerScheduler scheduler = (DefaultMigrationWorkerScheduler) owner;
          String appStateJson = (String) captured;
          Optional empty = Optional.empty();
          return scheduler.workerRequests.logCheckInProgress(state, appStateJson, empty);
        }
      case 10:
        {
          // The throwable reaching this case is logged as the check state, together with the
          // migration API client and the captured JSON.
          Optional result = Optional.of((java.lang.Throwable) param0);
          DefaultMigrationWorkerScheduler scheduler = (DefaultMigrationWorkerScheduler) owner;
          MigrationApiImpl client = scheduler.migrationApis;
          String appStateJson = (String) captured;
          return scheduler.workerRequests.logCheckInState(client, appStateJson, result);
        }
      case 11:
        {
          // A true input means nothing to write; otherwise the current time in epoch milliseconds
          // is written through progressSource and the result is mapped by MigrationFunction.
          if ((Boolean) param0) {
            return ImmediateFuture.NULL;
          }
          java.lang.Object appId = captured;
          MigrationLogger logger = (MigrationLogger) owner;
          Instant now = Instant.now();
          long nowMillis = now.toEpochMilli();
          LongFieldSetter updater = new LongFieldSetter(nowMillis, 0);
          return logger.progressSource
              .write(updater)
              .transform(
                  new MigrationFunction(
                      owner, appId, 3, null),
                  logger.executor);
        }
      case 12:
        {
          Long count = (Long) param0;
          // The incoming count goes both into the function applied to the holder and into the step
          // that maps its result.
          return ((Holder)
                  owner)
              .applyFunction(
                  new SwitchFunction2(captured, count, 7, null))
              .transform(
                  new MigrationStepFunction(count, 12),
                  (Executor) ((Holder) owner).delegate);
        }
      case 13:
        {
          Void unused = (Void) param0;
          java.lang.Object chunk = captured;
          ChunkCursor writer = (ChunkCursor) owner;
          // Writes the captured chunk as a list once the preceding void step completes.
          return writer.writeAll((List) chunk);
        }
      case 14:
        {
          Void unused = (Void) param0;
          return ((MigrationEntityWriter) owner)
              .eventLogger.logEvent((ChunkCursor) captured);
        }
      case 15:
        {
          Void unused = (Void) param0;
          MigrationEntityWriter writer = (MigrationEntityWriter) owner;
          // Starts the handler that follows the captured cursor, passing the named key string.
          return writer.startHandler(
              writer.nextHandler((ChunkCursor) captured), "LAST_WRITTEN_ENTITY_ID_FOR_FIRST_CHUNK");
        }
      case 16:
        {
          KeyedResults packageNamePermissionResults = (KeyedResults) param0;
          // Starts one permission read per package key, keyed by package name so PermissionQuery
          // can pair each result with its package; whenAllSucceed fails if any read fails.
          Map permissionResultMap = new HashMap<>();
          Iterator packageNames = packageNamePermissionResults.keySet().iterator();
          while (packageNames.hasNext()) {
            String str = (String) packageNames.next();
            permissionResultMap.put(str, ((PermissionReader) owner).readPermissionResult(str));
          }
          Executor executor3 = (Executor) captured;
          return Futures.whenAllSucceed(permissionResultMap.values())
              .call(
                  new PermissionQuery(
                      packageNamePermissionResults,
                      permissionResultMap,
                      6),
                  executor3);
        }
      case 17:
        {
          KeyedResults packageNameResults = (KeyedResults) param0;
          Map packageNameInfoMap = new HashMap<>();
          Iterator packageNames = packageNameResults.keySet().iterator();
          while (packageNames.hasNext()) {
            String str = (String) packageNames.next();
            // Same shape as case 16, but each package's future is a database read built from its
            // name.
            packageNameInfoMap.put(
                str,
                ((AsyncDatabase) owner)
                    .readRecords(
                        new DatabaseTaskAdapter(str, 0)));
          }
          Executor executor4 = (Executor) captured;
          return Futures.whenAllSucceed(packageNameInfoMap.values())
              .call(
                  new PermissionQuery(
                      packageNameResults, packageNameInfoMap, 5),
                  executor4);
        }
      case 18:
        {
          Void unused = (Void) param0;
          // Case 18 and the default branch both apply a SwitchFunction3 built from captured to
          // every entry of the permission manager; only the function index differs, 5 versus 6.
          SwitchFunction3 update = new SwitchFunction3(captured, 5);
          PermissionManager config = (PermissionManager) owner;
          return config.applyToAll(update);
        }
      case 19:
        {
          boolean shouldInclude = (Boolean) param0;
          java.lang.Object record = captured;
          // A true input returns the record's id at once; otherwise a permission token is
          // generated for its package and passed, with the record, to MultiFunction2 on the
          // manager's executor.
          if (shouldInclude) {
            return Futures.immediateFuture(((ApplicationInfoRecord) record).id);
          }
          String packageName = ((ApplicationInfoRecord) record).packageName;
          PermissionManager manager = (PermissionManager) owner;
          return FluentFuture.from(
                  manager.generatePermissionToken(packageName))
              .transformAsync(
                  new MultiFunction2(owner, record, 4),
                  manager.executor);
        }
      default:
        {
          Void unused = (Void) param0;
          SwitchFunction3 update = new SwitchFunction3(captured, 6);
          PermissionManager config = (PermissionManager) owner;
          return config.applyToAll(update);
        }
    }
  }

  /**
   * Generic form taking owner first; apply casts both fields as the caseIndex requires.
   */
  public DispatchingCallback(java.lang.Object owner, java.lang.Object captured, int caseIndex) {
    this.caseIndex = caseIndex;
    this.owner = owner;
    this.captured = captured;
  }
}
