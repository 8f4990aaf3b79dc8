/*
 * Dispatches on an integer task id to one of many asynchronous continuation steps, each fed by the
 * previous future's value and by three untyped fields filled at construction. The steps cover
 * permission filtering, migration chunk writing, access-log aggregation across pages, interval
 * bounds, retry timing and a flag-gated session migration. Several steps chain into others by
 * building new instances or callbacks with other ids. Each constructor fills the fields in a
 * different order, so a task's id and constructor must match what its case casts each field to.
 */
package unnamed;

import android.health.connect.migration.MigrationEntity;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.Temporal;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class MigrationTask implements AsyncFunction {
   /**
    * Selects the branch of apply; any value without a numbered case falls to the default branch.
    */
   private final int taskId;
   /**
    * The three slots are untyped and each case casts them itself, so a constructor and id that do
    * not match fail with a ClassCastException only when apply runs.
    */
   public final Object tertiary;
   public final Object secondary;
   public final Object primary;

   /**
    * The typed constructor puts the store in tertiary, the entry to append in secondary and the
    * category in primary, which is the layout case 5 reads.
    */
   public MigrationTask(ReadDataManager store, String newEntry, DataCategory category, int taskId) {
      this.taskId = taskId;
      this.tertiary = store;
      this.secondary = newEntry;
      this.primary = category;
   }

   @Override
   public final FutureResult apply(Object object) {
      int taskId = this.taskId;
      switch (taskId) {
         case 0: {
            boolean allowed = (Boolean)object;
            Object groups = this.secondary;
            // A false input returns every requested group unfiltered; only a true input consults
            // the allowlist.
            if (!allowed) {
               return Futures.immediateFuture(ImmutableIntSet.copyOf((Collection)groups));
            }

            Object packageName = this.tertiary;
            AutoDeleteConfig grants = ((AllowlistChecker)this.primary).getEntry((String)packageName);
            // A package with no allowlist entry gets an empty set rather than its requested
            // groups.
            if (grants == null) {
               return Futures.immediateFuture(EmptyImmutableSet.EMPTY);
            }

            ImmutableIntSet granted = AllowlistChecker.toPermissionSet(grants);
            PermissionSetBuilder builder = new PermissionSetBuilder();
            // Keeps the requested groups that the entry grants, in the collection's order; for
            // example, requesting A, B and C with only B granted yields just B.
            for (Iterator iterator = ((Collection)groups).iterator(); iterator.hasNext();) {
               PermissionGroup group = (PermissionGroup)iterator.next();
               if (granted.contains(group)) {
                  builder.add(group);
               }
            }
            return Futures.immediateFuture(builder.build());
         }
         case 1: {
            ImmutableList groups = (ImmutableList)object;
            ImmutableIntSet granted = AllowlistChecker.toPermissionSet((AutoDeleteConfig)this.tertiary);
            // Only incoming groups present in the granted set survive, and the filtered list is
            // what gets inserted for the package held in secondary.
            Stream stream = groups.stream().filter(new FilterPredicate(granted, 0));
            int unused = ImmutableList.INIT_FLAG;
            ImmutableList filtered = (ImmutableList)stream.collect(ImmutableSetCollector.TO_LIST);
            return ((AllowlistChecker)this.primary).allowlistStore.insertPermissions((String)this.secondary, filtered);
         }
         case 2: {
            ImmutableList records = (ImmutableList)object;
            // The fallback read runs only for an empty result and only when the migrator's flag is
            // set; a non-empty list, or an empty one with the flag off, passes through unchanged.
            if (records.isEmpty()) {
               HealthDataMigrator settings = (HealthDataMigrator)this.primary;
               if (settings.useFallback) {
                  Object key = this.tertiary;
                  Object database = this.secondary;
                  PackageQueryHelper reader = settings.fallback;
                  Executor executor = settings.executor;
                  DataCategory category = DataCategory.forPermissionGroup((HealthDataType)key);
                  return HealthDataMigrator.migrateWithPriority((AsyncDatabase)database, reader, category, executor);
               }
            }
            return Futures.immediateFuture(records);
         }
         case 3: {
            boolean isSamsungHealth = ((String)object).equals("com.sec.android.app.shealth");
            Object database = this.tertiary;
            // For the hard-coded package name the database completes immediately as the result;
            // any other name first reads records and then runs three chained stages on the
            // supplied executor.
            if (isSamsungHealth) {
               return Futures.immediateFuture(database);
            }

            Object executor = this.secondary;
            Object source = this.primary;
            DatabaseQueryTask query = new DatabaseQueryTask(1);
            return ((AsyncDatabase)database).readRecords(query).transformAsync(new MigrationFlowFunction(source, 6), (Executor)executor).transformAsync(new MigrationFlowFunction(source, 7), (Executor)executor)
                    .transform(new DispatchingFunction(database, 10), (Executor)executor);
         }
         case 4: {
            ReadAccessLogResponse response = (ReadAccessLogResponse)object;
            ImmutableList logs = response.logs;
            Map writersByReader = new HashMap<>();
            EcosystemStats summary = (EcosystemStats)this.primary;
            // The previous summary's sets are copied into mutable ones, so this page adds to them
            // without changing the summary passed in.
            Set readTypes = new HashSet<>(summary.readDataTypes);
            Set recentTypes = new HashSet<>(summary.recentDataTypes);
            Set writtenTypes = new HashSet<>(summary.writtenDataTypes);
            Iterator iterator = logs.listIterator();
            Object since = this.secondary;
            while (iterator.hasNext()) {
               ReadAccessLog log = (ReadAccessLog)iterator.next();
               String readerPackage = log.readerPackage;
               String writerPackage = log.writerPackage;
               DataTypeDefinition dataType = log.dataType;
               Instant accessTime = log.accessTime;
               // A log counts when its time is at or after the cutoff, because isAfter is false on
               // equality: a log stamped exactly at the cutoff is kept and one a second earlier is
               // skipped.
               if (!((Instant)since).isAfter(accessTime)) {
                  readTypes.add(dataType);
                  recentTypes.add(dataType);
                  if (log.hasWrittenData) {
                     writtenTypes.add(dataType);
                     // getOrDefault followed by put creates a reader's set the first time it is
                     // seen and reuses it afterwards.
                     Set writers = (Set)writersByReader.getOrDefault(readerPackage, new HashSet<>());
                     writers.add(new DataTypeAndWriterPackage(dataType, writerPackage));
                     writersByReader.put(readerPackage, writers);
                  }
               }
            }

            // Readers known only from earlier pages get an empty entry here, so the merge loop
            // below carries their earlier pairs forward instead of dropping them from the new map.
            for (Object readerKey : summary.writersByReader.keySet()) {
               writersByReader.putIfAbsent(readerKey, new HashSet<>());
            }
            ImmutableMapBuilder mapBuilder = new ImmutableMapBuilder();
            for (Map.Entry entry : (Set<Map.Entry>)writersByReader.entrySet()) {
               PermissionSetBuilder builder = new PermissionSetBuilder();
               // Each reader ends up with the union of its earlier pairs and this page's pairs.
               builder.addAll((Iterable)summary.writersByReader.getOrDefault(entry.getKey(), EmptyImmutableSet.EMPTY));
               builder.addAll((Iterable)entry.getValue());
               ImmutableIntSet writers = builder.build();
               mapBuilder.put((String)entry.getKey(), writers);
            }
            ImmutableMap writersMap = mapBuilder.build();
            ImmutableIntSet readSet = ImmutableIntSet.copyOf(readTypes);
            ImmutableIntSet recentSet = ImmutableIntSet.copyOf(recentTypes);
            ImmutableIntSet writtenSet = ImmutableIntSet.copyOf(writtenTypes);
            ImmutableIntSet extraDataTypes = summary.extraDataTypes;
            EcosystemStats updated = new EcosystemStats(writersMap, readSet, recentSet, writtenSet, extraDataTypes);
            // A further page recurses with the accumulated stats and the same cutoff, so the
            // returned future completes only after the last page has been folded in.
            if (response.hasNextPage) {
               Object reader = this.tertiary;
               long pageToken = response.pageToken;
               return ((DataTypeTitleHolder)reader).loadReadAccessLogs(updated, (Instant)since, pageToken);
            }
            return Futures.immediateFuture(updated);
         }
         case 5: {
            ImmutableList current = (ImmutableList)object;
            ImmListBuilder builder = new ImmListBuilder();
            // The entry is appended after the current items, and the combined list is written back
            // under the category's types.
            builder.addAll(current);
            builder.add(this.secondary);
            ImmutableList combined = builder.build();
            ImmutableList types = ((DataCategory)this.primary).types;
            return ((ReadDataManager)this.tertiary).store.update(types, combined);
         }
         case 6: {
            Stream stream = ((DataSetGroup)object).intervalDataSets.stream().filter(new PredicateSelector(19)).flatMap(new MappingFunction2(9));
            int unused = ImmutableList.INIT_FLAG;
            ImmutableList intervals = (ImmutableList)stream.collect(ImmutableSetCollector.TO_LIST);
            boolean empty = intervals.isEmpty();
            Object end = this.tertiary;
            Object start = this.primary;
            if (!empty) {
               Iterator iterator = intervals.iterator();
               while (iterator.hasNext()) {
                  Object day = this.secondary;
                  IntervalData interval = (IntervalData)iterator.next();
                  Instant startTime = interval.startTime;
                  LocalDate startDate = startTime.atZone(ZoneId.systemDefault()).toLocalDate();
                  // The cutoff is midnight at the start of the second day after the interval's
                  // start date in the system zone; an interval starting late on day N gives the
                  // midnight that begins day N+2.
                  Instant cutoff = startDate.plusDays(2L).atStartOfDay(ZoneId.systemDefault()).toInstant();
                  Instant endTime = interval.endTime;
                  // An interval ending on the target day widens the bounds to its own start and
                  // end.
                  if (endTime.atZone(ZoneId.systemDefault()).toLocalDate().equals(day)) {
                     start = TimeSupport.minInstant((Instant)start, startTime);
                     end = TimeSupport.maxInstant((Instant)end, endTime);
                     continue;
                  }
                  // An interval ending on another day still counts if it crosses midnight, but the
                  // end is widened to at least the cutoff rather than to its own end. An interval
                  // that starts and ends on the same other day leaves the bounds untouched.
                  if (!endTime.atZone(ZoneId.systemDefault()).toLocalDate().equals(startDate)) {
                     start = TimeSupport.minInstant((Instant)start, startTime);
                     end = TimeSupport.maxInstant((Instant)end, cutoff);
                  }
               }
               AbstractIntervalBuilder builder = new IntervalBuilder();
               builder.setStart((Instant)start);
               builder.setEnd((Instant)end);
               return Futures.immediateFuture((TimeInterval)builder.build());
            }

            // With no intervals, the bounds given at construction are returned unchanged.
            AbstractIntervalBuilder builder = new IntervalBuilder();
            builder.setStart((Instant)start);
            builder.setEnd((Instant)end);
            return Futures.immediateFuture((TimeInterval)builder.build());
         }
         case 7: {
            Optional result = (Optional)object;
            Object fallback = this.tertiary;
            Object packageName = this.secondary;
            return ((MigrationLogger)this.primary).processResult(result, (String)packageName, (Optional)fallback);
         }
         case 8: {
            MigrationStateProto state = (MigrationStateProto)object;
            MapFieldLite extraCounts = state.extraCounts;
            Object key = this.secondary;
            // A stored count completes immediately; a missing key instead chains a follow-up onto
            // the future held in tertiary, using the support object's delegate executor.
            if (extraCounts.containsKey(key)) {
               Long count = (Long)state.extraCounts.get(key);
               // A key that is present but maps to null throws IllegalArgumentException rather
               // than completing.
               if (count == null) {
                  throw new IllegalArgumentException();
               }
               count.longValue();
               return Futures.immediateFuture(count);
            }

            Object future = this.tertiary;
            Object support = this.primary;
            DispatchingCallback callback = new DispatchingCallback(support, key, 12);
            Object executor = ((Holder)support).delegate;
            return ((FluentFuture)future).transformAsync(callback, (Executor)executor);
         }
         case 9: {
            Void ignored = (Void)object;
            // The handler restarts after the id of the last entity in the list just written.
            String entityId = ((MigrationEntity)Preconditions2.getLast((Iterable)this.secondary)).getEntityId();
            Object cursor = this.tertiary;
            return ((MigrationEntityWriter)this.primary).startHandler((ChunkCursor)cursor, entityId);
         }
         case 10: {
            Void ignored = (Void)object;
            Object lastWrittenId = this.secondary;
            Object cursor = this.tertiary;
            Object writer;
            // The follow-up is a case-12 task built with the byte-array constructor, which puts
            // the writer in primary, the cursor in tertiary and the last written id in secondary,
            // matching what case 12 reads.
            return ((ChunkCursor)cursor).readChunkAfter((String)lastWrittenId).transformAsync(new MigrationTask(writer = this.primary, cursor, lastWrittenId, 12, (byte[])null), ((MigrationEntityWriter)writer).executor);
         }
         case 11: {
            // A true input logs the low-storage event through logOnFailure and then hands off to
            // the next step on the writer's executor; false completes with null and does nothing
            // else.
            if ((Boolean)object) {
               Object payload = this.secondary;
               Object cursor = this.tertiary;
               MigrationEntityWriter writer = (MigrationEntityWriter)this.primary;
               MigrationLogger eventLogger = writer.eventLogger;
               Holder progressSource = eventLogger.progressSource;
               return FutureCallbacks.logOnFailure(progressSource.getResultFuture().transform(new SelectorFunction(17), (Executor)progressSource.delegate).transformAsync(new MigrationFunction2(eventLogger, 3), eventLogger.executor),
                       "Failed to log device low storage event").transformAsync(new DispatchingCallback(cursor, payload, 13), writer.executor);
            }
            return ImmediateFuture.NULL;
         }
         case 12: {
            MigrationEntitiesResult result = (MigrationEntitiesResult)object;
            LogApi logApi = (LogApi)((LogApi)MigrationEntityWriter.LOGGER.d())
                    .withInjectedLogSite("com/google/android/apps/healthdata/migration/writer/DefaultMigrationEntityWriter",
                    "writeInChunk", 142, "DefaultMigrationEntityWriter.java");
            ImmutableList entities = result.entities;
            Object cursor = this.tertiary;
            String handlerName = ((ChunkCursor)cursor).getName();
            Integer entityCount = entities.size();
            Long skippedCount = result.skippedCount;
            logApi.log("Handler: %s - LastWrittenEntityId: %s - No of entities: %s - Skipped entity count due to conversion: %s",
                    handlerName, this.secondary, entityCount, skippedCount);
            boolean empty = entities.isEmpty();
            Object writerObject = this.primary;
            if (!empty) {
               MigrationEntityWriter writer = (MigrationEntityWriter)writerObject;
               // A chunk with entities is written starting at index 0, and the follow-up task
               // continues from there with the same cursor and result.
               return writer.writeChunk((ChunkCursor)cursor, entities, 0).transformAsync(new SwitchTask(writer, (ChunkCursor)cursor, entities, result, 4), writer.executor);
            }

            MigrationEntityWriter writer = (MigrationEntityWriter)writerObject;
            // A chunk none of whose records converted is not the handler's end: the next chunk
            // starts after its last record.
            String lastRead = result.lastReadEntityId;
            if (lastRead != null) {
               // The handler event is stored before the handler restarts, so the restart begins
               // only once that store has completed.
               return writer.recordHandlerEvent((ChunkCursor)cursor, lastRead).transformAsync(stored -> writer.startHandler((ChunkCursor)cursor, lastRead), writer.executor);
            }
            // The last handler has nothing left to write, so the migration counts are fetched
            if (cursor == Preconditions2.getLast(writer.handlers)) {
               return writer.eventLogger.fetchMigrationCounts((ChunkCursor)cursor);
            }

            // For any handler except the last, its last-written-id key is set to a fixed marker
            // string, and then two follow-up steps run in order on the writer's executor.
            FluentFuture stored = writer.storeValue(writer.lastWrittenIdKey((ChunkCursor)cursor), "LAST_WRITTEN_ENTITY_ID_FOR_FIRST_CHUNK");
            DispatchingCallback callback = new DispatchingCallback(writerObject, cursor, 14);
            Executor executor = writer.executor;
            return stored.transformAsync(callback, executor).transformAsync(new DispatchingCallback(writerObject, cursor, 15), executor);
         }
         case 13: {
            Void ignored = (Void)object;
            Object packageName = this.secondary;
            // Cases 13 and 14 differ only in the mode passed to the update function, which the
            // permission manager runs for the package in secondary.
            SwitchFunction2 task = new SwitchFunction2(this.tertiary, packageName, 8);
            return ((PermissionManager)this.primary).runUpdate(task);
         }
         case 14: {
            Void ignored = (Void)object;
            Object packageName = this.secondary;
            SwitchFunction2 task = new SwitchFunction2(this.tertiary, packageName, 9);
            return ((PermissionManager)this.primary).runUpdate(task);
         }
         case 15: {
            Void ignored = (Void)object;
            int ordinal = ((AccessLevel)this.primary).ordinal();
            Object packageName = this.secondary;
            Object manager = this.tertiary;
            // Ordinal 0 goes through replacePermissions, ordinals 1 and 2 go through
            // insertPermissions, each with the single default group, and any other ordinal throws.
            // Reordering AccessLevel's constants changes which path runs.
            if (ordinal != 0) {
               if (ordinal != 1 && ordinal != 2) {
                  throw new RuntimeException(null, null);
               }
               List groups = Collections.singletonList(PermissionGroup.DEFAULT_GROUP);
               return ((PermissionManager)manager).insertPermissions((String)packageName, groups);
            }

            List groups = Collections.singletonList(PermissionGroup.DEFAULT_GROUP);
            return ((PermissionManager)manager).replacePermissions((String)packageName, groups);
         }
         case 16: {
            String packageName = (String)object;
            Object tokenInfo = this.tertiary;
            int status = PermissionManager.tokenMatchStatus(packageName, (ApplicationInfoRecord)tokenInfo);
            // Status 3 is the only one that triggers a database task and follow-up; for any other
            // status the result is just whether it equals 1, so 0 or 2 give false.
            if (status == 3) {
               Object manager = this.primary;
               Object token = this.secondary;
               HealthDbTask task = new HealthDbTask(manager, packageName, tokenInfo, 2);
               PermissionManager permissionManager = (PermissionManager)manager;
               FluentFuture stored = permissionManager.database.runTask(task);
               DispatchingCallback callback = new DispatchingCallback(manager, token, 20);
               Executor executor = permissionManager.executor;
               return stored.transformAsync(callback, executor).transform(new MigrationResultMapper(10), executor);
            }
            return Futures.immediateFuture(status == 1);
         }
         case 17: {
            Void ignored = (Void)object;
            String permissionToken = ((RequestContext)this.tertiary).permissionToken;
            Object packageName = this.secondary;
            PermissionManager manager = ((RequestDispatcher)this.primary).permissionManager;
            AsyncDatabase database = manager.database;
            String name = (String)packageName;
            Executor executor = manager.executor;
            // The token is read from the request context before the lookup, and the found
            // application record is mapped together with that token.
            return ApplicationInfoTable.findApplicationAsync(database, name, executor).transform(new MigrationStepFunction(permissionToken, 17), executor);
         }
         case 18: {
            Instant now = (Instant)object;
            Object start = this.secondary;
            // The delay is recorded only when the start lies before now, so it is never zero or
            // negative; for example, a start five seconds before now gives a five-second delay.
            // The future in tertiary is returned either way.
            if (((Instant)start).isBefore(now)) {
               Object builder = this.primary;
               Duration duration = Duration.between((Temporal)start, now);
               ((MetricsEventBuilder)builder).retryDelay = duration;
            }
            return (FutureResult)this.tertiary;
         }
         case 19: {
            ByteString value = (ByteString)object;
            Object second = this.secondary;
            Object first = this.tertiary;
            // The database task takes the tertiary and secondary strings in that order, with the
            // incoming bytes as its value.
            HealthDbTask task = new HealthDbTask((String)first, (String)second, value, 5);
            return ((PermissionConfig)this.primary).database.runTask(task);
         }
         default: {
            // This branch also runs for any task id outside 0 to 19.
            boolean enabled = ((SampleFlag)object).enabled;
            ClassLookup logger = AsyncDatabase.logger;
            ((LogApi)((LogApi)logger.d())
                    .withInjectedLogSite("com/google/android/apps/healthdata/storage/AsyncSQLiteDatabaseWrapper",
                    "handleExistingSubtypeData", 246, "AsyncSQLiteDatabaseWrapper.java"))
                    .log("Session API migration - starting");
            // Only a disabled flag triggers the update and the chained follow-up; an enabled one
            // completes with null after the start log.
            if (!enabled) {
               Object executor = this.secondary;
               Object target = this.primary;
               Object helper = this.tertiary;
               ((LogApi)((LogApi)logger.d())
                       .withInjectedLogSite("com/google/android/apps/healthdata/storage/AsyncSQLiteDatabaseWrapper",
                       "handleExistingSubtypeData", 248, "AsyncSQLiteDatabaseWrapper.java"))
                       .log("Session API migration - enabling flag");
               SessionMigration update = new SessionMigration(2);
               return Futures.transformAsync(((AppDataHelper)helper).update(update), new MultiFunction2(target, executor, 18), (Executor)executor);
            }
            return ImmediateFuture.NULL;
         }
      }
   }

   /**
    * Fills the slots in argument order: primary, secondary, tertiary.
    */
   public MigrationTask(Object lookupContactInfo, Object writeTaskRunner, Object requestDispatcher, int taskId) {
      this.taskId = taskId;
      this.primary = lookupContactInfo;
      this.secondary = writeTaskRunner;
      this.tertiary = requestDispatcher;
   }

   /**
    * The marker is never read; it only selects this overload, which puts the second argument in
    * tertiary and the third in secondary.
    */
   public MigrationTask(Object lookupContactInfo, Object writeTaskRunner, Object requestDispatcher, int taskId, byte[] marker) {
      this.taskId = taskId;
      this.primary = lookupContactInfo;
      this.tertiary = writeTaskRunner;
      this.secondary = requestDispatcher;
   }

   /**
    * The marker only selects the overload: the first argument goes to secondary, the second to
    * primary and the third to tertiary.
    */
   public MigrationTask(Object defaultMigrationEntityWriter, Object table, Object chunkCursorImmutableListImmutableListImmutableListImmutableList, int taskId, char[] marker) {
      this.taskId = taskId;
      this.secondary = defaultMigrationEntityWriter;
      this.primary = table;
      this.tertiary = chunkCursorImmutableListImmutableListImmutableListImmutableList;
   }

   /**
    * The marker only selects the overload: the first argument goes to tertiary, the second to
    * primary and the third to secondary.
    */
   public MigrationTask(Object chunkCursor, Object defaultMigrationEntityWriterImmutableList, Object immutableList, int taskId, short[] marker) {
      this.taskId = taskId;
      this.tertiary = chunkCursor;
      this.primary = defaultMigrationEntityWriterImmutableList;
      this.secondary = immutableList;
   }
}
