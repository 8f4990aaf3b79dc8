/*
 * One ChunkCursor class serving seven migration handlers, chosen by selector. Selectors 0 to 5
 * give IntervalData, AppInfo, Permission, Priority, Sample and Series, and any other value gives
 * SessionIntervalData. The dispatcher and handlerSource fields hold an executor, a database, a
 * memoized supplier or a DataTypeFilter, depending on the constructor. Each method casts them
 * according to the selector, so the constructor must match the selector. Every count is passed
 * through service.chainAfter with the handler's name. cleanUp runs a database transaction for
 * selectors 0, 4, 5 and other, and does nothing for 1, 2 and 3.
 */
package unnamed;


import java.util.List;
import java.util.concurrent.Executor;

public final class MigrationEntityHandler implements ChunkCursor {
  private final int selector;
  private final Holder service;
  public final Object dispatcher;
  public final Object handlerSource;

  /**
   * Priority form (selector 3): the DeferredTask is memoized, so repeated countEntities calls
   * share one read of priorities.
   */
  public MigrationEntityHandler(Holder service, PriorityReader priorityReader, Executor executor, int selector) {
    this.selector = selector;
    this.service = service;
    this.dispatcher = executor;
    this.handlerSource = Preconditions2
        .memoize(new DeferredTask(priorityReader, executor, 1, null));
  }

  /**
   * AppInfo form (selector 1): it is the only constructor that stores an AsyncDatabase in
   * handlerSource, which countEntities for selector 1 needs.
   */
  public MigrationEntityHandler(Holder service, AsyncDatabase database, Executor executor, int selector) {
    this.selector = selector;
    this.service = service;
    this.handlerSource = database;
    this.dispatcher = executor;
  }

  /**
   * Permission form (selector 2): the database factory is memoized so that the count and any later
   * reads reuse one result.
   */
  public MigrationEntityHandler(Holder service, AsyncDatabase database, PermissionManager permissionManager,
      PermissionReader permissionReader, Executor executor, int selector) {
    this.selector = selector;
    this.service = service;
    this.dispatcher = executor;
    this.handlerSource = Preconditions2
        .memoize(new HealthCoreDatabaseFactory(database, permissionManager, permissionReader, executor, 1));
  }

  /**
   * Table-backed form for selectors 0, 4, 5 and other, where dispatcher is cast to AsyncDatabase.
   * The DataTypeFilter kept in handlerSource is passed to DataMigrationTask through this handler.
   */
  public MigrationEntityHandler(Holder service, AsyncDatabase database, DataTypeFilter dataTypeFilter, int selector) {
    this.selector = selector;
    this.service = service;
    this.dispatcher = database;
    this.handlerSource = dataTypeFilter;
  }

  /**
   * A missing key gives EmptyList.EMPTY, so the result is then an empty list rather than null. The
   * filter and the map both receive clazz.
   */
  public static ImmutableList getEntitiesOfType(ImmutableMap map, NamedField2 namedField, Class clazz) {
    List list = (List) map.getOrDefault(namedField, EmptyList.EMPTY);
    return (ImmutableList) list.stream()
        .filter(new SwitchPredicate(clazz, 5))
        .map(new SwitchFunction3(clazz, 4)).collect(ImmutableSetCollector.TO_LIST);
  }

  @Override
  public final FluentFuture cleanUp(List list) {
    // Selectors 1, 2 and 3 return a completed null future without touching storage. Each remaining
    // selector passes its own DatabaseCleanupTask tag, from 3 up to 6.
    if (this.selector != 0) {
      if (this.selector != 1) {
        if (this.selector != 2) {
          if (this.selector != 3) {
            if (this.selector != 4) {
              if (this.selector != 5) {
                return ((AsyncDatabase) this.dispatcher)
                    .runTransaction(new DatabaseCleanupTask(list, 6));
              }
              return ((AsyncDatabase) this.dispatcher)
                  .runTransaction(new DatabaseCleanupTask(list, 5));
            }
            return ((AsyncDatabase) this.dispatcher)
                .runTransaction(new DatabaseCleanupTask(list, 4));
          }
          return Futures.immediateFuture(null);
        }
        return Futures.immediateFuture(null);
      }
      return Futures.immediateFuture(null);
    }
    return ((AsyncDatabase) this.dispatcher).runTransaction(new DatabaseCleanupTask(list, 3));
  }

  @Override
  public final FluentFuture readChunk(String string) {
    // Database-backed selectors run a DataMigrationTask query tagged 4 to 7. Selectors 1, 2 and 3
    // read through MigrationEntityUtils instead, and transform on dispatcher used as an Executor.
    if (this.selector != 0) {
      if (this.selector != 1) {
        if (this.selector != 2) {
          if (this.selector != 3) {
            if (this.selector != 4) {
              if (this.selector != 5) {
                return ((AsyncDatabase) this.dispatcher)
                    .runQuery(new DataMigrationTask(this, string, 7));
              }
              return ((AsyncDatabase) this.dispatcher)
                  .runQuery(new DataMigrationTask(this, string, 6));
            }
            return ((AsyncDatabase) this.dispatcher)
                .runQuery(new DataMigrationTask(this, string, 5));
          }
          // Priority reads use the memoized supplier in handlerSource, and mapper 5 wraps the list
          // with a zero second value.
          return MigrationEntityUtils.readEntities(string, new EntityReader(this.handlerSource,
              12)).transform(new MigrationResultMapper(5),
              (Executor) this.dispatcher);
        }
        return MigrationEntityUtils.readEntities(string, new EntityReader(this.handlerSource,
            11)).transform(new MigrationResultMapper(3),
            (Executor) this.dispatcher);
      }
      // AppInfo reads pass this handler itself to the EntityReader, not the database held in
      // handlerSource.
      return MigrationEntityUtils.readEntities(string, new EntityReader(this, 9))
          .transform(new SelectorFunction(19), (Executor) this.dispatcher);
    }
    return ((AsyncDatabase) this.dispatcher).runQuery(new DataMigrationTask(this, string, 4));
  }

  @Override
  public final FluentFuture countEntities() {
    if (this.selector != 0) {
      if (this.selector != 1) {
        if (this.selector != 2) {
          if (this.selector != 3) {
            if (this.selector != 4) {
              if (this.selector != 5) {
                // Counts the rows matched by the two-id IN clause. Selector 0 counts the
                // complementary NOT IN set, so the TYPE_L and TYPE_C rows are counted here and not
                // in the IntervalData handler.
                SqlDatabaseSession session = new SqlDatabaseSession();
                session.appendString("SELECT COUNT(*) FROM ");
                session.appendString("IntervalData");
                session.appendString(" WHERE ");
                DataTypeFilter.appendInClause(session);
                FluentFuture count = ((AsyncDatabase) this.dispatcher).runQuery(new DatabaseTaskAdapter(session, 2));
                return this.service.chainAfter("SessionIntervalDataMigrationEntityHandler", count);
              }
              FluentFuture count = ((AsyncDatabase) this.dispatcher).runQuery(new DatabaseQueryTask(3));
              return this.service.chainAfter("SeriesDataMigrationEntityHandler", count);
            }
            FluentFuture count = ((AsyncDatabase) this.dispatcher).runQuery(new DatabaseQueryTask(2));
            return this.service.chainAfter("SampleDataMigrationEntityHandler", count);
          }
          // The count is the size of the memoized priority list, converted to a long by mapper 6.
          FluentFuture count = ((FluentFuture) ((Supplier) this.handlerSource).get())
              .transform(new MigrationResultMapper(6), (Executor) this.dispatcher);
          return this.service.chainAfter("PriorityMigrationEntityHandler", count);
        }
        // Same scheme for permissions, using mapper 4 to turn the list size into a long.
        FluentFuture count = ((FluentFuture) ((Supplier) this.handlerSource).get())
            .transform(new MigrationResultMapper(4), (Executor) this.dispatcher);
        return this.service.chainAfter("PermissionMigrationEntityHandler", count);
      }
      FluentFuture count = ((AsyncDatabase) this.handlerSource)
          .runQuery(new DatabaseQueryTask(0));
      return this.service.chainAfter("AppInfoMigrationEntityHandler", count);
    }
    // The SQL text and bound ids build up in one session. appendNotInClause adds its placeholders
    // and binds its eleven ids in that order.
    SqlDatabaseSession session = new SqlDatabaseSession();
    session.appendString("SELECT COUNT(*) FROM ");
    session.appendString("IntervalData");
    session.appendString(" WHERE ");
    DataTypeFilter.appendNotInClause(session);
    FluentFuture count = ((AsyncDatabase) this.dispatcher).runQuery(new DatabaseTaskAdapter(session, 1));
    return this.service.chainAfter("IntervalDataMigrationEntityHandler", count);
  }

  @Override
  public final String nextCursor() { return getName(); } // Spelling the interface also declares.

  @Override
  public final String getName() {
    // These names also key saved progress in MigrationEntityWriter.saveProgress, so changing one
    // would orphan progress already stored under the old name.
    if (this.selector != 0) {
      if (this.selector != 1) {
        if (this.selector != 2) {
          if (this.selector != 3) {
            if (this.selector != 4) {
              if (this.selector != 5) {
                return "SessionIntervalDataMigrationEntityHandler";
              }
              return "SeriesDataMigrationEntityHandler";
            }
            return "SampleDataMigrationEntityHandler";
          }
          return "PriorityMigrationEntityHandler";
        }
        return "PermissionMigrationEntityHandler";
      }
      return "AppInfoMigrationEntityHandler";
    }
    return "IntervalDataMigrationEntityHandler";
  }
}
