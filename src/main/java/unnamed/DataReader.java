/*
 * Builds and starts the reads behind the data screens. It hands out request factories and query
 * tasks that receive this reader, reads single data points by type, and records futures under a
 * tag key. The constructor only stores collaborators and derives a few aliases, so every method
 * relies on the objects passed in at construction. fetchDataPoint joins four concurrent futures
 * into one result. fetchAndLog records its future and registers a timeout with the logger before
 * returning it.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Optional;

import java.util.concurrent.Executor;

/** Reads data to show on the data screens. */
public final class DataReader {

  /**
   * Both tag keys pair a client tag with UnitsDataStore.DATA_KEY, so each key also covers the
   * units key; storeResult records under METRIC_DATA_KEY.
   */
  public static final DataKey DATA_POINT_KEY =
      TagKeys.create(
          ImmutableIntSet.of(
              new ClientTag("data_point_key"),
              UnitsDataStore.DATA_KEY));
  public static final DataKey METRIC_DATA_KEY =
      TagKeys.create(
          ImmutableIntSet.of(
              new ClientTag("metric_data_key"),
              UnitsDataStore.DATA_KEY));
  /** The key writes that change the stored data are tracked under (the data screens reload). */
  public static final DataKey futureTag = METRIC_DATA_KEY;
  /**
   * The four interval types listed here; aggregatableTypes below refers to this same set.
   */
  public static final ImmutableIntSet SUPPORTED_PRIORITIES =
      ImmutableIntSet.of(
          IntervalDataTypes.ACTIVE_CALORIES_BURNED,
          IntervalDataTypes.DISTANCE,
          IntervalDataTypes.STEPS,
          IntervalDataTypes.TOTAL_CALORIES_BURNED);
  /** The types whose entries show a total (the data entries' first row). */
  public static final ImmutableIntSet aggregatableTypes = SUPPORTED_PRIORITIES;

  public final DataClient dataClient;
  public final DataRepository localStore;
  /**
   * Used only by fetchDataPoint, whose interval and sample reads cast its dataAccess to
   * AsyncDatabase.
   */
  private final DataRepository rpcClient;
  public final ContextualEventLogger cacheKeys;
  public final RationaleViewHolder timeRangeProvider;
  public final UnitsDataStore unitStorage;
  /**
   * Used only by storeResult.
   */
  private final EventLogger resultStore;
  public final PermissionConfig dataSource;
  public final Executor executor;
  public final CardBinder logger;
  public final HealthDataMigrator requestBuilder;
  public final PermissionManager dataPointProvider;
  public final DataRepository clock;
  /** The store deletions of whole data types go to (the same store as {@link #localStore}). */
  public final DataRepository deleteClient;
  /** Deletes single records by id. */
  public final EntryDeleter entryDeleter;
  /** The timeout logger, under the name the entry deletions record with. */
  public final CardBinder eventRecorder;

  /**
   * Parameter order does not follow field order: the first parameter fills clock, and client fills
   * dataClient.
   */
  public DataReader(
      DataRepository clock,
      DataClient client,
      DataRepository rpcClient,
      RationaleViewHolder timeRangeProvider,
      DataRepository localStore,
      ContextualEventLogger cacheKeys,
      UnitsDataStore unitStorage,
      EventLogger resultStore,
      PermissionConfig dataSource,
      Executor executor,
      CardBinder logger,
      HealthDataMigrator requestBuilder,
      PermissionManager dataPointProvider) {
    this.clock = clock;
    this.dataClient = client;
    this.rpcClient = rpcClient;
    this.timeRangeProvider = timeRangeProvider;
    this.localStore = localStore;
    this.cacheKeys = cacheKeys;
    this.unitStorage = unitStorage;
    this.resultStore = resultStore;
    this.dataSource = dataSource;
    this.executor = executor;
    this.logger = logger;
    this.requestBuilder = requestBuilder;
    this.dataPointProvider = dataPointProvider;
    // deleteClient is the same object as localStore, and eventRecorder the same as logger, so the
    // two names reach one instance each.
    this.deleteClient = localStore;
    // Casts cacheKeys.database and localStore.settings, so construction throws ClassCastException
    // if they hold other types.
    this.entryDeleter = new EntryDeleter((AsyncDatabase) cacheKeys.database, (DataNotificationManager) localStore.settings);
    this.eventRecorder = logger;
  }

  /** Creates a request for the given dataType and time range. */
  public final RequestFactory newRequest(
      HealthDataType dataType, Instant startTime, Instant endTime) {
    // Passes this reader to the factory with the range and type; the uid slot stays empty, unlike
    // newRequestWithUid.
    return new RequestFactoryImpl(
        this, startTime, endTime, dataType, /* recordUid= */ Optional.empty());
  }

  /**
   * Maps an instant to the first instant of its local date in the system zone, e.g. 15:30 local
   * becomes 00:00 of that same local day; the result shifts if the device zone changes.
   */
  public static Instant startOfDay(Instant instant) {
    return instant
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant();
  }

  public final RequestFactory newRequestWithUid(
      HealthDataType dataType, Instant startTime, Instant endTime, String uid) {
    // Optional.of throws NullPointerException for a null uid, so callers without a uid use
    // newRequest.
    return new RequestFactoryImpl(this, startTime, endTime, dataType, Optional.of(uid));
  }

  /**
   * The returned future is the same object that is recorded under METRIC_DATA_KEY and passed to
   * logger.scheduleTimeout.
   */
  public final FutureResult fetchAndLog(TimeInterval timeInterval) {
    FutureResult result = localStore.readChanges(timeInterval);
    storeResult(result);
    logger.scheduleTimeout(165952, result);
    return result;
  }

  /** Queries a generic data point for the given dataType and uid. */
  public final FutureResult fetchDataPoint(
      Optional healthDataTypes, DataTypeDefinition dataType, String uid) {
    FluentFuture readFuture;
    // Each supported definition class builds its own key from the uid, reads through rpcClient,
    // then maps the raw result with a differently indexed MappingFunction on executor.
    if (dataType instanceof IntervalDataType) {
      IntervalDataType intervalDataType = (IntervalDataType) dataType;
      AssetKey assetKey = new AssetKey(intervalDataType, uid);
      readFuture =
          FluentFuture.from(
                  ((AsyncDatabase) rpcClient.dataAccess)
                      .readRecords(
                          new DataMigrationTask(
                              rpcClient,
                              assetKey,
                              15,
                              null)))
              .transform(new MappingFunction(8), executor);
    } else if (dataType instanceof SampleDataType) {
      SampleDataType sampleDataType = (SampleDataType) dataType;
      ItemKey itemKey =
          new ItemKey(sampleDataType, uid);
      readFuture =
          FluentFuture.from(
                  ((AsyncDatabase) rpcClient.dataAccess)
                      .readRecords(
                          new DatabaseTaskAdapter(itemKey, 6)))
              .transform(new MappingFunction(9), executor);
    } else if (dataType instanceof SeriesDataType) {
      SeriesDataType seriesDataType = (SeriesDataType) dataType;
      TrackKey trackKey =
          new TrackKey(seriesDataType, uid);
      readFuture =
          FluentFuture.from(rpcClient.readRecordsByClient(trackKey))
              .transform(new MappingFunction(10), executor);
    } else {
      // Any other definition class fails at once, before the units and permissions reads start.
      return Futures.immediateFailedFuture(
          new IllegalStateException("No data point found for UID: " + uid + " and type " + dataType));
    }

    // Runs only after readFuture succeeds, since it is chained on it.
    FluentFuture dataPointFuture =
        readFuture.transformAsync(
            new MigrationFlowFunction(this, 3), executor);
    // Started now, so the units read runs alongside the data point read.
    FutureResult unitsFuture = unitStorage.readUnits();
    // With types supplied, the permission list comes from SwitchFunction2; otherwise it is a
    // one-element list holding the group mapped from dataType.
    FutureResult permissionsFuture =
        (FutureResult)
            healthDataTypes
                .map(
                    new SwitchFunction2(this, dataType, 6, null))
                .orElse(
                    Futures.immediateFuture(
                        ImmutableList.of(PermissionGroupMapper.fromDataType(dataType))));
    // whenAllSucceed fails if any of the four inputs fails; the callable gets the futures
    // themselves and reads them once all are done.
    return Futures.whenAllSucceed(readFuture, dataPointFuture, permissionsFuture, unitsFuture)
        .call(
            new RecentEntriesCallable(
                permissionsFuture, healthDataTypes, readFuture, dataPointFuture, unitsFuture, 1),
            executor);
  }

  public final void storeResult(FutureResult result) {
    resultStore.record(result, METRIC_DATA_KEY);
  }

  // Spelling some callers use.
  public final void watch(FutureResult result) { storeResult(result); }

  /**
   * The entries of the permission group type {@code dataType} between {@code start} and {@code
   * end}, with their totals, units, app names and app priorities (a {@link MetricDataResponse});
   * {@code packageName}, when present, keeps only that app's entries.
   */
  public final DataTask query(HealthDataType dataType, Instant start, Instant end, Optional packageName) {
    return new MetricDataQuery(this, dataType, start, end, packageName);
  }

  /** The entries of every app, like {@link #query}. */
  public final DataTask readEntries(HealthDataType dataType, Instant start, Instant end) {
    return query(dataType, start, end, Optional.empty());
  }
}
