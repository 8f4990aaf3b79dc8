/*
 * Runs one of many database operations inside a SqlDatabaseSession, chosen by kind, with its two
 * inputs held as untyped primary and secondary objects that each case casts to what it needs.
 * Kinds 0 to 3 edit per-type priority lists through PriorityTable. Kinds 4 to 7 read one page of
 * IntervalData, SampleData or SeriesData rows after a saved row id and convert them into migration
 * entities. Kinds 8 to 11 insert or update application records and their permissions, and the
 * remaining kinds hand the session to another object. A kind paired with inputs of the wrong types
 * fails with ClassCastException when aggregate runs.
 */
package unnamed;

import android.health.connect.migration.MigrationEntity;
import android.text.TextUtils;

import java.time.Duration;
import java.util.Optional;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public final class DataMigrationTask implements Aggregator {
    // Selects which operation execute() performs.
    private final int kind;
    /**
     * Main input; its type depends on kind, for example the package name in kinds 8 and 10, or the
     * MigrationEntityHandler whose DataTypeFilter supplies the time bound in kinds 4 to 7.
     */
    public final Object primary;
    /**
     * Second input; for kinds 4 to 7 it is the tag of the last entity read, turned back into a row
     * id so the next page starts after it.
     */
    public final Object secondary;

    /**
     * Binds the inputs without checking them; a mismatch with kind only surfaces when aggregate
     * runs.
     */
    public DataMigrationTask(final Object primary, final Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Same as the other constructor with the first two arguments swapped.
    public DataMigrationTask(Object secondary, Object primary, int kind, byte[] marker) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Returns a Boolean, a list, a MigrationEntitiesResult, a Long id or whatever a delegate
     * returns, depending on kind, so the caller must know which to expect; exceptions from the
     * session or delegates are rethrown as they are.
     */
    @Override
    public final Object aggregate(SqlDatabaseSession database) throws IOException, MissingPermissionException, UidNotOwnedException, RetryException, DataStoreRetryException, DataStoreException {
        // Shared by the query-building kinds 4 to 8; each of them creates a fresh builder before
        // appending.
        SqlDatabaseSession command;
        // Stays null when a page returns no rows, so the result then carries a null tag.
        String lastReadEntityId = null;
        switch (kind) {
            case 0:
                final ImmutableIntSet supportedCategories = PriorityTable.SUPPORTED_CATEGORIES;
                HealthDataType[] array = (HealthDataType[])this.secondary;
                final Object s = this.primary;
                final int length = array.length;
                boolean removed = false;
                // Visits every type in the array; a type whose list lacks the value is read but
                // not written back.
                for (int i = 0; i < length; ++i) {
                    final HealthDataType healthDataType = array[i];
                    final List priorityList = PriorityTable.readPriorityList(database, healthDataType);
                    // List.remove(Object) drops only the first equal entry, so a value listed
                    // twice would leave one copy behind.
                    if (priorityList.remove(s)) {
                        PriorityTable.writePriorityList(database, healthDataType, priorityList);
                        removed = true;
                    }
                }
                // True if at least one list changed; for example, if only the second of two types
                // lists the value, only that list is written and the result is true.
                return removed;
            case 1:
                final Object payload = ((NotificationDataSource)this.primary).payload;
                // Wraps the session and the payload of the NotificationDataSource; the third
                // argument is left null.
                final FragmentPeer fragmentPeer = new FragmentPeer(database, payload, null);
                return ((idf) this.secondary).a(fragmentPeer);
            case 2:
                // The builder's contents become the stored priority list of the type in primary.
                final ImmutableList listAndClear = ((ImmListBuilder)this.secondary).build();
                PriorityTable.writePriorityList(database, ((HealthDataType)this.primary), listAndClear);
                // Returns the builder's contents built again, not the list object just written.
                return ((ImmListBuilder)this.secondary).build();
            case 3:
                // Writes the same list from secondary under every type in primary, replacing each
                // stored list; an empty type list writes nothing but still returns true.
                final int size = ((List)this.primary).size();
                for (int j = 0; j < size; ++j) {
                    PriorityTable.writePriorityList(database, ((HealthDataType)((List)this.primary).get(j)), (List<String>) this.secondary);
                }
                return true;
            case 4:
                // Recovers the row id from the tag left by the previous page (see buildTag below),
                // so this page starts strictly after the last row already handed out.
                final long parseRowId = MigrationEntityUtils.parseRowId((String)this.secondary);
                command = new SqlDatabaseSession();
                command.appendString("SELECT ");
                command.appendString("row_id,");
                command.appendString("uid,");
                command.appendString("data_type_id,");
                command.appendString("package_name,");
                command.appendString("app_name,");
                command.appendString("device_id,");
                command.appendString("zone_offset,");
                command.appendString("end_zone_offset,");
                command.appendString("start_time,");
                command.appendString("end_time,");
                command.appendString("update_time,");
                command.appendString("client_id,");
                command.appendString("client_version,");
                command.appendString("type,");
                command.appendString("identifier,");
                command.appendString("manufacturer,");
                command.appendString("model,");
                command.appendString("recording_method,");
                command.appendString("content_values");
                command.appendString(" FROM IntervalData");
                Converters.appendTableSource(command, "IntervalData");
                Converters.appendJoins(command, "IntervalData");
                // The value from addLong pairs with the ? just appended, and the clause appended
                // next completes the AND; without it the WHERE text would end in AND.
                command.appendString(" WHERE row_id > ? AND ");
                command.addLong(parseRowId);
                // Keeps interval rows whose type falls outside DataTypeFilter's list; kind 7 reads
                // the rows inside it with appendInClause.
                DataTypeFilter.appendNotInClause(command);
                Converters.appendOrderBy(command);
                // The bound passed here is the start time of the handler's filter; kinds 6 and 7
                // pass its end time instead.
                Converters.appendFilter(command, ((DataTypeFilter)((MigrationEntityHandler)this.primary).handlerSource).startTime);

                // The cursor must be closed on every path: the catch below handles the failing one
                // and the close after it the normal one.
                final IntervalDataCursor intervalCursor = IntervalDataCursor.create(database, command.build());
                final MigrationEntitiesResult result;
                try {
                    final int d = ImmutableList.INIT_FLAG;
                    final ImmListBuilder builder = new ImmListBuilder();
                    // Counts rows read but not converted; they still advance the tag, so the next
                    // page does not read them again.
                    long skippedEntires = 0L;
                    while (intervalCursor.moveToNext()) {
                        final IntervalData dataPoint = intervalCursor.buildDataPoint();
                        final IntervalDataType type = dataPoint.type;
                        final long rowId = intervalCursor.getRowId();
                        IntervalData build = dataPoint;
                        // Skin temperature rows keep extra values in subtype storage keyed by row
                        // id; these are merged into a copy of the data point before conversion.
                        if (type.equals(IntervalDataTypes.SKIN_TEMPERATURE)) {
                            final IntervalDataBuilder builder2 = dataPoint.toBuilder();
                            final ImmutableMap subtypeDataByType = SubtypeDataUtils.readSubtypeDataByType(type, database, rowId);
                            subtypeDataByType.forEach(new SwitchBiConsumer(builder2, 7));
                            build = (IntervalData) builder2.build();
                        }
                        // Updated before conversion, so the tag always names the last row read,
                        // whether it converted or not.
                        lastReadEntityId = MigrationEntityUtils.buildTag("IntervalDataMigrationEntityHandler", rowId);
                        // An empty Optional means the row could not be turned into a migration
                        // entity.
                        final Optional convertRecord = MigrationEntityUtils.convertRecord(build, intervalCursor.getAppName(), "IntervalDataMigrationEntityHandler", rowId);
                        if (convertRecord.isPresent()) {
                            builder.add(convertRecord.get());
                        }
                        else {
                            ++skippedEntires;
                        }
                    }
                    // Pairs the converted entities with the skip count; for example a page of 10
                    // rows where 2 fail to convert gives 8 entities and a count of 2.
                    result = new MigrationEntitiesResult(builder.build(), skippedEntires);
                    result.lastReadEntityId = lastReadEntityId;
                }
                catch (Throwable t) {
                    try {
                        intervalCursor.close();
                    }
                    catch (Throwable t2) {
                        t.addSuppressed(t2);
                    }
                    throw t;
                }
                intervalCursor.close();
                return result;
            case 5:
                // Same paging as kind 4 over SampleData, with a single instant_time column in
                // place of start and end times and no type clause.
                final long parseRowId2 = MigrationEntityUtils.parseRowId((String)this.secondary);
                command = new SqlDatabaseSession();
                command.appendString("SELECT ");
                command.appendString("row_id,");
                command.appendString("uid,");
                command.appendString("data_type_id,");
                command.appendString("package_name,");
                command.appendString("app_name,");
                command.appendString("device_id,");
                command.appendString("zone_offset,");
                command.appendString("instant_time,");
                command.appendString("update_time,");
                command.appendString("client_id,");
                command.appendString("client_version,");
                command.appendString("type,");
                command.appendString("identifier,");
                command.appendString("manufacturer,");
                command.appendString("model,");
                command.appendString("recording_method,");
                command.appendString("content_values");
                command.appendString(" FROM SampleData");
                Converters.appendTableSource(command, "SampleData");
                Converters.appendJoins(command, "SampleData");
                command.appendString(" WHERE row_id > ?");
                command.addLong(parseRowId2);
                Converters.appendOrderBy(command);
                Converters.appendFilter(command, ((DataTypeFilter)((MigrationEntityHandler)this.primary).handlerSource).startTime);
                final SampleCursor sampleCursor = SampleCursor.create(database, command.build());
                final MigrationEntitiesResult result2;
                try {
                    final int d = ImmutableList.INIT_FLAG;
                    final ImmListBuilder builder3 = new ImmListBuilder();
                    long skippedEntires = 0L;
                    while (sampleCursor.moveToNext()) {
                        final Sample sampleData = sampleCursor.toSampleData();
                        // The app name comes from the joined ApplicationInfo columns and may be
                        // null; null is passed on as an empty string.
                        final String string = sampleCursor.cursor.getString(sampleCursor.cursor.getColumnIndexOrThrow(sampleCursor.qualifiedColumn("ApplicationInfo", "app_name")));
                        lastReadEntityId = MigrationEntityUtils.buildTag("SampleDataMigrationEntityHandler", sampleCursor.getRowId());
                        final Optional convertRecord2 = MigrationEntityUtils.convertRecord(sampleData, (string == null) ? "" : string, "SampleDataMigrationEntityHandler", sampleCursor.getRowId());
                        if (convertRecord2.isPresent()) {
                            builder3.add(convertRecord2.get());
                        }
                        else {
                            ++skippedEntires;
                        }
                    }
                    result2 = new MigrationEntitiesResult(builder3.build(), skippedEntires);
                    result2.lastReadEntityId = lastReadEntityId;
                }
                catch (Throwable t2) {
                    try {
                        sampleCursor.close();
                    }
                    catch (Throwable t3) {
                        t2.addSuppressed(t3);
                    }
                    throw t2;
                }
                sampleCursor.close();
                return result2;
            case 6:
                // Same paging over SeriesData, but bounded by the handler's end time rather than
                // its start time.
                final long parseRowId3 = MigrationEntityUtils.parseRowId((String)this.secondary);
                command = new SqlDatabaseSession();
                command.appendString("SELECT ");
                command.appendString("row_id,");
                command.appendString("uid,");
                command.appendString("data_type_id,");
                command.appendString("package_name,");
                command.appendString("app_name,");
                command.appendString("device_id,");
                command.appendString("zone_offset,");
                command.appendString("end_zone_offset,");
                command.appendString("start_time,");
                command.appendString("end_time,");
                command.appendString("update_time,");
                command.appendString("client_id,");
                command.appendString("client_version,");
                command.appendString("type,");
                command.appendString("identifier,");
                command.appendString("manufacturer,");
                command.appendString("model,");
                command.appendString("recording_method,");
                command.appendString("content_values");
                command.appendString(" FROM SeriesData");
                Converters.appendTableSource(command, "SeriesData");
                Converters.appendJoins(command, "SeriesData");
                command.appendString(" WHERE row_id > ?");
                command.addLong(parseRowId3);
                Converters.appendOrderBy(command);
                Converters.appendFilter(command, ((DataTypeFilter)((MigrationEntityHandler)this.primary).handlerSource).endTime);
                final SeriesCursor seriesCursor = SeriesCursor.create(database, command.build());
                final MigrationEntitiesResult result3;
                try {
                    final int d = ImmutableList.INIT_FLAG;
                    final ImmListBuilder builder4 = new ImmListBuilder();
                    long skippedEntires2 = 0L;
                    while (seriesCursor.moveToNext()) {
                        final StatisticsRecord series = seriesCursor.toSeriesData();
                        lastReadEntityId = MigrationEntityUtils.buildTag("SeriesDataMigrationEntityHandler", seriesCursor.getRowId());
                        // nullToEmpty does for the app name what the explicit null check does in
                        // kind 5.
                        final Optional convertRecord3 = MigrationEntityUtils.convertRecord(series, Preconditions2.nullToEmpty(seriesCursor.cursor.getString(seriesCursor.cursor.getColumnIndexOrThrow(seriesCursor.qualifiedColumn("ApplicationInfo", "app_name")))), "SeriesDataMigrationEntityHandler", seriesCursor.getRowId());
                        if (convertRecord3.isPresent()) {
                            builder4.add(convertRecord3.get());
                        }
                        else {
                            ++skippedEntires2;
                        }
                    }
                    result3 = new MigrationEntitiesResult(builder4.build(), skippedEntires2);
                    result3.lastReadEntityId = lastReadEntityId;
                }
                catch (Throwable t3) {
                    try {
                        seriesCursor.close();
                    }
                    catch (Throwable t4) {
                        t3.addSuppressed(t4);
                    }
                    throw t3;
                }
                seriesCursor.close();
                return result3;
            case 7:
                // Pages through the IntervalData rows selected by DataTypeFilter's IN clause, the
                // rows kind 4 leaves out, and converts session types with their subtype lists.
                final long parseRowId4 = MigrationEntityUtils.parseRowId((String)this.secondary);
                command = new SqlDatabaseSession();
                command.appendString("SELECT ");
                command.appendString("row_id,");
                command.appendString("uid,");
                command.appendString("data_type_id,");
                command.appendString("package_name,");
                command.appendString("app_name,");
                command.appendString("device_id,");
                command.appendString("zone_offset,");
                command.appendString("end_zone_offset,");
                command.appendString("start_time,");
                command.appendString("end_time,");
                command.appendString("update_time,");
                command.appendString("client_id,");
                command.appendString("client_version,");
                command.appendString("type,");
                command.appendString("identifier,");
                command.appendString("manufacturer,");
                command.appendString("model,");
                command.appendString("recording_method,");
                command.appendString("content_values");
                command.appendString(" FROM IntervalData");
                Converters.appendTableSource(command, "IntervalData");
                Converters.appendJoins(command, "IntervalData");
                command.appendString(" WHERE row_id > ? AND ");
                command.addLong(parseRowId4);
                DataTypeFilter.appendInClause(command);
                Converters.appendOrderBy(command);
                Converters.appendFilter(command, ((DataTypeFilter)((MigrationEntityHandler)this.primary).handlerSource).endTime);
                final IntervalDataCursor sessionCursor = IntervalDataCursor.create(database, command.build());
                final MigrationEntitiesResult result4;
                try {
                    final int d = ImmutableList.INIT_FLAG;
                    final ImmListBuilder builder5 = new ImmListBuilder();
                    long skippedEntires2 = 0L;
                    while (sessionCursor.moveToNext()) {
                        final IntervalData dataPoint2 = sessionCursor.buildDataPoint();
                        final String appName = sessionCursor.getAppName();
                        final long rowId2 = sessionCursor.getRowId();
                        lastReadEntityId = MigrationEntityUtils.buildTag("SessionIntervalDataMigrationEntityHandler", rowId2);
                        final IntervalDataType type2 = dataPoint2.type;
                        // Subtype data is read for every row before its type is tested, so even a
                        // row that ends up skipped costs one lookup.
                        final ImmutableMap subtypeDataByType2 = SubtypeDataUtils.readSubtypeDataByType(type2, database, rowId2);
                        final ActivitySessionType exerciseType = IntervalDataTypes.ACTIVITY_SESSION;
                        Optional map3;
                        if (exerciseType.equals(type2)) {
                            // An exercise session is rebuilt from its laps, segments and route
                            // points taken out of the subtype map.
                            final ImmutableList entitiesOfType = MigrationEntityHandler.getEntitiesOfType(subtypeDataByType2, exerciseType.laps, DistanceSegment.class);
                            final ImmutableList entitiesOfType2 = MigrationEntityHandler.getEntitiesOfType(subtypeDataByType2, exerciseType.segments, ActivitySegment.class);
                            final ImmutableList entitiesOfType3 = MigrationEntityHandler.getEntitiesOfType(subtypeDataByType2, exerciseType.route, RoutePoint.class);
                            // These calls only force a NullPointerException if any of the three
                            // lists is null.
                            entitiesOfType.getClass();
                            entitiesOfType2.getClass();
                            entitiesOfType3.getClass();
                            // A runtime exception inside the mapper becomes null, so the Optional
                            // is empty and the row counts as skipped instead of aborting the page.
                            final Optional optional2 = Optional.ofNullable(iea.c(type2, exerciseType) ? RawDataToPlatformRecordConverter.nullIfRuntimeException(new ExerciseSessionMapper(dataPoint2, entitiesOfType, entitiesOfType2, entitiesOfType3)) : null);
                            final String buildTag = MigrationEntityUtils.buildTag("SessionIntervalDataMigrationEntityHandler", rowId2);
                            final String sourcePackage = dataPoint2.source.packageName;
                            // Attaches the source package, app name and row tag to the converted
                            // record to form the migration entity.
                            final RecordMigrationMapper recordMigrationMapper = new RecordMigrationMapper(sourcePackage, appName, buildTag, 0);
                            map3 = optional2.map(recordMigrationMapper);
                        }
                        else {
                            // Sleep sessions follow the same steps, with their stages as the only
                            // subtype list.
                            final SleepSessionType sleepType = IntervalDataTypes.SLEEP_SESSION;
                            if (sleepType.equals(type2)) {
                                final ImmutableList entitiesOfType4 = MigrationEntityHandler.getEntitiesOfType(subtypeDataByType2, sleepType.stages, SessionUpdateEvent.class);
                                entitiesOfType4.getClass();
                                final Optional optional3 = Optional.ofNullable(iea.c(type2, sleepType) ? RawDataToPlatformRecordConverter.nullIfRuntimeException(new SleepSessionMapper(dataPoint2, entitiesOfType4)) : null);
                                final String buildTag2 = MigrationEntityUtils.buildTag("SessionIntervalDataMigrationEntityHandler", rowId2);
                                final String sourcePackage2 = dataPoint2.source.packageName;
                                final RecordMigrationMapper recordMigrationMapper2 = new RecordMigrationMapper(sourcePackage2, appName, buildTag2, 0);
                                map3 = optional3.map(recordMigrationMapper2);
                            }
                            else {
                                // Any other interval type in this set is counted as skipped.
                                map3 = Optional.empty();
                            }
                        }
                        if (map3.isPresent()) {
                            builder5.add((MigrationEntity) map3.get());
                        }
                        else {
                            ++skippedEntires2;
                        }
                    }
                    result4 = new MigrationEntitiesResult(builder5.build(), skippedEntires2);
                    result4.lastReadEntityId = lastReadEntityId;
                }
                catch (Throwable t4) {
                    try {
                        sessionCursor.close();
                    }
                    catch (Throwable t5) {
                        t4.addSuppressed(t5);
                    }
                    throw t4;
                }
                sessionCursor.close();
                return result4;
            case 8:
                // Inserts an ApplicationInfo row for the package in primary and returns its id as
                // a Long.
                final String packageName = (String)this.primary;
                final ClassLookup logger = PermissionManager.logger;
                final Duration historicAccessDuration = ApplicationInfoTable.historicAccessDuration;
                // The trace handle is closed on both the normal and the failing path, after the
                // statement has been closed.
                final ResourceHandle trace = Preconditions2.openTrace(181, "");
                long id;
                try {
                    // A null or empty package name fails here before any SQL runs.
                    Preconditions2.checkArgument(!TextUtils.isEmpty((CharSequence)packageName));
                    command = new SqlDatabaseSession();
                    command.appendString("INSERT INTO ApplicationInfo (");
                    command.appendString("package_name,");
                    command.appendString("cert_hash,");
                    command.appendString("permission_token)");
                    command.appendString(" VALUES(?, ?, ?);");
                    final PreparedStatement prepareStatement = database.prepareStatement(command.build());
                    try {
                        prepareStatement.bindString(1, packageName);
                        // The UUID in secondary is stored as the permission token only when
                        // present; otherwise that column is left unbound.
                        if (this.secondary != null) {
                            prepareStatement.bindBytes(3, Converters.uuidToBytes((UUID) this.secondary));
                        }
                        id = prepareStatement.executeInsert();
                        // -1 marks an insert that added no row; the id is then looked up by
                        // package name through findOrPlaceholder.
                        if (id == -1L) {
                            id = ApplicationInfoTable.findOrPlaceholder(database, packageName).id;
                        }
                    }
                    catch (Throwable t5) {
                        try {
                            prepareStatement.close();
                        }
                        catch (Throwable t6) {
                            t5.addSuppressed(t6);
                        }
                        throw t5;
                    }
                    prepareStatement.close();
                }
                catch (Throwable t9) {
                    try {
                        trace.close();
                    }
                    catch (Throwable t7) {
                        t9.addSuppressed(t7);
                    }
                    throw t9;
                }
                trace.close();
                return id;
            case 9:
                // Refreshes the permission groups of every stored application with the type list
                // in secondary and returns the applications that were read.
                final List allApplications = ApplicationInfoTable.findAllApplications(database);
                final int count = ((EmptyList) allApplications).size;
                for (int k = 0; k < count; ++k) {
                    ((PermissionManager)this.primary).updatePermissionGroups(database, ((ApplicationInfoRecord) allApplications.get(k)).id, (List<HealthDataType>) this.secondary);
                }
                return allApplications;
            case 10:
                final String s2 = (String)this.primary;
                final ApplicationInfoRecord orPlaceholder = ApplicationInfoTable.findOrPlaceholder(database, s2);
                // A placeholder record yields an empty group list without consulting permissions.
                if (orPlaceholder.isPlaceholder()) {
                    final int d = ImmutableList.INIT_FLAG;
                    return new ApplicationRecordAndPermissionGroups(orPlaceholder, EmptyList.EMPTY);
                }
                final Collection collection = (Collection) this.secondary;
                // Otherwise only the groups from secondary that filterGrantable keeps for this app
                // are returned.
                final ImmutableList filterGrantable = PermissionManager.filterGrantable(database, orPlaceholder, collection);
                return new ApplicationRecordAndPermissionGroups(orPlaceholder, filterGrantable);
            case 11:
                // Stores the UUID in secondary as the app's permission token and returns the app
                // id.
                final long id2 = ((ApplicationInfoRecord)this.primary).id;
                PermissionManager.updatePermissionToken(database, id2, (UUID) this.secondary);
                return id2;
            case 12:
                // Kinds 12 to 14 and the default branch only pass the session on, with empty
                // Optionals filling the delegates' remaining parameters.
                return ((IntervalOperation)this.primary).execute(database, (Optional) this.secondary);
            case 13:
                return ((PermissionedAggregator)this.secondary).aggregate(database, (DataFetchRequest)this.primary, Optional.empty());
            case 14:
                return ((DataRepository)this.secondary).buildChangeSet(database, (FetchRequest)this.primary, Optional.empty(), Optional.empty());
            // Any kind outside 0 to 14, negative values included, lands here and reads interval
            // data for the tag of the AssetKey in primary.
            default:
                return HealthDataUtils.mapResult(((DataRepository)this.secondary).readIntervalData(database, ((AssetKey)this.primary).tag, Optional.empty(), Optional.empty()));
        }
    }
}
