/*
 * Acts as one Aggregator whose aggregate(session) dispatches on variant to eight database actions.
 * Each action reads the three Object fields in the layout set by a particular constructor, so a
 * variant only works when paired with the constructor that fills its fields that way. The
 * data-reading variants share one path: check access, choose no start limit for full-access
 * callers and otherwise the app's historic access start, read the data, record the access time,
 * then pass the latest times to a ResultSink.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;
import java.util.stream.Collectors;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PermissionOperation implements Aggregator {
    private final int variant;
    public final Object primary;
    public final Object input;
    public final Object secondary;

    /**
     * Filters the input permissions for the caller with a token check. The caller's name is used
     * as the package and its description as the token.
     */
    private final Object executeVariant0(SqlDatabaseSession session) throws IOException, ApplicationInfoException, HealthDataException {
        FragmentPeer3 permissionCheck = (FragmentPeer3) this.secondary;
        String packageName = permissionCheck.getName();
        String description = permissionCheck.getDescription();
        Object inputObj = this.input;
        DataRepository repository = (DataRepository) this.primary;
        // The PermissionManager is taken from the repository's settings field.
        PermissionManager permissionManager = (PermissionManager) repository.settings;

        return permissionManager.filterPermissionsByToken(session, packageName, description, (Collection) inputObj);
    }

    /**
     * Adds the package to the priority list of each merge-supported data type that lacks it. It
     * goes at the front when the migrator's package check is true and at the end otherwise, and
     * the method returns true if any list was written. For example, [a, b] with c and the check
     * true becomes [c, a, b].
     */
    private final Object executeVariant1(SqlDatabaseSession session) throws IOException, ApplicationInfoException, HealthDataException {
        Object packageName = this.input;
        HealthDataMigrator migrator = (HealthDataMigrator) this.primary;
        boolean prioritized = migrator.isSamsungHealthPackage((String) packageName);
        ImmutableIntSet supportedCategories = PriorityTable.SUPPORTED_CATEGORIES;
        List dataTypes = (List) this.secondary;
        int size = dataTypes.size();
        boolean changed = false;

        for (int i = 0; i < size; i++) {
            HealthDataType dataType = (HealthDataType) dataTypes.get(i);
            if (PriorityTable.isMergingSupported(dataType)) {
                List priorityList = PriorityTable.readPriorityList(session, dataType);
                // Types that already list the package are not rewritten, so a repeated call writes
                // nothing and returns false.
                if (!priorityList.contains(packageName)) {
                    if (prioritized) {
                        priorityList.add(0, packageName);
                    } else {
                        priorityList.add(packageName);
                    }

                    PriorityTable.writePriorityList(session, dataType, priorityList);
                    changed = true;
                }
            }
        }

        return changed;
    }

    /**
     * Enforces access for the requested data types, then builds a ReadAccessLogEntry. The entry
     * holds the mapped type ids, the mapped record ids as package filters and the current sequence
     * number as readTime, and it is returned serialized.
     */
    private final Object executeVariant2(SqlDatabaseSession session) throws IOException, ApplicationInfoException, HealthDataException {
        DataTypeListParcelable pipelineRequest = (DataTypeListParcelable) this.primary;
        List dataTypes = pipelineRequest.dataTypes;
        Object handler = this.input;
        ImmutableIntSet allowedTypes = ImmutableIntSet.copyOf(dataTypes);
        ((HealthDataAccessHandler) ((EventCallbacks) handler).accessHandler).enforceAccess(session, (FragmentPeer3) this.secondary, allowedTypes);

        List recordIds = pipelineRequest.ids;
        ImmutableList typeList = ImmutableList.copyOf(dataTypes);
        ImmutableList idList = ImmutableList.copyOf(recordIds);

        long readSequence = Converters.readSequenceNumber(session);

        ProtoBuilder builder = ReadAccessLogEntry.DEFAULT_INSTANCE.newBuilder();

        Iterable readerIds = (Iterable) typeList.stream().map(new KindMapper(13))
                .collect(Collectors.toCollection(new ObjectFactory(14)));
        // Before each write the builder must own a mutable instance and each repeated field must
        // be modifiable. Otherwise values would be added to a shared or frozen message.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }

        ReadAccessLogEntry readerEntry = (ReadAccessLogEntry) builder.instance;
        IntList readerAppIds = readerEntry.dataTypeIds;
        if (!readerAppIds.isModifiable()) {
            readerEntry.dataTypeIds = GeneratedMessageLite.mutableCopy(readerAppIds);
        }

        ProtobufList.addAll(readerIds, readerEntry.dataTypeIds);

        Iterable writerIds = (Iterable) idList.stream().map(new KindMapper(14))
                .collect(Collectors.toCollection(new ObjectFactory(14)));
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }

        ReadAccessLogEntry writerEntry = (ReadAccessLogEntry) builder.instance;
        ProtobufList writerAppIds = writerEntry.packageFilters;
        if (!writerAppIds.isModifiable()) {
            writerEntry.packageFilters = GeneratedMessageLite.mutableCopy(writerAppIds);
        }

        ProtobufList.addAll(writerIds, writerEntry.packageFilters);

        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }

        ReadAccessLogEntry entry = (ReadAccessLogEntry) builder.instance;
        // Setting bit 1 of bitField0 marks readTime as present; without it the value would read as
        // unset.
        entry.bitField0 |= 1;
        entry.readTime = readSequence;

        return Converters.serializeReadAccessLog((ReadAccessLogEntry) builder.build());
    }

    /**
     * Collects the type ids from all four item lists into one set, enforces per-origin read
     * access, aggregates and records the access time. Only when the normalized interval has an end
     * time are the four result groups merged into latest times and written back through the sink.
     */
    private final Object executeVariant3(SqlDatabaseSession session) throws IOException, ApplicationInfoException, HealthDataException {
        PermissionSetBuilder permBuilder = new PermissionSetBuilder();
        DataFetchRequest fetchRequest = (DataFetchRequest) this.primary;
        permBuilder.addAll(fetchRequest.thirdItems);
        permBuilder.addAll(fetchRequest.firstItems);
        permBuilder.addAll(fetchRequest.secondItems);
        permBuilder.addAll(fetchRequest.fourthItems);
        ImmutableIntSet typeSet = permBuilder.build();

        Object permissionObj = this.secondary;
        TimeInterval capturedInterval = fetchRequest.timeSpec;
        Object queryMode = this.input;

        // The normalized interval is used only for the end-time check below; the aggregator
        // receives the original request.
        TimeInterval normalizedInterval = Converters.normalizeTimeInterval(capturedInterval);

        PermissionedAggregator aggregator = (PermissionedAggregator) queryMode;
        Object handler = aggregator.host;
        FragmentPeer3 permission = (FragmentPeer3) permissionObj;
        // The set holds the specs with their origin filters: the per-origin check takes them.
        ((HealthDataAccessHandler) handler).enforceReadAccessByOrigin(session, permission, typeSet);

        // Optional.empty means no historic limit. Otherwise the app's historic access start goes
        // to the aggregator.
        StatisticsBundle result = aggregator.aggregate(session, fetchRequest,
                ((HealthDataAccessHandler) handler).hasFullAccess(session, permission)
                        ? Optional.empty()
                        : Optional.of(ApplicationInfoTable.getHistoricAccessStart(session, permission.getName())));

        Converters.recordAccessTime(session, permission.getName(), typeSet, Instant.now());
        Object sink = aggregator.launcher;

        String packageName = permission.getName();
        if (normalizedInterval.endTime != null) {
            HashMap latestTimes = new HashMap<>();
            Map existing = ResultSink.loadExisting(session);
            ResultSink.mergeInto(latestTimes, existing, result.counts);
            ResultSink.mergeInto(latestTimes, existing, result.cumulative);
            ResultSink.mergeInto(latestTimes, existing, result.durations);
            ResultSink.mergeInto(latestTimes, existing, result.statistical);
            ((ResultSink) sink).writeBack(session, latestTimes, existing, packageName);
        }

        return result;
    }

    /**
     * Follows the same access and recording steps as variant 3, for a FetchRequest whose
     * orderings, filters and groupings form the type set. It then builds the change set restricted
     * to the caller's package and merges every interval, sample and series entry into the sink's
     * latest times.
     */
    private final Object executeVariant4(SqlDatabaseSession session) throws IOException, ApplicationInfoException, HealthDataException {
        PermissionSetBuilder permBuilder = new PermissionSetBuilder();
        FetchRequest fetchRequest = (FetchRequest) this.primary;
        permBuilder.addAll(fetchRequest.orderings);
        permBuilder.addAll(fetchRequest.filters);
        permBuilder.addAll(fetchRequest.groupings);
        ImmutableIntSet typeSet = permBuilder.build();

        Object permissionObj = this.secondary;
        DataRepository repository = (DataRepository) this.input;

        Object handler = repository.lifecycle;
        FragmentPeer3 permission = (FragmentPeer3) permissionObj;
        // The set holds the specs with their origin filters: the per-origin check takes them.
        ((HealthDataAccessHandler) handler).enforceReadAccessByOrigin(session, permission, typeSet);
        boolean hasFullAccess = ((HealthDataAccessHandler) handler).hasFullAccess(session, permission);

        Optional accessStart;
        if (hasFullAccess) {
            accessStart = Optional.empty();
        } else {
            accessStart = Optional.of(ApplicationInfoTable.getHistoricAccessStart(session, permission.getName()));
        }

        DataSetGroup dataSet = repository.buildChangeSet(session, fetchRequest, Optional.of(permission.getName()), accessStart);

        Instant requestTime = Instant.now();
        // One Instant is taken per call, so every type in the set gets the same access time.
        Converters.recordAccessTime(session, permission.getName(), typeSet, requestTime);

        Object sink = repository.settings;
        String packageName = permission.getName();
        HashMap latestTimes = new HashMap<>();
        Map existing = ResultSink.loadExisting(session);

        for (IntervalSummary summary : (List<IntervalSummary>) dataSet.intervalDataSets) {
            for (IntervalData data : (List<IntervalData>) summary.entries) {
                ResultSink.mergeEntry(latestTimes, existing, summary.type, data.source, data.endTime);
            }
        }

        for (SampleSeries series : (List<SampleSeries>) dataSet.sampleDataSets) {
            for (Sample sample : (List<Sample>) series.samples) {
                ResultSink.mergeEntry(latestTimes, existing, series.dataType, sample.resource, sample.endTime);
            }
        }

        // Series records contribute rangeStart, while intervals and samples contribute endTime.
        for (SeriesRecord seriesRecord : (List<SeriesRecord>) dataSet.seriesDataSets) {
            for (StatisticsRecord record : (List<StatisticsRecord>) seriesRecord.samples) {
                ResultSink.mergeEntry(latestTimes, existing, seriesRecord.dataType, record.metadata, record.rangeStart);
            }
        }

        ((ResultSink) sink).writeBack(session, latestTimes, existing, packageName);
        return dataSet;
    }

    /**
     * Reads one sample by the ItemKey tag, limited unless the caller has full access. It registers
     * and records access for the sample's type and source app, records its end time in the sink,
     * and returns the built data request.
     */
    private final Object executeVariant5(SqlDatabaseSession session) throws IOException, ApplicationInfoException, HealthDataException {
        Object permissionObj = this.secondary;
        DataRepository repository = (DataRepository) this.input;

        Object handler = repository.lifecycle;
        HealthDataAccessHandler queryParam = (HealthDataAccessHandler) handler;
        FragmentPeer3 permission = (FragmentPeer3) permissionObj;

        Optional accessStart = queryParam.hasFullAccess(session, permission)
                ? Optional.empty()
                : Optional.of(ApplicationInfoTable.getHistoricAccessStart(session, permission.getName()));

        Sample sample = DataRepository.readSampleData(session, ((ItemKey) this.primary).tag, accessStart);
        SampleDataType dataType = sample.dataType;
        DataPermissionSet permSet = new DataPermissionSet(dataType);

        ApplicationId requesterId = sample.resource;
        // Registered after the read because the type and source app come only from the sample
        // itself.
        queryParam.registerAccessRequest(session, permission, permSet, requesterId);
        Converters.recordSampleAccess(session, permission.getName(), requesterId, permSet, Instant.now());

        Object sink = repository.settings;

        String packageName = permission.getName();
        Instant endTime = sample.endTime;
        ((ResultSink) sink).recordSample(session, packageName, endTime, requesterId, dataType);

        return HealthDataUtils.buildDataRequest(sample);
    }

    /**
     * Like variant 5, but for one interval record found by the input string and restricted to the
     * caller's package. Here primary holds the caller and secondary the repository, as the String
     * constructor stores them.
     */
    private final Object executeVariant6(SqlDatabaseSession session) throws IOException, ApplicationInfoException, HealthDataException {
        Object permissionObj = this.primary;
        DataRepository repository = (DataRepository) this.secondary;
        Object handler = repository.lifecycle;
        HealthDataAccessHandler queryParam = (HealthDataAccessHandler) handler;
        FragmentPeer3 permission = (FragmentPeer3) permissionObj;
        boolean hasFullAccess = queryParam.hasFullAccess(session, permission);

        Optional packageFilter = Optional.of(permission.getName());
        Optional accessStart;
        if (hasFullAccess) {
            accessStart = Optional.empty();
        } else {
            accessStart = Optional.of(ApplicationInfoTable.getHistoricAccessStart(session, permission.getName()));
        }

        IntervalData intervalData = repository.readIntervalData(session, (String) this.input, packageFilter, accessStart);

        IntervalDataType dataType = intervalData.type;
        DataPermissionSet permSet = new DataPermissionSet(dataType);

        ApplicationId sourceId = intervalData.source;
        queryParam.registerAccessRequest(session, permission, permSet, sourceId);
        Converters.recordSampleAccess(session, permission.getName(), sourceId, permSet, Instant.now());

        Object sink = repository.settings;

        String packageName = permission.getName();
        Instant endTime = intervalData.endTime;
        ((ResultSink) sink).recordSample(session, packageName, endTime, sourceId, dataType);

        return HealthDataUtils.buildRecordRequest(intervalData);
    }

    /**
     * Like variant 5, but for one series record found by the TrackKey tag; its rangeStart is
     * recorded instead of an end time.
     */
    private final Object executeVariant7(SqlDatabaseSession session) throws IOException, ApplicationInfoException, HealthDataException {
        FragmentPeer3 descriptor = (FragmentPeer3) this.secondary;

        DataRepository ctx = (DataRepository) this.input;
        Object handler = ctx.lifecycle;
        HealthDataAccessHandler dataHandler = (HealthDataAccessHandler) handler;

        Optional accessStart = dataHandler.hasFullAccess(session, descriptor)
                ? Optional.empty()
                : Optional.of(ApplicationInfoTable.getHistoricAccessStart(session, descriptor.getName()));

        StatisticsRecord statsRecord = DataRepository.readSeriesData(session, ((TrackKey) this.primary).tag, accessStart);

        SeriesDataType dataType = statsRecord.dataType;
        DataPermissionSet accessRequest = new DataPermissionSet(dataType);

        ApplicationId programId = statsRecord.metadata;
        dataHandler.registerAccessRequest(session, descriptor, accessRequest, programId);
        Converters.recordSampleAccess(session, descriptor.getName(), programId, accessRequest, Instant.now());

        Object sink = ctx.settings;
        String packageName = descriptor.getName();
        Instant rangeStart = statsRecord.rangeStart;

        ((ResultSink) sink).recordSample(session, packageName, rangeStart, programId, dataType);
        return HealthDataUtils.buildSeriesRequest(statsRecord);
    }

    /**
     * Fits variant 6: the caller goes to primary, the repository to secondary and the id string to
     * input.
     */
    public PermissionOperation(DataRepository repository, FragmentPeer3 permission, String input, int variant) {
        this.variant = variant;
        this.secondary = repository;
        this.primary = permission;
        this.input = input;
    }

    /**
     * Fits variant 0: the repository goes to primary, the caller to secondary and the permission
     * set to input.
     */
    public PermissionOperation(DataRepository repository, FragmentPeer3 permission, Set input, int variant) {
        this.variant = variant;
        this.primary = repository;
        this.secondary = permission;
        this.input = input;
    }

    /**
     * Fits variant 1: the migrator, the package name and the data type list.
     */
    public PermissionOperation(HealthDataMigrator migrator, String packageName, ImmutableList dataTypes, int variant) {
        this.variant = variant;
        this.primary = migrator;
        this.input = packageName;
        this.secondary = dataTypes;
    }

    /**
     * Puts the request in primary and the caller in secondary; variant 2 reads primary as a
     * DataTypeListParcelable and input as EventCallbacks.
     */
    public PermissionOperation(Object input, FragmentPeer3 permission, ParcelableBase request, int variant) {
        this.variant = variant;
        this.input = input;
        this.secondary = permission;
        this.primary = request;
    }

    /**
     * Always puts the caller in secondary. Variants 3, 4, 5 and 7 read this layout, with the
     * request or key in primary and the aggregator or repository in input.
     */
    public PermissionOperation(Object input, Object primary, FragmentPeer3 permission, int variant) {
        this.variant = variant;
        this.input = input;
        this.primary = primary;
        this.secondary = permission;
    }

    @Override
    public final Object aggregate(SqlDatabaseSession session) throws IOException, ApplicationInfoException, HealthDataException {
        // Any value outside 0 to 6, including negatives, falls through to variant 7.
        switch (this.variant) {
            case 0:
                return this.executeVariant0(session);
            case 1:
                return this.executeVariant1(session);
            case 2:
                return this.executeVariant2(session);
            case 3:
                return this.executeVariant3(session);
            case 4:
                return this.executeVariant4(session);
            case 5:
                return this.executeVariant5(session);
            case 6:
                return this.executeVariant6(session);
            default:
                return this.executeVariant7(session);
        }
    }
}
