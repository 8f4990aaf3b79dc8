/*
 * Bundles several unrelated roles behind four untyped Object fields (dataAccess, settings, helper,
 * lifecycle). Each constructor fills them with different collaborators, and each instance method
 * casts them back to the types it expects, so a method works only on an instance built by a
 * constructor whose layout matches. The storage code builds SQL with SqlDatabaseSession, reading
 * rows by uid from SampleData, SeriesData and IntervalData and deleting rows in a time range, one
 * pass per stored zone offset, while reporting deleted keys. readRecords pages query results and
 * encodes a continuation token from the last kept entry. Other methods build UI card models or
 * stop services once, guarded by an AtomicBoolean.
 */
package unnamed;

import android.database.Cursor;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Optional;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataRepository {

    /**
     * Prefix that turns a data table name into its change-log table name.
     */
    private static final String T_CHANGE_LOG = "ChangeLog$";


    /**
     * Plain concatenation, so "SampleData" gives "ChangeLog$SampleData"; String.concat throws
     * NullPointerException for a null tableName.
     */
    public static String changeLogTableName(String tableName) {
        return T_CHANGE_LOG.concat(tableName);
    }

    // Spelling some callers use.
    public static String changeLogColumn(String columnName) { return changeLogTableName(columnName); }

    /**
     * The cursor must already sit on a row, and getColumnIndexOrThrow throws if the
     * modification-type column is absent. An ordinal at or past the size of
     * ModificationType.VALUES falls back to TYPE_UNKNOWN, so only the ordinal that maps to INSERT
     * gives true.
     */
    public static boolean isInsertChange(Cursor result) {
        int type = result.getInt(result.getColumnIndexOrThrow("ChangeLog$modification_type"));
        ImmutableList values = ModificationType.VALUES;
        return (type < values.size() ? (ModificationType) values.get(type) : ModificationType.TYPE_UNKNOWN)
                .equals(ModificationType.INSERT);
    }

    /**
     * Converts each record's note to UUID bytes and adds them to the builder in list order; an
     * empty list builds with no entries added.
     */
    public static ImmutableIntSet toIdFilter(List<? extends IntervalDataRecord> records) {
        PermissionSetBuilder builder = new PermissionSetBuilder();
        for (IntervalDataRecord record : records) {
            builder.add(Converters.toUuidBytes(record.getNote()));
        }
        return builder.build();
    }

    /**
     * Typed as Object because each constructor stores a different collaborator in each of these
     * four fields; every cast in a method must match the constructor that built the instance.
     */
    public final Object dataAccess;
    public final Object settings;
    public final Object helper;
    public final Object lifecycle;

    /**
     * The layout shutdown relies on: settings starts as a false AtomicBoolean that shutdown flips
     * exactly once, and lifecycle, dataAccess and helper hold the optional holders it reads.
     */
    public DataRepository(OptionalValue dataAccess, OptionalValue lifecycle, OptionalValue helper) {
        this.settings = new AtomicBoolean(false);
        this.dataAccess = dataAccess;
        this.lifecycle = lifecycle;
        this.helper = helper;
    }

    /**
     * The layout launch relies on; note that executor lands in lifecycle and eventLogger in
     * helper. The null checks make a missing provider fail here instead of later inside launch.
     */
    public DataRepository(Factory accessHandler, Provider snapshot, Provider executor, Provider eventLogger) {
        Objects.requireNonNull(accessHandler);
        this.dataAccess = accessHandler;
        Objects.requireNonNull(snapshot);
        this.settings = snapshot;
        Objects.requireNonNull(executor);
        this.lifecycle = executor;
        Objects.requireNonNull(eventLogger);
        this.helper = eventLogger;
    }

    public DataRepository(DataAccessComponent dataAccess, Provider settings, Provider helper, Provider lifecycle) {
        this.dataAccess = dataAccess;
        this.settings = settings;
        this.helper = helper;
        this.lifecycle = lifecycle;
    }

    public DataRepository(Preconditions2 settings, DataEntryDetailViewPeer helper, Executor dataAccess, CardBinder lifecycle) {
        this.settings = settings;
        this.helper = helper;
        this.dataAccess = dataAccess;
        this.lifecycle = lifecycle;
    }

    public DataRepository(Provider lifecycle, Provider settings, Provider helper, Provider dataAccess) {
        this.lifecycle = lifecycle;
        this.settings = settings;
        this.helper = helper;
        this.dataAccess = dataAccess;
    }

    public DataRepository(DisconnectAndDeleteDialogFragment settings, ViewTransformPeer lifecycle, PermissionAccessInfoMessage helper, CardBinder dataAccess) {
        this.settings = settings;
        this.lifecycle = lifecycle;
        this.helper = helper;
        this.dataAccess = dataAccess;
    }

    /**
     * The trailing byte[] is never read; choosing this overload puts the AsyncDatabase in
     * dataAccess and the ResultSink in settings, whereas the four-argument overload with the same
     * leading types swaps them into lifecycle and dataAccess.
     */
    public DataRepository(HealthDataAccessManager lifecycle, AsyncDatabase dataAccess, DeviceInfoStore helper, ResultSink settings, byte[] unused) {
        this.lifecycle = lifecycle;
        this.dataAccess = dataAccess;
        this.helper = helper;
        this.settings = settings;
    }

    public DataRepository(HealthDataAccessManager dataAccess, PermissionComponent helper, DataNotificationManager lifecycle, DeviceInfoStore settings) {
        this.dataAccess = dataAccess;
        this.helper = helper;
        this.lifecycle = lifecycle;
        this.settings = settings;
    }

    /**
     * Here the AsyncDatabase goes to lifecycle and the ResultSink to dataAccess, so methods that
     * cast dataAccess to AsyncDatabase fail on an instance built this way.
     */
    public DataRepository(HealthDataAccessManager settings, AsyncDatabase lifecycle, DeviceInfoStore helper, ResultSink dataAccess) {
        this.settings = settings;
        this.lifecycle = lifecycle;
        this.helper = helper;
        this.dataAccess = dataAccess;
    }

    /**
     * The layout the three card-model methods rely on: settings is the PackageManagerWrapper,
     * helper the EventCallbacks and dataAccess the ClickListener2.
     */
    public DataRepository(PackageManagerWrapper settings, EventCallbacks helper, Optional lifecycle, ClickListener2 dataAccess) {
        this.settings = settings;
        this.helper = helper;
        this.lifecycle = lifecycle;
        this.dataAccess = dataAccess;
    }

    public DataRepository(AsyncDatabase dataAccess, PermissionManager settings, Executor lifecycle, MigrationFeatureChecker helper) {
        this.dataAccess = dataAccess;
        this.settings = settings;
        this.lifecycle = lifecycle;
        this.helper = helper;
    }

    /**
     * Layout for the deletion path: dataAccess is the database, helper the PermissionComponent
     * used by readAggregates, and settings the DataNotificationManager that updateDataPoints
     * reports deleted keys to.
     */
    public DataRepository(AsyncDatabase dataAccess, HealthDataAccessManager lifecycle, PermissionComponent helper, DataNotificationManager settings) {
        this.dataAccess = dataAccess;
        this.lifecycle = lifecycle;
        this.helper = helper;
        this.settings = settings;
    }

    /**
     * The fourth argument comes from helper's logAndGetString with the given id and log message;
     * the other arguments are fixed resource and event ids.
     */
    public CardModel findAppsButtonModel() {

        return CardModel.create(
                2132018045,
                2132017555,
                2130969795,
                ((EventCallbacks) this.helper).logAndGetString(2131361865, "Find compatible apps button clicked!"),
                161937);
    }

    /**
     * Built without CardModel.create: a ClickActionListener2 bound to this (variant 12) is wrapped
     * in a TracingClickListener that also takes dataAccess as its ClickListener2 and the log
     * message, and the card is created directly with true and an empty Optional.
     */
    public CardModel sendFeedbackButtonModel() {
        ClickActionListener2 action = new ClickActionListener2(this, 12);
        TracingClickListener listener =
                new TracingClickListener((ClickListener2) this.dataAccess,
                        "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/ViewBinderFactory",
                        "createFeedbackViewBinder",
                        99,
                        "Send feedback button clicked!",
                        action);
        return new CardModel(
                2132018052,
                2132017551,
                2130969225,
                listener,
                true,
                Optional.empty());
    }

    public CardModel updateAppsButtonModel() {

        // The resource id depends on isPlayStoreEnabled: when it is disabled the card uses
        // 2131361867, otherwise 2131361869.
        int updateAppsResId =
                !((PackageManagerWrapper) this.settings).isPlayStoreEnabled()
                        ? 2131361867
                        : 2131361869;
        return CardModel.create(
                2132017336,
                2132017337,
                2130969331,
                ((EventCallbacks) this.helper).logAndGetString(updateAppsResId, "Update apps button clicked!"),
                161936);
    }

    public void launch(Supplier dataFetcher) {
        // The LoadState is read straight from the ConstantFactory's instance field and must be
        // non-null; each provider below is resolved once per call.
        LoadState state = (LoadState) ((ConstantFactory) dataAccess).instance;
        Objects.requireNonNull(state);
        // The snapshot is the only provider value not null-checked before it is handed on.
        StateSnapshot snapshot = (StateSnapshot) ((Provider) settings).get();
        TaskExecutor executor = (TaskExecutor) ((Provider) lifecycle).get();
        Objects.requireNonNull(executor);
        EventLogger eventLogger = (EventLogger) ((Provider) helper).get();
        Objects.requireNonNull(eventLogger);
        // The new LaunchTask is neither kept nor returned; it receives everything it needs through
        // its constructor.
        new LaunchTask(dataFetcher, state, snapshot, executor, eventLogger);
    }

    public FutureResult readChanges(TimeInterval timeSpec) {
        // Goes through the database's write path with a DeletionAction (variant 0) carrying this
        // and the time spec; the result is the future writeRecords returns.
        return ((AsyncDatabase) dataAccess)
                .writeRecords(
                        new DeletionAction(this, timeSpec, 0, null));
    }

    /**
     * Deletes the selection's data types in its time range, in one transaction (the storage form:
     * dataAccess is the database).
     */
    public FluentFuture delete(DataTypeSelection selection) {
        return ((AsyncDatabase) dataAccess).writeRecords(
                new DeleteAllTask(this, selection.timeSpec, ImmutableList.copyOf(selection.getDataTypeList()), null));
    }

    public FutureResult readAggregates(DataTypeSelection humanMovementDataType) {
        // Goes through helper as a PermissionComponent rather than the database, handing it a
        // DeletionWorker (variant 0) bound to this and the selection.
        return ((PermissionComponent) helper)
                .loadDisplayState(
                        new DeletionWorker(this, humanMovementDataType, 0));
    }

    public FutureResult deleteRecords(FragmentPeer3 filter, Set persistenceKeys) {
        // Variant 0 of PermissionOperation carries the key set; the variant-6 call below carries a
        // single uid instead.
        return ((AsyncDatabase) dataAccess)
                .readRecords(
                        new PermissionOperation(this, filter, persistenceKeys, 0));
    }

    public void shutdown() {
        AtomicBoolean done = (AtomicBoolean) settings;
        // getAndSet makes only the first call proceed, even when calls race; every later call
        // returns here without touching the services.
        if (done.getAndSet(true)) {
            return;
        }
        // The service behind dataAccess is stopped only when the lifecycle optional is empty,
        // while the handler behind helper is always released on that first call.
        if (!((OptionalValue) lifecycle).isPresent()) {
            ((ServiceHandle) ((Provider) ((OptionalHolder) dataAccess).holder).get()).stop();
        }
        ((ShutdownHandler) ((Provider) ((OptionalHolder) helper).holder).get()).release();
    }

    public FutureResult readRecordsByClient(TrackKey filter) {
        // Unlike the neighbouring reads, this task (variant 5) gets only the filter and no
        // reference to this repository.
        return ((AsyncDatabase) dataAccess).readRecords(new DatabaseTaskAdapter(filter, 5));
    }

    public FutureResult readRecordsInRange(FetchRequest spec) {
        return ((AsyncDatabase) dataAccess).readRecords(
                new DataMigrationTask(this, spec, 14, null));
    }

    public FutureResult deleteRecordsByUid(FragmentPeer3 filter, String uid) {
        return ((AsyncDatabase) dataAccess)
                .readRecords(
                        new PermissionOperation(this, filter, uid, 6));
    }

    /** Reads one interval record by its uid for the caller (variant 6 of PermissionOperation). */
    public FutureResult request(FragmentPeer3 filter, String uid) {
        return deleteRecordsByUid(filter, uid);
    }

    /**
     * Resolves each record's uid to its stored row, chunk by chunk, and returns a map keyed by the
     * UUID string. Every entry is tagged UPDATE with the caller's updateTime. If a chunk yields a
     * different row count than it has records, the whole call throws, so one unknown uid fails
     * every chunk's result.
     */
    public static final ImmutableMap readRecordsByUids(
            SqlDatabaseSession session, String dataType, List request, Optional updateTime) throws DataStoreException {
        ImmutableMapBuilder builder = ImmutableMap.builderWithExpectedSize(request.size());
        Objects.requireNonNull(request);
        Preconditions2.checkArgument(true);
        // Query the UIDs in chunks.
        for (List batch : request instanceof RandomAccess ? new RandomAccessListChunks(request) : new ListChunks(request)) {
            // A fresh query per chunk keeps the placeholder count and the bound blobs in step with
            // that chunk alone.
            SqlDatabaseSession query = new SqlDatabaseSession();
            query.appendString("SELECT ");
            query.appendString("uid,");
            query.appendString("data_type_id,");
            query.appendString("row_id");
            query.appendString(" FROM ".concat(dataType));
            query.appendString(" WHERE uid IN");
            // Appends one placeholder per record in the chunk; the loop below binds the blobs in
            // that same order.
            Converters.appendPlaceholders(query, batch.size());
            for (IntervalDataRecord record : (List<IntervalDataRecord>) batch) {
                query.addBytes(Converters.toSqlBlob(Converters.toUuidBytes(record.getNote())));
            }
            try (Cursor cursor = session.queryCursor(query.build())) {
                // A mismatch means at least one requested uid found no row, or a uid matched more
                // than one.
                if (cursor.getCount() != batch.size()) {
                    throw new DataStoreException("Request contains invalid UID.");
                }
                while (cursor.moveToNext()) {
                    UUID uuid = Converters.fromUuidBytes(cursor.getBlob(cursor.getColumnIndexOrThrow("uid")));
                    // The row_id column becomes the first UpsertRow argument and data_type_id the
                    // second; keep that pairing if the select list changes.
                    int dataTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("row_id"));
                    int requestedDataTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("data_type_id"));
                    builder.put(uuid.toString(), new UpsertRow(dataTypeId, requestedDataTypeId, updateTime, ModificationType.UPDATE));
                }
            }
        }
        return builder.build();
    }

    /**
     * Reads one SampleData row by uid. The table and owner filters are appended between FROM and
     * WHERE, and the optional access filter (SwitchConsumer2 variant 12) is appended after the uid
     * condition. Only the first matching row is converted; no row throws DataStoreException naming
     * the uid.
     */
    public static final Sample readSampleData(SqlDatabaseSession session, String uid, Optional withAccessFilter) throws DataStoreException {
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT ");
        query.appendString("uid,");
        query.appendString("data_type_id,");
        query.appendString("package_name,");
        query.appendString("device_id,");
        query.appendString("zone_offset,");
        query.appendString("instant_time,");
        query.appendString("update_time,");
        query.appendString("client_id,");
        query.appendString("client_version,");
        query.appendString("type,");
        query.appendString("identifier,");
        query.appendString("manufacturer,");
        query.appendString("model,");
        query.appendString("recording_method,");
        query.appendString("content_values");
        query.appendString(" FROM SampleData");
        Converters.appendTableFilter(query, "SampleData");
        Converters.appendOwnerFilter(query, "SampleData");
        query.appendString(" WHERE ");
        query.appendString("uid IS ?");
        query.addBytes(Converters.toSqlBlob(Converters.toUuidBytes(uid)));
        withAccessFilter.ifPresent(new SwitchConsumer2(query, 12));
        try (SampleCursor cursor = SampleCursor.create(session, query.build())) {
            if (cursor.moveToNext()) {
                return cursor.toSampleData();
            }
        }
        // Reached when no row matched, including when a present access filter excluded the row.
        throw new DataStoreException(String.format("Invalid sample data UID %s", uid));
    }

    /**
     * Same shape as readSampleData for SeriesData, with end_zone_offset and a start/end time pair
     * instead of one instant; the access filter uses variant 13.
     */
    public static final StatisticsRecord readSeriesData(SqlDatabaseSession session, String uid, Optional withAccessFilter) throws DataStoreException {
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT ");
        query.appendString("uid,");
        query.appendString("data_type_id,");
        query.appendString("package_name,");
        query.appendString("device_id,");
        query.appendString("zone_offset,");
        query.appendString("end_zone_offset,");
        query.appendString("start_time,");
        query.appendString("end_time,");
        query.appendString("update_time,");
        query.appendString("client_id,");
        query.appendString("client_version,");
        query.appendString("type,");
        query.appendString("identifier,");
        query.appendString("manufacturer,");
        query.appendString("model,");
        query.appendString("recording_method,");
        query.appendString("content_values");
        query.appendString(" FROM SeriesData");
        Converters.appendTableFilter(query, "SeriesData");
        Converters.appendOwnerFilter(query, "SeriesData");
        query.appendString(" WHERE ");
        query.appendString("uid IS ?");
        query.addBytes(Converters.toSqlBlob(Converters.toUuidBytes(uid)));
        withAccessFilter.ifPresent(new SwitchConsumer2(query, 13));
        try (SeriesCursor cursor = SeriesCursor.create(session, query.build())) {
            if (cursor.moveToNext()) {
                return cursor.toSeriesData();
            }
        }
        throw new DataStoreException(String.format("Invalid series data UID %s", uid));
    }

    /**
     * Deletes rows of one table in the options' time range. An instant range is handled in one
     * pass that ignores zone offsets. A local-time range is handled in one pass per distinct
     * stored offset, then one pass for rows whose offset is NULL, each pass converting the local
     * range with that offset.
     */
    private void applyZoneOffsets( SqlDatabaseSession db, String dataType, DeletionOptions options) {
        // If dataTypes filter is present and empty, there is nothing to do.
        if ((options.dataTypes.isPresent() && ((ImmutableList) options.dataTypes.get()).isEmpty())) {
            // The per-table type subset is empty, so no row of this table can match.
            return;
        }
        TimeInterval originalTimeSpec = options.timeSpec;
        if (Converters.isInstantTimeSpec(originalTimeSpec)) {
            updateDataPoints(db, dataType, options, null, false);
        }
        if (Converters.isLocalTimeSpec(originalTimeSpec)) {
            // Collect the zone offsets of all rows between startLocalTime at the max offset
            // and endLocalTime at the min offset.
            long rangeMin = originalTimeSpec.startLocalDateTime.toInstant(ZoneOffset.MAX).toEpochMilli();
            // Reading the start at +18:00 and the end at -18:00 widens the window to cover every
            // possible offset: a local 10:00–12:00 range becomes 16:00 UTC the day before through
            // 06:00 UTC the day after.
            long rangeMax = originalTimeSpec.endLocalDateTime.toInstant(ZoneOffset.MIN).toEpochMilli();

            SqlDatabaseSession query = new SqlDatabaseSession();
            query.appendString("SELECT DISTINCT zone_offset");
            query.appendString(StringConcat.concat(dataType, " FROM ", " WHERE "));
            // SampleData rows have a single instant_time; the other tables are filtered on
            // start_time.
            if ("SampleData".equals(dataType)) {
                query.appendString("instant_time >= ?");
                query.appendString(" AND instant_time < ?");
                query.addLong(rangeMin);
                query.addLong(rangeMax);
            } else {
                query.appendString("start_time >= ?");
                query.appendString(" AND start_time < ?");
                query.addLong(rangeMin);
                query.addLong(rangeMax);
            }
            Set availableZoneOffsets = new HashSet();

            try (Cursor cursor = db.queryCursor(query.build())) {
                while (cursor.moveToNext()) {
                    // Offsets are stored as total seconds; ZoneOffset.ofTotalSeconds throws
                    // DateTimeException for values beyond ±18 hours.
                    availableZoneOffsets.add(ZoneOffset.ofTotalSeconds((int) cursor.getLong(0)));
                }
            }
            for (ZoneOffset offset : (Set<ZoneOffset>) availableZoneOffsets) {
                // Apply to the rows stored with this zone offset.
                updateDataPoints(db, dataType, options, offset, true);
            }
            // Rows without a zone offset use the range in the system default zone.
            TimeInterval spanningTimeSpec = TimeInterval.ofInstants( originalTimeSpec.startLocalDateTime.atZone(ZoneId.systemDefault()).toInstant(), originalTimeSpec.endLocalDateTime.atZone(ZoneId.systemDefault()).toInstant());
            // This final pass converts the local range in the system default zone; with a null
            // offset and filtering on, it matches only rows whose zone_offset IS NULL.
            DeletionOptionsBuilder builder = new DeletionOptionsBuilder(options);
            builder.setTimeSpec(spanningTimeSpec);
            updateDataPoints(db, dataType, builder.build(), null, true);
        }
    }

    /**
     * Builds the same filter twice, once into a SELECT that finds the rows to report and once into
     * selectBuilder for the DELETE, so both must receive identical clauses in the same order. The
     * matched rows are collected, stale rows are removed, deleted keys go to the
     * DataNotificationManager in settings, and only then is the DELETE run, because a select after
     * it would find nothing.
     */
    private void updateDataPoints(SqlDatabaseSession db, String dataType, DeletionOptions options, ZoneOffset offset, boolean filterByZoneOffset) {
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT ");
        query.appendString("data_type_id, uid, row_id");
        query.appendString(StringConcat.concat(dataType, " FROM ", " WHERE "));
        ReportBuilder selectBuilder = new ReportBuilder(dataType);
        TimeInterval timeSpec = options.timeSpec;
        // Open-ended ranges are rejected; applyZoneOffsetSegments normalizes the range before
        // calling in here.
        Preconditions2.checkArgument(!timeSpec.isIncomplete(), "TimeSpec must not be open ended");
        if (dataType.equals("SampleData")) {
            Converters.appendTimeRange(selectBuilder, "instant_time", timeSpec, offset);
            Converters.bindTimeRange(query, "instant_time", timeSpec, offset);
        } else {
            Converters.appendTimeRange(selectBuilder, "start_time", timeSpec, offset);
            Converters.bindTimeRange(query, "start_time", timeSpec, offset);
        }
        // There are three cases: with filtering off no zone clause is added; with an offset the
        // column is compared to its total seconds bound as text, for example +05:30 binds "19800";
        // with a null offset only NULL zone_offset rows match.
        if (filterByZoneOffset) {
            if (offset != null) {
                selectBuilder.append2(" AND ");
                selectBuilder.append2("zone_offset");
                selectBuilder.append2(" == ?");
                selectBuilder.addItem(Integer.toString(offset.getTotalSeconds()));
                query.appendString( " AND ");
                query.appendString("zone_offset");
                query.appendString(" == ?");
                query.addString(Integer.toString(offset.getTotalSeconds()));
            } else {
                selectBuilder.append2(" AND ");
                selectBuilder.append2("zone_offset");
                selectBuilder.append2(" IS NULL");
                query.appendString(" AND ");
                query.appendString("zone_offset");
                query.appendString(" IS NULL");
            }
        }
        if (options.packageName.isPresent()) {
            long historicAccessDuration = ApplicationInfoTable.findOrPlaceholder(
                    db, (String) options.packageName.get()).id;
            // An app with no stored row (placeholder id -1) matches no row: nothing of another app goes.
            Optional dataAccessPeriodSeconds = Optional.of(Long.valueOf(historicAccessDuration));
            // Optional.of is never empty, so whenever a package name is given its id filter is
            // always attached to both builders.
            dataAccessPeriodSeconds.ifPresent(
                    new ActionConsumer( selectBuilder, query, 12));
        }
        // The data type filter, when present, is added to both the select and the delete through
        // ActionConsumer variant 13.
        options.dataTypes.ifPresent(
                new ActionConsumer( selectBuilder, query, 13));
        ImmListBuilder deletedRows = new ImmListBuilder();
        ImmListBuilder interval = new ImmListBuilder();
        try (Cursor cursor = db.queryCursor(query.build())) {
            while (cursor.moveToNext()) {
                int intervalDataType =
                        cursor.getInt(cursor.getColumnIndexOrThrow("data_type_id"));
                // Rows of type TYPE_L also contribute their row_id, so Converters.loadRowsByIds
                // can add further rows tied to those ids to the deletion report.
                if (intervalDataType == DataTypeIdMap.getDataTypeId(IntervalDataTypes.TYPE_L)) {
                    interval.add(cursor.getLong(cursor.getColumnIndexOrThrow("row_id")));
                }
                UUID uuid = Converters.fromUuidBytes(cursor.getBlob(cursor.getColumnIndexOrThrow("uid")));
                deletedRows.add(
                        new DeletedRow(
                                uuid, intervalDataType, options.originNodeId));
            }
        }
        // Runs after the cursor is closed, so its rows follow those read directly from this table.
        deletedRows.addAll(Converters.loadRowsByIds(db, interval.build(), options.originNodeId));

        ImmutableList rowsToDelete = deletedRows.build();
        // Runs before the notification and the DELETE, on the full list including the rows loaded
        // by id.
        Converters.removeStaleRows(db, rowsToDelete);

        ((DataNotificationManager) settings).recordKeys((String) options.packageName.orElse(null), DeletedRow.toDeletedRows(rowsToDelete));

        // Delete rows from the database.
        db.deleteRows(selectBuilder.build());
    }

    /**
     * Normalizes an open-ended range once, splits the data type filter into per-table subsets
     * (FunctionSwitch 19 for sample, 18 for series, 20 for interval data), and deletes from
     * SampleData, SeriesData and IntervalData in that order. With no type filter, every table is
     * searched without one; with a filter, a table whose subset is empty is skipped.
     */
    public final void applyZoneOffsetSegments( SqlDatabaseSession _this, DeletionOptions options) {
        DeletionOptionsBuilder normalizedOptions = new DeletionOptionsBuilder(options);
        normalizedOptions.setTimeSpec(Converters.normalizeOpenEnded(options.timeSpec));
        DeletionOptions updatedOptions = normalizedOptions.build();
        Optional intervalDataTypes = updatedOptions.dataTypes.map(new FunctionSwitch(20));
        Optional seriesDataTypes = updatedOptions.dataTypes.map(new FunctionSwitch(18));
        Optional sampleDataTypes = updatedOptions.dataTypes.map(new FunctionSwitch(19));
        // Apply filters to sample data.
        DeletionOptionsBuilder builder = new DeletionOptionsBuilder(updatedOptions);
        builder.setDataTypes(sampleDataTypes);
        applyZoneOffsets(_this, "SampleData", builder.build());
        DeletionOptionsBuilder seriesBuilder = new DeletionOptionsBuilder(updatedOptions);
        seriesBuilder.setDataTypes(seriesDataTypes);
        applyZoneOffsets(_this, "SeriesData", seriesBuilder.build());
        DeletionOptionsBuilder intervalBuilder = new DeletionOptionsBuilder(updatedOptions);
        intervalBuilder.setDataTypes(intervalDataTypes);
        applyZoneOffsets(_this, "IntervalData", intervalBuilder.build());
    }

    /**
     * Reads one IntervalData row by uid. Here the optional clientId, not withAccessFilter, adds
     * the extra SQL clause (variant 10). The row is rebuilt with its subtype data, read by row id
     * and merged into the builder. For TYPE_C only, the result is then filtered by access.
     */
    public final IntervalData readIntervalData(
            SqlDatabaseSession db, String uid, Optional withAccessFilter, Optional clientId) throws DataStoreException {
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT ");
        query.appendString("row_id,");
        query.appendString("uid,");
        query.appendString("data_type_id,");
        query.appendString("package_name,");
        query.appendString("device_id,");
        query.appendString("zone_offset,");
        query.appendString("end_zone_offset,");
        query.appendString("start_time,");
        query.appendString("end_time,");
        query.appendString("update_time,");
        query.appendString("client_id,");
        query.appendString("client_version,");
        query.appendString("parent_rid,");
        query.appendString("type,");
        query.appendString("identifier,");
        query.appendString("manufacturer,");
        query.appendString("model,");
        query.appendString("recording_method,");
        query.appendString("content_values");
        query.appendString(" FROM IntervalData");
        Converters.appendTableFilter(query, "IntervalData");
        Converters.appendOwnerFilter(query, "IntervalData");
        query.appendString(" WHERE ");
        query.appendString("uid IS ?");
        query.addBytes(Converters.toSqlBlob(Converters.toUuidBytes(uid)));
        clientId.ifPresent(new SwitchConsumer2(query, 10));
        try (IntervalDataCursor cursor = IntervalDataCursor.create(db, query.build())) {
            if (cursor.moveToNext()) {
                IntervalDataBuilder builder = cursor.buildDataPoint().toBuilder();
                IntervalDataType dataType = cursor.getDataType();
                // The table name of the row's package is passed as the requester table for the
                // access filter below.
                String requesterTable = cursor.getPackageName().tableName;

                ImmutableMap dataTypeMap =
                        SubtypeDataUtils.readSubtypeDataByType(dataType, db, cursor.getRowId());
                dataTypeMap.entrySet().stream()
                        .forEach(
                                new SwitchConsumer2(
                                        builder, 11 ));
                if (dataType.equals(IntervalDataTypes.TYPE_C)) {
                    // With no requester given, the policy defaults to ALLOWED_ALWAYS; otherwise it
                    // is looked up for that requester in this database.
                    AccessLevel policy =
                            withAccessFilter.isPresent()
                                    ? PermissionManager.getPermissionStatus((String) withAccessFilter.get(), db)
                                    : AccessLevel.ALLOWED_ALWAYS;
                    Converters.applyAccessFilter(
                            builder,
                            dataTypeMap,
                            requesterTable,
                            withAccessFilter,
                            policy,
                            ((DeviceInfoStore) helper).routesEnabled);
                }
                return (IntervalData) builder.build();
            }
        }
        throw new DataStoreException(String.format("Invalid interval data UID %s", uid));
    }

    /**
     * Reads one page per requested sample filter, series grouping and interval ordering, in
     * request order within each kind. withAccessFilter and clientId are passed to readRecords in
     * that order, and readRecords hands its two optionals to dataQuerier.query in the same
     * positions.
     */
    public final DataSetGroup buildChangeSet(
            SqlDatabaseSession db, FetchRequest spec, Optional withAccessFilter, Optional clientId) {
        // Normalized once, so all three kinds share the same closed range.
        TimeInterval timeSpec = Converters.normalizeOpenEnded(spec.timeSpec);
        DataSetGroupBuilder builder = new DataSetGroupBuilder();
        Iterator sampleIterator = spec.filters.iterator();
        while (sampleIterator.hasNext()) {
            Bucket subtypeData = (Bucket) sampleIterator.next();
            SampleDataType type = subtypeData.dataType;
            SampleSeriesBuilder samplesBuilder = new SampleSeriesBuilder(type);
                SampleSeries samples = (SampleSeries)
                    readRecords(db,
                            subtypeData,
                            new SeriesSampleQuery(0),
                            timeSpec,
                            samplesBuilder,
                            new SwitchConsumer2(samplesBuilder, 2),
                            new KindMapper(5),
                            withAccessFilter,
                            clientId);
            ((ImmListBuilder) builder.sampleRecords).add(samples);
        }
        Iterator seriesIterator = spec.groupings.iterator();
        while (seriesIterator.hasNext()) {
            SeriesSummary seriesData = (SeriesSummary) seriesIterator.next();
            SeriesDataType type = seriesData.dataType;
            SeriesRecordBuilder seriesBuilder = new SeriesRecordBuilder(type);
                SeriesRecord series = (SeriesRecord)
                    readRecords(db,
                            seriesData,
                            new SeriesSampleQuery(1),
                            timeSpec,
                            seriesBuilder,
                            new SwitchConsumer2(seriesBuilder, 7),
                            new KindMapper(7),
                            withAccessFilter,
                            clientId);
            ((ImmListBuilder) builder.seriesRecords).add(series);
        }
        Iterator intervalIterator = spec.orderings.iterator();
        while (intervalIterator.hasNext()) {
            SubtypeData intervalData = (SubtypeData) intervalIterator.next();
            IntervalDataType type = intervalData.type;
            IntervalSummaryBuilder summaryBuilder = new IntervalSummaryBuilder(type);
                IntervalSummary summary = (IntervalSummary)
                    readRecords(db,
                            intervalData,
                            new IntervalDataQueryStrategy(this),
                            timeSpec,
                            summaryBuilder,
                            new SwitchConsumer2(summaryBuilder, 3),
                            new KindMapper(6),
                            withAccessFilter,
                            clientId);
            ((ImmListBuilder) builder.intervalRecords).add(summary);
        }
        // The DataSetGroup constructor takes the sample, interval and series lists in that order,
        // which differs from the order of the loops above.
        return new DataSetGroup(((ImmListBuilder) builder.sampleRecords).build(), ((ImmListBuilder) builder.intervalRecords).build(), ((ImmListBuilder) builder.seriesRecords).build());
    }

    /**
     * Copies the range onto the builder, picks a row limit, decodes an optional page token, runs
     * the strategy's query, and, if more rows came back than requested, trims them and emits a
     * token for the next page before adding the kept rows to the builder.
     */
    private static final HasSegments readRecords(
            SqlDatabaseSession db, SubtypeInfo request, DataQueryStrategy dataQuerier, TimeInterval timeSpec, AbstractSeriesBuilder builder, Consumer pageTokenConsumer, Function getTimestamp, Optional clientId, Optional withAccessFilter) {
        Converters.validateTimeSpec(timeSpec);
        if (Converters.isInstantTimeSpec(timeSpec)) {
            Instant startTime = timeSpec.startTime;
            Objects.requireNonNull(startTime);
            builder.setStartTime(startTime);
            Instant toInstant = timeSpec.endTime;
            Objects.requireNonNull(toInstant);
            builder.setEndTime(toInstant);
        } else {
            LocalDateTime startTime = timeSpec.startLocalDateTime;
            Objects.requireNonNull(startTime);
            builder.setStartLocalTime(startTime);
            LocalDateTime toInstant = timeSpec.endLocalDateTime;
            Objects.requireNonNull(toInstant);
            builder.setEndLocalTime(toInstant);
        }
        // The limit defaults to 10000. With a max of 100 it becomes 101, so an extra row shows
        // another page exists, and Math.max keeps Integer.MAX_VALUE when adding one would
        // overflow. Otherwise a positive min value is used as the limit.
        int queryLimit = 10000;
        if (request.getMaxValue() > 0) {
            queryLimit = Math.max(request.getMaxValue(), request.getMaxValue() + 1);
        } else if (request.getMinValue() > 0) {
            queryLimit = request.getMinValue();
        }
        DataTypeDefinition type = request.getType();
        List subtypes = request.getSubtypes();
        String nextPageToken = request.getName();
        Optional pageRequest;
        // A null name means a first-page request with no token.
        if (nextPageToken == null) {
            pageRequest = Optional.empty();
        } else {
            // Decode and parse the page token.
            byte[] tokenBytes = StringCodec.INSTANCE.decode(nextPageToken);
            int length = tokenBytes.length;
            ProtoExtensionRegistry registry = ProtoExtensionRegistry.getEmptyRegistry();
            GeneratedMessageLite parsed = GeneratedMessageLite.parsePartialFrom(
                    ReadAccessLogTable.DEFAULT_INSTANCE, tokenBytes, 0, length, registry);
            // A token that fails to decode or parse, or lacks required fields, makes the whole
            // read throw; nothing here catches it.
            GeneratedMessageLite.checkInitialized(parsed);
            pageRequest = Optional.of((ReadAccessLogTable) parsed);
        }
        ImmutableList queryResult = dataQuerier.query(db,
                type,
                timeSpec,
                subtypes,
                queryLimit,
                pageRequest,
                request.getCode(),
                clientId,
                withAccessFilter);
        // For example, with a max of 100 and 101 rows, the first 100 are kept and the token points
        // at row 100; with 100 or fewer rows no token is produced and the consumer is never
        // called.
        if ((request.getMaxValue() > 0) && (queryResult.size() > request.getMaxValue())) {
            queryResult = queryResult.subList(0, request.getMaxValue());
            WithRowRef lastEntry = (WithRowRef) Preconditions2.getLast(queryResult);
            Instant instant = (Instant) getTimestamp.apply(lastEntry.data);
            RowRef rowRef = lastEntry.rowRef;
            // Build the next page token from the last returned entry.
            ProtoBuilder pageToken = ReadAccessLogTable.DEFAULT_INSTANCE.newBuilder();
            long readTime = instant.toEpochMilli();
            // The protobuf-lite builder must copy its instance before each write when that
            // instance is not mutable. Bits 1, 2 and 4 mark readTime, packageName and rowId as
            // set; packageName_ receives the row reference's table name.
            if (!pageToken.instance.isMutable()) {
                pageToken.copyOnWriteInternal();
            }
            GeneratedMessageLite current = pageToken.instance;
            ReadAccessLogTable withTime = (ReadAccessLogTable) current;
            withTime.bitField0_ |= 1;
            withTime.readTime_ = readTime;
            String tableName = rowRef.tableName;
            if (!current.isMutable()) {
                pageToken.copyOnWriteInternal();
            }
            GeneratedMessageLite next = pageToken.instance;
            ReadAccessLogTable withTable = (ReadAccessLogTable) next;
            withTable.bitField0_ |= 2;
            withTable.packageName_ = tableName;
            long rowId = rowRef.rowId;
            if (!next.isMutable()) {
                pageToken.copyOnWriteInternal();
            }
            ReadAccessLogTable withRow = (ReadAccessLogTable) pageToken.instance;
            withRow.bitField0_ |= 4;
            withRow.rowId_ = rowId;
            ReadAccessLogTable token = (ReadAccessLogTable) pageToken.build();
            // Encoded with the same StringCodec that decodes the incoming token above.
            pageTokenConsumer.accept(StringCodec.INSTANCE.encode(token.toByteArray()));
        }
        // Kept entries are added through SwitchConsumer2 variant 8 only after any token has been
        // emitted.
        queryResult.stream()
                .forEach(new SwitchConsumer2(builder, 8));
        return builder.build();
    }

    /**
     * A null source name throws DataStoreException. Otherwise the key is the string form of
     * makeKey built from the package name, the source name and the record's numeric data type id.
     */
    public static final String buildAppKey(String packageName, IntervalDataRecord input) throws DataStoreException {
        if (input.getSourceName() == null) {
            throw new DataStoreException("Either UID or Client ID must be set.");
        } else {
            int dataTypeId = DataTypeIdMap.getDataTypeId(input.getDataType());
            String sourceName = input.getSourceName();
            Objects.requireNonNull(sourceName);
            return Converters.makeKey(
                    packageName,
                    sourceName,
                    dataTypeId
            ).toString();
        }
    }
}
