/*
 * An AsyncFunction whose kind picks one step of the migration worker, logger, entity writer,
 * onboarding and permission chains; target is the object the step acts on, cast per kind, and the
 * argument is the previous future's value. Several steps chain further instances of this class
 * with other kinds, so the numbers form a small flow: kind 6 fetches the migration state, kind 7
 * logs the worker start, kind 8 dispatches on that state. A target or argument of the wrong type
 * for the kind throws ClassCastException when apply runs.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class MigrationFunction2 implements AsyncFunction {
   public final Object target;
   /**
    * Values 0 through 19 select a case; any other value runs the default package-name query.
    */
   private final int kind;

   public MigrationFunction2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final FutureResult apply(Object o) {
      switch(this.kind) {
      case 0: {
         // Failure branch of MigrationWorker.startWork: the caught throwable is logged with the
         // check-in state before SelectorFunction(6) maps the outcome.
         Optional failure = Optional.of((Throwable) o);
         MigrationWorker worker = (MigrationWorker) this.target;
         MigrationApiImpl coordinator = worker.coordinator;
         return worker.progressTracker.logCheckInState(coordinator, "MigrationHourlyWorker", failure).transform(new SelectorFunction(6), InlineExecutor.INSTANCE);
      }
      case 1: {
         Object input = o;
         // Success branch: the check-in is logged with no failure and MigrationStepFunction(input,
         // 4) receives the earlier result.
         Optional noFailure = Optional.empty();
         MigrationWorker worker = (MigrationWorker) this.target;
         MigrationApiImpl coordinator = worker.coordinator;
         return worker.progressTracker.logCheckInState(coordinator, "MigrationHourlyWorker", noFailure).transform(new MigrationStepFunction(input, 4), InlineExecutor.INSTANCE);
      }
      case 2: {
         Long value = (Long) o;
         MappingFunction2 mapper = new MappingFunction2(15);
         MigrationLogger logger = (MigrationLogger) this.target;
         // The progress source is updated with MappingFunction2(15) and the given Long is passed
         // to MigrationStepFunction(value, 5) on the logger's executor.
         return logger.progressSource.applyFunction(mapper).transform(new MigrationStepFunction(value, 5), logger.executor);
      }
      case 3: {
         boolean hasEnoughStorage = (Boolean) o;
         Object logger = this.target;
         // Low storage only adds a DEVICE_LOW_STORAGE logcat event; the progress update below runs
         // either way.
         if (!hasEnoughStorage) {
            ProtoBuilder event = MigrationLogger.createEventBuilder(MigrationEventType.DEVICE_LOW_STORAGE);
            ((MigrationLogger) logger).logToLogcat(event);
         }

         return ((MigrationLogger) logger).progressSource.applyFunction(new MappingFunction2(16));
      }
      case 4:
         ((MigrationReceiver) this.target).logger.logError((Throwable) o);
         // The error is logged and the step yields a successful null future, so the failure does
         // not reach the caller.
         return ImmediateFuture.NULL;
      case 5: {
         long now = Instant.now().toEpochMilli();
         LongFieldSetter setter = new LongFieldSetter(now, 1);
         // Stores the current epoch millis through LongFieldSetter(now, 1); a failed write is
         // logged with this message.
         return FutureCallbacks.withLoggedFailure(((MigrationWorker2) this.target).migrationLogger.progressSource.applyFunction(setter), "Failed to set insertMinDataMigrationSdkExtensionVersion()\'s timestamp");
      }
      case 6: {
         // By MigrationReadiness order, ordinal 1 is MIGRATION_READY and runs the state chain, 2
         // is MIGRATION_ALREADY_COMPLETED and succeeds, and 0 (MIGRATION_DISABLED) fails.
         int ordinal = ((MigrationReadiness) o).ordinal();
         if (ordinal != 1) {
            if (ordinal != 2) {
               return Futures.immediateFuture(new FailureResult());
            }

            return Futures.immediateFuture(new SuccessResult());
         }

         Object worker = this.target;
         MigrationWorker2 migrationWorker = (MigrationWorker2) worker;
         FluentFuture stateFuture = migrationWorker.migrationState.getMigrationState();
         MigrationFunction2 logStart = new MigrationFunction2(worker, 7);
         Executor executor = migrationWorker.executor;
         // Order matters: kind 7 logs the start event with the fetched state, kind 8 then acts on
         // that state, and MigrationStepFunction(worker, 8) handles the outcome.
         return stateFuture.transformAsync(logStart, executor).transformAsync(new MigrationFunction2(worker, 8), executor).transform(new MigrationStepFunction(worker, 8), executor);
      }
      case 7: {
         Integer state = (Integer) o;
         int stateValue = state;
         long now = Instant.now().toEpochMilli();
         MigrationWorker2 worker = (MigrationWorker2) this.target;
         MigrationLogger logger = worker.migrationLogger;
         // The report time is stored on the logger before the start event is built.
         logger.lastReportedMillis = now;
         Holder progressSource = logger.progressSource;
         FluentFuture resultFuture = progressSource.getResultFuture().transform(new SelectorFunction(11), (Executor) progressSource.delegate);
         SelectorFunction predicate = new SelectorFunction(7);
         Executor executor = logger.executor;
         FluentFuture timestampFuture = resultFuture.transform(predicate, executor);
         // Unless the state is 2, the timestamp result also goes through kind 2 on the logger;
         // then it and the progress result feed MigrationStartEventCombiner, and
         // MigrationStepFunction(state, 7) receives the original state.
         return FutureCallbacks.withLoggedFailure(
                 Futures.combine(
                         FutureCallbacks.withFailureMessage(
                                 stateValue != 2 ? timestampFuture.transformAsync(new MigrationFunction2(logger, 2), executor) : timestampFuture,
                                 "Failed to get insertMinDataMigrationSdkExtensionVersion() called timestamp"),
                         FutureCallbacks.withFailureMessage(progressSource.getTransformedResult(), "Failed to fetch MigrationProgress for MIGRATION_WORKER_START event."),
                         new MigrationStartEventCombiner(logger, stateValue),
                         executor),
                 "Failed to log MIGRATION_WORKER_START event!")
                 .transform(new MigrationStepFunction(state, 7), worker.executor);
      }
      case 8: {
         int state = (Integer) o;
         Object worker = this.target;
         // States 0 and 4 both check the extension version, 3 runs the migration check, 2 returns
         // a failure result, and any other value, such as 1, returns success.
         switch(state) {
         case 0:
             ((LogApi) ((LogApi) MigrationWorker2.LOGGER.atLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationWorker", "checkMigrationStateAndMigrateIfNeeded", 173, "MigrationWorker.java")).log("MigrationWorker: state = MIGRATION_STATE_IDLE");
            return ((MigrationWorker2) worker).checkExtensionVersion();
         case 2:
             ((LogApi) ((LogApi) MigrationWorker2.LOGGER.atLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationWorker", "checkMigrationStateAndMigrateIfNeeded", 184, "MigrationWorker.java")).log("MigrationWorker: state = MIGRATION_STATE_MODULE_UPGRADE_REQUIRED");
            return Futures.immediateFuture(new FailureResult());
         case 3:
             ((LogApi) ((LogApi) MigrationWorker2.LOGGER.atLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationWorker", "checkMigrationStateAndMigrateIfNeeded", 193, "MigrationWorker.java")).log("MigrationWorker: state = MIGRATION_STATE_IN_PROGRESS");
            return ((MigrationWorker2) worker).runMigrationCheck();
         case 4:
             ((LogApi) ((LogApi) MigrationWorker2.LOGGER.atLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationWorker", "checkMigrationStateAndMigrateIfNeeded", 177, "MigrationWorker.java")).log("MigrationWorker: state = MIGRATION_STATE_ALLOWED");
            return ((MigrationWorker2) worker).checkExtensionVersion();
         default:
             ((LogApi) ((LogApi) MigrationWorker2.LOGGER.atLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationWorker", "checkMigrationStateAndMigrateIfNeeded", 197, "MigrationWorker.java")).log("MigrationWorker: state = %s", state);
            return Futures.immediateFuture(new SuccessResult());
         }
      }
      case 9: {
         MigrationApiImpl migrationState = ((MigrationWorker2) this.target).migrationState;
         // Runs MigrationApiTask kind 2 on the worker's migration API and continues with
         // MigrationFlowFunction(19).
         FluentFuture stateFuture = FluentFuture.from(CallbackFutures.getFuture(new MigrationApiTask(migrationState, 2)));
         return stateFuture.transformAsync(new MigrationFlowFunction(migrationState, 19), InlineExecutor.INSTANCE);
      }
      case 10:
         return ((MigrationWorker2) this.target).runMigrationCheck();
      case 11:
        // A true input reads the stored result through SelectorFunction(10); false fails the
        // future with an IllegalStateException.
        if ((Boolean) o) {
            Holder progressSource = (Holder) this.target;
            return progressSource.getResultFuture().transform(new SelectorFunction(10), (Executor) progressSource.delegate);
         }

         return Futures.immediateFailedFuture(new IllegalStateException("MigrationStartTimestamp wasn\'t set"));
      case 12: {
         MigrationNameProto proto = (MigrationNameProto) o;
         String name = proto.name;
         MigrationEntityWriter writer = (MigrationEntityWriter) this.target;
         ChunkCursor firstHandler = (ChunkCursor) writer.handlers.get(0);
         String lastWrittenId;
         // Bit 2 of bitField marks the description as present; for example bitField 3 uses the
         // description, while bitField 1 uses the first-chunk marker.
         if ((proto.bitField & 2) != 0) {
            lastWrittenId = proto.description;
         } else {
            lastWrittenId = "LAST_WRITTEN_ENTITY_ID_FOR_FIRST_CHUNK";
         }

         // Handlers are looked up by the proto's name, and a name with no entry falls back to the
         // first handler in the list.
         return writer.startHandler((ChunkCursor) writer.handlersByType.getOrDefault(name, firstHandler), lastWrittenId);
      }
      case 13: {
        MigrationResultMapper mapper = new MigrationResultMapper(7);
        OnboardingDataService service = (OnboardingDataService) this.target;
        FragmentPeer dataSource = service.dataSource;
        FutureResult result = ((Dispatcher) dataSource.component).submit(mapper, (Executor) dataSource.fragment);
        ClientTag tag = OnboardingDataService.ONBOARDING_KEY;
        // The one submitted future is tracked under ONBOARDING_KEY, logged as an event, and
        // returned, so all three see the same outcome.
        service.lifecycleSource.track(result, tag);
         service.eventLogger.logEvent(164184, result);
         return result;
      }
      case 14: {
         Object manager = this.target;
         ClassLookup logger = PermissionManager.logger;
         // Yields the target itself; the input is ignored.
         return Futures.immediateFuture(manager);
      }
      case 15: {
        ApplicationInfoRecord record = (ApplicationInfoRecord) o;
         // Placeholder records skip the database and pair with an empty group list.
         if (record.isPlaceholder()) {
            int listSize = ImmutableList.INIT_FLAG;
            ImmutableList noGroups = EmptyList.EMPTY;
             return Futures.immediateFuture(new ApplicationRecordAndPermissionGroups(record, noGroups));
         }

         PermissionManager manager = (PermissionManager) this.target;
         long id = record.id;
         ResourceHandle scope = Preconditions2.openTrace(196, "PermissionGroupTable#getAllPermissionRecords");
         Executor executor = manager.executor;
         FluentFuture recordsFuture;

         // The trace scope is attached to the query future; if building the query throws, the
         // scope is closed first and any close error is added as suppressed before rethrowing.
         try {
             recordsFuture = manager.database.execSql(Converters.idQuery(id)).mapResults(new CursorRowMapper(5), executor).toFuture();
            scope.attach(recordsFuture);
         } catch (Throwable e) {
            try {
               scope.close();
            } catch (Throwable closeError) {
               e.addSuppressed(closeError);
            }

             throw e;
         }

         scope.close();
         MigrationResultMapper mapper = new MigrationResultMapper(12);
         Executor resultExecutor = manager.executor;
         // Rows are mapped by MigrationResultMapper(12) and then paired with the record through
         // MigrationStepFunction(record, 16).
         return recordsFuture.transform(mapper, resultExecutor).transform(new MigrationStepFunction(record, 16), resultExecutor);
      }
      case 16: {
         ApplicationRecordAndPermissionGroups result = (ApplicationRecordAndPermissionGroups) o;
         ImmutableList groups = result.permissionGroups;
         // An empty group list is returned at once; otherwise the app's token records are fetched
         // and combined with the groups.
         if (groups.isEmpty()) {
            return Futures.immediateFuture(groups);
         }

         PermissionManager manager = (PermissionManager) this.target;
         return manager.fetchTokenRecords(result.applicationInfoRecord).transform(new MigrationStepFunction(groups, 18), manager.executor);
      }
      case 17: {
        MappingFunction2 mapper = new MappingFunction2(20);
         // Applies MappingFunction2(20) through the permission manager's applyToAll.
         return ((PermissionManager) this.target).applyToAll(mapper);
      }
      case 18: {
         Object manager = this.target;
         ClassLookup logger = PermissionManager.logger;
         return Futures.immediateFuture(manager);
      }
      case 19: {
        KeyedResults results = (KeyedResults) o;
        Map futures = new HashMap<>();
         // The map is keyed by future, with the record it belongs to as value, so PermissionQuery
         // can match each finished future to its record.
         Iterator records = results.keySet().iterator();

         while (true) {
            Object manager = this.target;
            if (!records.hasNext()) {
               // Runs after the last record, once every collected future has finished, whether it
               // succeeded or failed; an empty input gives an empty map.
               return Futures.whenAllComplete(futures.keySet()).call(new PermissionQuery(futures, results, 7, null), ((PermissionManager) manager).executor);
            }

            ApplicationInfoRecord record = (ApplicationInfoRecord) records.next();
            Iterator groups = results.get(record).iterator();

            boolean hasGrantedPermissions = false;
            while (groups.hasNext()) {
               if (!PermissionManager.grantedPermissions((PermissionGroupRecord) groups.next()).isEmpty()) {
                  hasGrantedPermissions = true;
                  break;
               }
            }

            // Only records with at least one granted permission in some group fetch token records;
            // the rest get an immediate true.
            if (hasGrantedPermissions) {
               futures.put(((PermissionManager) manager).fetchTokenRecords(record), record);
            } else {
               futures.put(Futures.immediateFuture(true), record);
            }
         }
      }
      default: {
        List packageNames = ((ImmutableIntSet) o).toList();
         Duration accessDuration = ApplicationInfoTable.historicAccessDuration;
         boolean empty = packageNames.isEmpty();
         DataEntryDetailViewPeer peer = (DataEntryDetailViewPeer) this.target;
         Object database = peer.valueView;
         Object executor = peer.statusView;
         // An empty list returns an empty set before any trace is opened; the query below reads
         // element 0 and needs at least one name.
         if (empty) {
            return Futures.immediateFuture(EmptyImmutableSet.EMPTY);
         }

         ResourceHandle scope = Preconditions2.openTrace(175, "ApplicationInfoTable#findPackageNamesWithAutoRevokeEnabled");
         FluentFuture result;

         try {
             SqlDatabaseSession query = new SqlDatabaseSession();
            query.appendString("SELECT package_name");
            query.appendString(" FROM ApplicationInfo");
            query.appendString(" WHERE enable_auto_revoke_column = 1 AND ");
            // One placeholder per package, each name bound in order; three names give "IN(?,?,?)".
            query.appendString("package_name IN(?");
            query.addString((String) packageNames.get(0));

            for (int i = 1; i < packageNames.size(); ++i) {
               query.appendString(",?");
               query.addString((String) packageNames.get(i));
            }

            query.appendString(")");
            SqlDatabaseSession builtQuery = query.build();
            result = ((AsyncDatabase) database).execSql(builtQuery).mapResults(new CursorRowMapper(0), (Executor) executor).toFuture();
            scope.attach(result);
         } catch (Throwable e) {
            try {
               scope.close();
            } catch (Throwable closeError) {
               e.addSuppressed(closeError);
            }

            throw e;
         }

         // Closed only after attaching, so the trace follows the query future.
         scope.close();
         return result;
      }
      }
   }
}
