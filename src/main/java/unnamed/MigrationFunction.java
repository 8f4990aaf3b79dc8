/*
 * Implements Mapper as twenty-one small functions chosen by caseId, cases 0 to 19 plus a default,
 * and each reads the captured context and state values in a role that differs by case. The cases
 * turn an aggregate into card info, order permission lists, build and log migration events, or
 * refresh permission caches. Others wrap a PermissionedClient request in an operation that is
 * submitted to a repository reached through a RequestDispatcher's notifier. Which field holds the
 * dispatcher changes from case to case, so callers must place the values to match, and the second
 * constructor takes them in reverse order. Case 9 chains a deletion future into
 * MigrationStepFunction case 19.
 */
package unnamed;

import com.google.android.apps.healthdata.client.permission.Permission;

import java.time.Instant;
import java.util.Comparator;
import java.util.Collections;
import java.util.Optional;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class MigrationFunction implements Mapper {
    /**
     * Selects the branch of apply; values 0 to 19 pick a case, and any other value runs the
     * default branch, which fetches changes.
     */
    private final int caseId;
    public final Object context;
    public final Object state;

    /**
     * context and state may be of any type the chosen case casts them to; a mismatch shows up only
     * as ClassCastException when apply runs.
     */
    public MigrationFunction(Object context, Object state, int caseId) {
        this.caseId = caseId;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object apply(Object input) {
        int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                // Only the first list element is used; a missing start, end or value returns
                // Optional.empty before any builder is made.
                ImmutableList list = (ImmutableList) input;
                Instant startTime = ((CumulativeAggregate) list.get(0)).startTime;
                Instant endTime = ((CumulativeAggregate) list.get(0)).endTime;
                AggregatedValue value = ((CumulativeAggregate) list.get(0)).dataSource;
                if (startTime == null || endTime == null || value == null) {
                    return Optional.empty();
                }
                AggregationCardInfoBuilder builder = new AggregationCardInfoBuilder();
                builder.startTime = startTime;
                builder.endTime = endTime;
                CumulativeAggregate aggregate = (CumulativeAggregate) list.get(0);
                ExtendedDataType dataType = aggregate.dataType;
                Optional totals = Optional.empty();
                // Totals are computed only for data types in ReadDataManager.readPermissions; for
                // any other type totals stays empty and the case returns Optional.empty.
                if (ReadDataManager.readPermissions.contains(dataType)) {
                    AggregatedValue aggregateValue = aggregate.dataSource;
                    Instant aggregateStart = aggregate.startTime;
                    Instant aggregateEnd = aggregate.endTime;
                    if (aggregateValue != null && aggregateStart != null && aggregateEnd != null
                            && dataType instanceof IntervalDataType) {
                        // the first double or long aggregation of the type decides how the total is formatted
                        Iterator iterator = dataType.getFields().iterator();
                        while (iterator.hasNext()) {
                            Aggregation aggregation = (Aggregation) iterator.next();
                            // The loop stops at the first LabeledRange or RangedField aggregation
                            // even when its value is zero, so a later aggregation of the other
                            // kind is never consulted.
                            if (aggregation instanceof LabeledRange) {
                                // A zero total counts as no data: a sum of 0.0 leaves totals empty
                                // and returns Optional.empty instead of a card that shows zero.
                                if (aggregateValue.getDouble().doubleValue() != 0.0) {
                                    IntervalDataType spec = (IntervalDataType) dataType;
                                    double doubleValue = aggregateValue.getDouble();
                                    if (doubleValue != 0.0) {
                                        // The nonzero total becomes one interval point that spans
                                        // the aggregate's start and end, which the formatter then
                                        // renders.
                                        IntervalDataBuilder pointBuilder = new IntervalDataBuilder(spec);
                                        pointBuilder.setDoubleValue(doubleValue);
                                        pointBuilder.setStartTimeWithoutZone(aggregateStart);
                                        pointBuilder.setEndTimeWithoutZone(aggregateEnd);
                                        IntervalData point = (IntervalData) pointBuilder.build();
                                        FormatterRegistry formatters = ((ReadDataManager) this.context).requestFactory;
                                        IntervalFormatter formatter = formatters.intervalFormatter(spec);
                                        UnitsPreferences prefs = (UnitsPreferences) this.state;
                                        // The title comes from formatIntervalValue and the
                                        // subtitle from formatInterval, both from the same type's
                                        // formatter and both using the units preferences held in
                                        // state.
                                        String title = formatter.formatIntervalValue(point, prefs);
                                        String subtitle = formatters.intervalFormatter(spec).formatInterval(point, prefs);
                                        totals = Optional.of(new DataTypeTotalStrings3(title, subtitle));
                                    }
                                }
                                break;
                            }
                            if (aggregation instanceof RangedField) {
                                // Same path as the double branch but for whole-number totals; a
                                // long sum of 0 likewise yields no card.
                                if (aggregateValue.getLong().longValue() != 0L) {
                                    IntervalDataType spec = (IntervalDataType) dataType;
                                    long longValue = aggregateValue.getLong();
                                    if (longValue != 0L) {
                                        IntervalDataBuilder pointBuilder = new IntervalDataBuilder(spec);
                                        pointBuilder.setLongValue(longValue);
                                        pointBuilder.setStartTimeWithoutZone(aggregateStart);
                                        pointBuilder.setEndTimeWithoutZone(aggregateEnd);
                                        IntervalData point = (IntervalData) pointBuilder.build();
                                        FormatterRegistry formatters = ((ReadDataManager) this.context).requestFactory;
                                        IntervalFormatter formatter = formatters.intervalFormatter(spec);
                                        UnitsPreferences prefs = (UnitsPreferences) this.state;
                                        String title = formatter.formatIntervalValue(point, prefs);
                                        String subtitle = formatters.intervalFormatter(spec).formatInterval(point, prefs);
                                        totals = Optional.of(new DataTypeTotalStrings3(title, subtitle));
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                if (!totals.isPresent()) {
                    return Optional.empty();
                }
                builder.totals = totals.get();
                // The group is derived from the aggregate's data type only after totals exist, so
                // cards without totals never reach this step.
                builder.setGroup(PermissionGroupMapper.groupOf(aggregate.dataType));
                return Optional.of(builder.build());
            }
            case 1: {
                ImmutableMap map = (ImmutableMap) input;
                ImmListBuilder list = new ImmListBuilder();
                Object selectedReadTypes = this.state;
                Object readPermissions = this.context;
                // The result holds two runs, both mapped through the input map: first the state
                // entries that pass a predicate built on context, in their original order, then
                // the context entries that pass a predicate built on state, sorted by the key
                // KindedFunction produces.
                list.addAll((Iterable) ((Collection) selectedReadTypes).stream()
                        .filter(new FilterPredicate(readPermissions, 18))
                        .map(new CaseFunction(map, 20))
                        .collect(ImmutableSetCollector.TO_LIST));
                list.addAll((Iterable) ((Collection) readPermissions).stream()
                        .filter(new FilterPredicate(selectedReadTypes, 15))
                        .map(new CaseFunction(map, 19))
                        .sorted(Comparator.comparing(new KindedFunction(10)))
                        .collect(ImmutableSetCollector.TO_LIST));
                return list.build();
            }
            case 2: {
                Optional optional = (Optional) input;
                ProtoBuilder event = MigrationLogger.createEventBuilder(MigrationEventType.HANDLER_START);
                // copyOnWrite runs only when the current instance is not mutable, so fields are
                // never written into an immutable instance; every case here does this before
                // assigning fields.
                if (!event.instance.isMutable()) {
                    event.copyOnWrite();
                }
                Object manufacturer = this.context;
                Object device = this.state;
                DeviceInfo2 info = (DeviceInfo2) event.instance;
                DeviceInfo2 defaultInstance = DeviceInfo2.DEFAULT_INSTANCE;
                // Bit 128 of flags is set together with manufacturer, the same way each case in
                // this class pairs a flags bit with the field it writes.
                info.flags = 128 | info.flags;
                info.manufacturer = (String) manufacturer;
                // DispatchConsumer receives the mapped value with the event only when the optional
                // holds one; an empty optional still logs the event.
                optional.map(new MappingFunction2(12)).ifPresent(new DispatchConsumer(event, 13));
                ((MigrationLogger) device).logToLogcat(event);
                // Returns null, so the stage passes no value onward.
                return null;
            }
            case 3: {
                Void v = (Void) input;
                ProtoBuilder event = MigrationLogger.createEventBuilder(MigrationEventType.MIGRATION_START);
                Object uptime = this.context;
                // Without an uptime in context, the event is logged with neither bit 8 nor uptime
                // set.
                if (uptime != null) {
                    long uptimeMillis = Converters.toLong((Long) uptime);
                    if (!event.instance.isMutable()) {
                        event.copyOnWrite();
                    }
                    DeviceInfo2 info = (DeviceInfo2) event.instance;
                    DeviceInfo2 defaultInstance = DeviceInfo2.DEFAULT_INSTANCE;
                    info.flags = 8 | info.flags;
                    info.uptime = uptimeMillis;
                }
                ((MigrationLogger) this.state).logToLogcat(event);
                return null;
            }
            case 4: {
                Void v = (Void) input;
                Object selection = this.context;
                int size = ((ImmutableIntSet) selection).size();
                // An empty selection is returned as is and no event is sent.
                if (size == 0) {
                    return selection;
                }
                ProtoBuilder eventBuilder = MigrationEvent.DEFAULT_INSTANCE.newBuilder();
                ProtoBuilder detailsBuilder = CounterState.DEFAULT_INSTANCE.newBuilder();
                if (!detailsBuilder.instance.isMutable()) {
                    detailsBuilder.copyOnWrite();
                }
                CounterState details = (CounterState) detailsBuilder.instance;
                details.flags |= 1;
                // For a selection of three values, count becomes 3 and flag bit 1 is set.
                details.count = size;
                if (!eventBuilder.instance.isMutable()) {
                    eventBuilder.copyOnWrite();
                }
                Object peer = this.state;
                MigrationEvent event = (MigrationEvent) eventBuilder.instance;
                CounterState builtDetails = (CounterState) detailsBuilder.build();
                // getClass() fails with NullPointerException if build returned null, before the
                // details are attached to the event.
                builtDetails.getClass();
                event.countDetails = builtDetails;
                event.flags |= 0x200;
                MigrationEvent builtEvent = (MigrationEvent) eventBuilder.build();
                ((DataSyncManager) ((DataEntryDetailViewPeer) peer).mapView).send(builtEvent);
                // The selection is returned unchanged, so sending the event is a side step in a
                // chain.
                return selection;
            }
            case 5: {
                Map counts = Collections.unmodifiableMap(((PermissionCountsMessage) input).counts);
                Iterator iterator = ((ImmutableCollection) this.state).iterator();
                // Starts at Integer.MAX_VALUE, which is also the result when state holds no
                // permissions.
                int min = Integer.MAX_VALUE;
                while (iterator.hasNext()) {
                    Object packageName = this.context;
                    Permission permission = (Permission) iterator.next();
                    Object key = PermissionKeys.keyFor((String) packageName, permission);
                    // A permission with no entry for this package counts as 0, so counts of 4 and
                    // 2 plus one missing key give a minimum of 0, not 2.
                    int count = ((Integer) counts.getOrDefault(key, Integer.valueOf(0))).intValue();
                    min = Math.min(min, count);
                }
                return min;
            }
            case 6: {
                ImmutableList list = (ImmutableList) input;
                // getClass() here only forces a NullPointerException on a null list.
                list.getClass();
                // Granted read types come from the list entries that pass PermissionFilter,
                // collected into a set before filtering.
                ImmutableIntSet readTypes = PermissionStateManager.filterGrantedReadDataTypes(
                        (ImmutableIntSet) list.stream().filter(new PermissionFilter(20))
                                .collect(ImmutableSetCollector.TO_SET));
                PermissionStateManager manager = (PermissionStateManager) this.state;
                manager.grantedReadDataTypePermissionsCache = readTypes;
                // The declared set starts as a copy of context, so whatever the consumer does to
                // the set leaves context untouched.
                HashSet set = new HashSet((Collection) this.context);
                list.forEach(new SwitchConsumer(set, 1));
                manager.declaredPermissionsCache = ImmutableIntSet.copyOf(set);
                // Must run after declaredPermissionsCache is assigned, because the additional set
                // is filtered from it.
                manager.declaredAdditionalPermissionsCache =
                        PermissionStateManager.filterDeclaredPermissions(manager.declaredPermissionsCache);
                return manager.declaredPermissionsCache;
            }
            case 7: {
                // Reads the dispatcher from state and the tag from context, the reverse of cases 8
                // and 12 to 18; swapping them at construction fails with ClassCastException.
                DataRepository aggregator = ((RequestDispatcher) this.state).notifier.changeRepository;
                PermissionedClient request = (PermissionedClient) input;
                String tag = (String) this.context;
                return aggregator.deleteRecordsByUid(request, tag);
            }
            case 8: {
                DataRepository client = ((RequestDispatcher) this.context).notifier.changeRepository;
                PermissionedClient request = (PermissionedClient) input;
                Object permission = this.state;
                // The trailing integer differs by case: 7 here, 3 in case 12 and 2 in case 13.
                PermissionOperation operation = new PermissionOperation(client, request, (ParcelableBase) permission, 7);
                return ((AsyncDatabase) client.dataAccess).submit(operation);
            }
            case 9: {
                DataRepository writer = ((RequestDispatcher) this.state).notifier.dataRepository;
                PermissionedClient request = (PermissionedClient) input;
                Object permissionGroups = this.context;
                // The deletion future is mapped through MigrationStepFunction case 19, wrapped by
                // ErrorMapper, with the same permission groups that chose the records, and the
                // transform runs on writer.lifecycle as executor.
                return Futures.transform(
                        writer.deleteRecords(request, PermissionGroupMapper.toPermissionGroups((Iterable) permissionGroups)),
                        ErrorMapper.wrap(new MigrationStepFunction(permissionGroups, 19)),
                        (Executor) writer.lifecycle);
            }
            case 10: {
                Object builder = this.state;
                String token = (String) input;
                ((MetricsEventBuilder) builder).state = 7;
                Object requestContext = this.context;
                // Returns a new RequestContext copied from context, with only the permission token
                // replaced.
                RequestContextBuilder newContext = new RequestContextBuilder((RequestContext) requestContext);
                newContext.permissionToken = token;
                return newContext.build();
            }
            case 11: {
                DataRepository aggregator = ((RequestDispatcher) this.state).notifier.dataRepository;
                PermissionedClient request = (PermissionedClient) input;
                // When the feature checker reports the APK disabled, no deletion runs and an
                // already completed future of EmptyList.EMPTY is returned.
                if (((MigrationFeatureChecker) aggregator.helper).isApkDisabled()) {
                    return Futures.immediateFuture(EmptyList.EMPTY);
                }
                return aggregator.deleteRecords(request, (Set) this.context);
            }
            case 12: {
                PermissionedAggregator aggregator = ((RequestDispatcher) this.context).notifier.aggregator;
                PermissionedClient request = (PermissionedClient) input;
                Object permission = this.state;
                // Argument order differs from cases 8 and 13: here the permission comes before the
                // request.
                PermissionOperation operation = new PermissionOperation(aggregator, permission, request, 3);
                return ((AsyncDatabase) aggregator.client).submit(operation);
            }
            case 13: {
                // Cases 8, 12, 13 and 17 submit through an AsyncDatabase, while cases 14, 16 and
                // 18 submit through a PermissionComponent.
                EventCallbacks aggregator = ((RequestDispatcher) this.context).notifier.eventCallbacks;
                PermissionedClient request = (PermissionedClient) input;
                Object permission = this.state;
                PermissionOperation operation = new PermissionOperation(aggregator, request, (ParcelableBase) permission, 2);
                return ((AsyncDatabase) aggregator.database).submit(operation);
            }
            case 14: {
                DataRepository aggregator = ((RequestDispatcher) this.context).notifier.aggregateRepository;
                PermissionedClient request = (PermissionedClient) input;
                Object permission = this.state;
                // DeletionWithCleanup is given 0 here and 1 in case 16, where the IdPair comes
                // before the request.
                DeletionWithCleanup operation = new DeletionWithCleanup(aggregator, request, (DataTypeSelection) permission, 0);
                return ((PermissionComponent) aggregator.helper).submit(operation);
            }
            case 15: {
                PermissionedClient request = (PermissionedClient) input;
                UpdateRequestBuilder builder = new UpdateRequestBuilder(null);
                UpdateDataRequest batch = (UpdateDataRequest) this.state;
                // values, rows and groups are each mapped with the request and fed into the new
                // builder, so the update has the same three parts as the batch.
                batch.values.stream().map(new SwitchFunction3(request, 15)).forEach(new SwitchConsumer(builder, 17));
                batch.rows.stream().map(new SwitchFunction3(request, 16)).forEach(new SwitchConsumer(builder, 18));
                batch.groups.stream().map(new SwitchFunction3(request, 17)).forEach(new SwitchConsumer(builder, 19));
                UpdateDataRequest update = builder.build();
                DataRecordStore aggregator = ((RequestDispatcher) this.context).notifier.dataRecordStore;
                // The writer receives both the rebuilt update and the original batch.
                DataPointWriter writeOperation = new DataPointWriter(aggregator, update, request, batch);
                return aggregator.component.submit(writeOperation);
            }
            case 16: {
                RationaleViewHolder aggregator = ((RequestDispatcher) this.context).notifier.rationaleView;
                PermissionedClient request = (PermissionedClient) input;
                Object permission = this.state;
                DeletionWithCleanup operation = new DeletionWithCleanup(aggregator, (IdPair) permission, request, 1);
                return ((PermissionComponent) aggregator.titleView).submit(operation);
            }
            case 17: {
                PermissionedAggregator aggregator = ((RequestDispatcher) this.context).notifier.aggregator;
                PermissionedClient request = (PermissionedClient) input;
                Object permission = this.state;
                TimeAggregator operation = new TimeAggregator(aggregator, (MetricsBatch) permission, request);
                return ((AsyncDatabase) aggregator.client).submit(operation);
            }
            case 18: {
                DataRepository aggregator = ((RequestDispatcher) this.context).notifier.readRepository;
                PermissionedClient request = (PermissionedClient) input;
                Object permission = this.state;
                DataSyncWriter operation = new DataSyncWriter(aggregator, request, (UpdateDataRequest) permission);
                return ((PermissionComponent) aggregator.helper).submit(operation);
            }
            case 19: {
                String token = (String) input;
                // State is 4 when Preconditions2.isNullOrEmpty accepts the token and 3 otherwise;
                // the token is copied into the new context either way.
                int state = Preconditions2.isNullOrEmpty(token) ? 4 : 3;
                Object eventBuilder = this.state;
                ((MetricsEventBuilder) eventBuilder).state = state;
                Object requestContext = this.context;
                RequestContextBuilder newContext = new RequestContextBuilder((RequestContext) requestContext);
                newContext.permissionToken = token;
                return newContext.build();
            }
            default: {
                // Any caseId outside 0 to 19 lands here; the dispatcher comes from state and a uid
                // string from context.
                DataRepository aggregator = ((RequestDispatcher) this.state).notifier.sampleRepository;
                PermissionedClient request = (PermissionedClient) input;
                Object uid = this.context;
                ChangesFetcher operation = new ChangesFetcher(aggregator, (String) uid, request);
                return ((AsyncDatabase) aggregator.lifecycle).submit(operation);
            }
        }
    }

    // Same as the main constructor, with the two captured values passed in reverse order.
    public MigrationFunction(Object state, Object context, int caseId, byte[] marker) {
        this.caseId = caseId;
        this.state = state;
        this.context = context;
    }
}
