/*
 * Serves the health data Binder interface: each incoming transaction is unpacked from its Parcel,
 * its protocol-buffer payload is converted into an internal request, and the work is handed to a
 * RequestDispatcher, which later reports back through the callback binder the client supplied.
 * onTransact reads the arguments of each call in a fixed order (RequestInfo, the request payload,
 * then the callback binder) and resolves the callback to a local object or a proxy. It then either
 * handles the call inline or passes it to aggregateData, deleteData or deleteDataRange. Every
 * dispatched call follows one sequence: build a RequestContext, build the request, open a trace
 * scope, pair a MetricsEventBuilder with a result handler, submit, and close the scope whether or
 * not submission throws. The reply Parcel carries only the no-exception marker, plus a version int
 * for transaction 1, so results always travel through the callback.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.health.platform.client.permission.Permission;

import java.time.Duration;
import java.time.Instant;
import java.time.Period;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Server side of IHealthDataService. Each public method and each transaction case validates its
 * arguments, converts proto input into dispatcher requests, and returns once the work has been
 * submitted, not once it has finished. The three fields are the only state shared between calls.
 */
public final class HealthDataServiceStub extends AbstractBinderStub implements IInterface {
    /**
     * Target of every submitted request: its scheduler opens the trace scopes and its submit
     * method runs the task. Dispatching paths read this field, so they need an instance built with
     * the two-argument constructor.
     */
    private RequestDispatcher service;
    /**
     * Read only by transactions 4 and 23. An encryption status other than 1 makes them answer
     * UNSECURED through the callback instead of dispatching.
     */
    private DeviceSecurityChecker deviceSecurity;
    /**
     * Used only to log the "not secured enough" message. Each call injects a log site that names
     * the reporting method, so the two permission transactions can be told apart in the log.
     */
    private ClassLookup logger;

    /**
     * Binds the stub to the interface descriptor through the superclass first, then stores the
     * collaborators. The dispatcher is null-checked, but deviceSecurity is not, so a null checker
     * is only noticed when a permission transaction reaches it.
     */
    public HealthDataServiceStub(RequestDispatcher service, DeviceSecurityChecker deviceSecurity) {
        super("androidx.health.platform.client.service.IHealthDataService");
        // getClass() on a null reference throws NullPointerException, which makes construction
        // fail at once for a missing dispatcher.
        service.getClass();
        this.service = service;
        this.deviceSecurity = deviceSecurity;
        // The lookup is resolved once per instance and reused by both permission transactions.
        this.logger = ClassLookup.forName("com/google/android/apps/healthdata/service/androidx/HealthDataServiceImpl");
    }

    /**
     * Builds and submits either a whole-range aggregation or a time-grouped one, chosen by bits 2
     * and 4 of the config's bitField0. The three getClass() calls throw NullPointerException for
     * null arguments before any work starts, which matters because onTransact passes a null
     * callback when the client sent no binder. The method returns once submit has been called; the
     * callback fires later through TransactionHandler or ResponseConverter.
     */
    public final void aggregateData(RequestInfo requestInfo, ConfigHolder configHolder,
            AggregateCallback callback) {
        requestInfo.getClass();
        configHolder.getClass();
        callback.getClass();
        // Read once here for the branch test; both branches then read fields from it, or from
        // configHolder.config, which is the same object.
        AggregateRequestProto config = configHolder.config;
        // Both bits clear selects the plain aggregation. Example: a bitField0 of 1 gives 1&2 = 0
        // and 1&4 = 0, so this branch runs, while values such as 2, 4 or 6 go to the time-group
        // branch below.
        if ((config.bitField0 & 2) == 0 && (config.bitField0 & 4) == 0) {
            // Wraps the callback with the integer 1; the handler receives the outcome later
            // through the FutureCallbackAdapter2 built at submit time.
            TransactionHandler handler = new TransactionHandler(callback, 1);
            RequestDispatcher service = this.service;
            RequestContext context = Converters.toRequestContext(requestInfo);
            AggregateRequestProto request = configHolder.config;
            // Accumulates the aggregate specs and the time spec; buildSeries below turns it into
            // the request that is submitted.
            RequestBuilder builder = new RequestBuilder(null);
            Iterable filters = request.filters;
            filters.getClass();
            // Filters are converted once, and this same list is passed to every aggregate spec in
            // the loop below, so all metrics of one request share identical filters. An empty
            // filter list still gives a valid, empty list.
            ArrayList destination = new ArrayList<>(CollectionUtils.sizeOf(filters));
            for (DataFilterProto item : (Iterable<DataFilterProto>) filters) {
                item.getClass();
                destination.add(Converters.toDataFilter(item));
            }
            // Each spec names a field and an aggregation kind. The field name is set as a string
            // key on a fresh DataTypeProto builder, and the data key built from it is what the
            // converters receive.
            for (AggregateSpecProto spec : (Iterable<AggregateSpecProto>) request.specs) {
                ProtoBuilder dataType = DataTypeProto.DEFAULT_INSTANCE.newBuilder();
                dataType.getClass();
                String fieldName = spec.fieldName;
                // Rejects a spec with a null field name before the builder is touched, so no
                // half-built key is ever created.
                fieldName.getClass();
                HealthFormatUtils.setStringKey(fieldName, dataType);
                DataTypeProto dataKey = HealthFormatUtils.buildDataKey(dataType);
                // A switch on a String throws NullPointerException if aggregationType is null.
                // Kinds not listed reach default and are skipped, so only recognised kinds add
                // values to the builder.
                switch (spec.aggregationType) {
                    case "duration":
                        // Duration and total convert the key with toIntervalDataType, while count,
                        // avg, max and min use toDataType. Each kind ends up in its own builder
                        // list.
                        builder.addDuration(Converters.durationAggregate(Converters.toIntervalDataType(dataKey), destination));
                        // continue skips the statistical step after the switch. Only avg, max and
                        // min reach that step, through break.
                        continue;
                    case "avg":
                        break;
                    case "max":
                        break;
                    case "min":
                        break;
                    case "count": {
                        DataReadResult value2 = Converters.countAggregate(Converters.toDataType(dataKey), destination);
                        // Count results go to secondValues, separate from the firstValues list
                        // that the avg, max and min results share.
                        builder.secondValues.add(value2);
                        continue;
                    }
                    case "total":
                        builder.addTotal(Converters.totalAggregate(Converters.toIntervalDataType(dataKey), destination));
                        continue;
                    default:
                        continue;
                }
                // avg, max and min share the statistical aggregation
                StatisticalAggregateSpec value3 = Converters.statisticalAggregate(Converters.toDataType(dataKey), destination);
                // The one statistical value serves whichever of avg, max or min was named; the
                // kind itself is not passed to statisticalAggregate.
                builder.firstValues.add(value3);
            }

            // A missing time range falls back to TimeRange.DEFAULT_INSTANCE rather than failing,
            // so the request always gets a timeSpec.
            TimeRange timeRange = request.timeRange;
            if (timeRange == null) {
                timeRange = TimeRange.DEFAULT_INSTANCE;
            }
            timeRange.getClass();
            builder.timeSpec = Converters.toTimeSpec(timeRange);

            // Freezes the builder into the request. Its four item lists feed the metrics event,
            // and its timeSpec supplies the start instant.
            DataFetchRequest source5 = builder.buildSeries();
            // The trace scope opened here must be closed on every path. The catch closes it and
            // rethrows, attaching any failure from close as suppressed so the original error is
            // kept, and the normal path closes it after submit. This repeats the effect of
            // try-with-resources.
            TraceScope scope = service.scheduler.startTrace("HealthDataServiceImpl", "readAggregatedData");
            try {
                // The metrics event takes a code, the context, and the union of the request's four
                // item lists, each flattened through MappingFunction3(20) and gathered with
                // TO_SET.
                MetricsEventBuilder event = new MetricsEventBuilder(service, 8, context,
                        (Collection) Stream.of(new Stream[]{source5.firstItems.stream(),
                                source5.secondItems.stream(),
                                source5.fourthItems.stream(),
                                source5.thirdItems.stream()})
                                .flatMap(new MappingFunction3(20)).collect(ImmutableSetCollector.TO_SET));
                TimeInterval interval3 = source5.timeSpec;
                // The start instant is resolved from the time spec's startTime or
                // startLocalDateTime and passed to IdempotentHelper with the task.
                Instant startTime = RequestDispatcher.resolveInstant(interval3.startTime,
                        interval3.startLocalDateTime);
                MigrationFunction taskFunction = new MigrationFunction(service, source5, 12);

                // IdempotentHelper wraps the MigrationFunction that does the aggregation. submit
                // runs it under the context with the metrics event, and FutureCallbackAdapter2 is
                // given both the event and the handler for the outcome.
                IdempotentHelper task = new IdempotentHelper(service, taskFunction, startTime, event, 2);
                service.submit(context, 2, event, task, new FutureCallbackAdapter2(event, handler));
            } catch (Throwable e) {
                try {
                    scope.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }

                throw e;
            }

            scope.close();
        } else {
            // Time-grouped results go through ResponseConverter rather than TransactionHandler,
            // though both wrap the same callback.
            ResponseConverter handler = new ResponseConverter(callback);
            RequestDispatcher requestDispatcher = this.service;
            RequestContext context = Converters.toRequestContext(requestInfo);
            MetricsBatch timeGroupRequest;
            // Bit 2 is tested first, so when both bits are set the fixed-duration grouping wins
            // and the period string is ignored. Example: bitField0 = 6 gives 6&2 = 2, so this
            // branch runs.
            if ((config.bitField0 & 2) != 0) {
                RequestBuilder requestBuilder = new RequestBuilder();
                // Copies the config's other request fields into the builder. The time spec is
                // assigned afterwards, so it replaces any earlier value.
                Converters.fillRequestBuilder(requestBuilder, config);

                TimeRange timeRange = config.timeRange;
                if (timeRange == null) {
                    timeRange = TimeRange.DEFAULT_INSTANCE;
                }
                timeRange.getClass();
                long durationMillis = config.durationMillis;
                TimeSpecBuilder builder = Converters.toTimeSpecBuilder(timeRange);
                // durationMillis is taken as milliseconds. Example: 3600000 becomes Duration PT1H
                // on the time spec builder.
                builder.setDuration(Duration.ofMillis(durationMillis));
                requestBuilder.timeSpec = (TimeSpec) builder.build();
                timeGroupRequest = requestBuilder.build();
            } else {
                // Given the outer test, bit 4 is set whenever bit 2 is clear at this point; the
                // throw guards that invariant.
                if ((config.bitField0 & 4) == 0) {
                    throw new IllegalArgumentException("Invalid time group request");
                }

                RequestBuilder requestBuilder = new RequestBuilder();
                Converters.fillRequestBuilder(requestBuilder, config);
                TimeRange timeRange = config.timeRange;
                if (timeRange == null) {
                    timeRange = TimeRange.DEFAULT_INSTANCE;
                }
                timeRange.getClass();
                String period = config.period;
                // A null period is rejected here, before parsing.
                period.getClass();
                TimeSpecBuilder builder = Converters.toTimeSpecBuilder(timeRange);
                // Period.parse accepts ISO-8601 date-based text such as P1D or P1M. Text it cannot
                // parse throws DateTimeParseException before any trace or submit happens.
                builder.setPeriod(Period.parse(period));
                requestBuilder.timeSpec = (TimeSpec) builder.build();
                timeGroupRequest = requestBuilder.build();
            }

            // Follows the same close-on-every-path trace pattern as the plain branch, under the
            // readTimeGroupAggregatedData name.
            TraceScope scope = requestDispatcher.scheduler
                    .startTrace("HealthDataServiceImpl", "readTimeGroupAggregatedData");
            try {
                // The metrics event gathers the ids, names, extras and tags of the built request,
                // each mapped through FunctionSwitch(2), into one collection.
                MetricsEventBuilder flattener = new MetricsEventBuilder(requestDispatcher, 9, context,
                        (Collection) Stream.of(new Stream[]{timeGroupRequest.ids.stream(),
                                timeGroupRequest.names.stream(),
                                timeGroupRequest.extras.stream(),
                                timeGroupRequest.tags.stream()})
                                .flatMap(new FunctionSwitch(2)).collect(ImmutableSetCollector.TO_SET));
                TimeSpec timeSpec = timeGroupRequest.spec;
                Instant start = RequestDispatcher.resolveInstant(timeSpec.startTime,
                        timeSpec.startLocalDateTime);
                // Uses task function code 17 rather than the 12 of the plain branch. The start
                // instant again comes from resolveInstant on the request's own spec.
                MigrationFunction taskFunction = new MigrationFunction(requestDispatcher, timeGroupRequest, 17);
                IdempotentHelper task = new IdempotentHelper(requestDispatcher, taskFunction, start, flattener, 2);
                requestDispatcher.submit(context, 2, flattener, task,
                        new FutureCallbackAdapter2(flattener, handler));
            } catch (Throwable e) {
                try {
                    scope.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }

                throw e;
            }

            scope.close();
        }
    }

    /**
     * Collects two lists of data specs into one IdPair and submits a single delete covering all of
     * them. The first list contributes uids through setUid. The second contributes client IDs
     * keyed by data type through the builder's delegate. Both lists may be empty, in which case an
     * empty IdPair is still submitted.
     */
    public final void deleteData(RequestInfo requestInfo, ListsHolder holdersHolder,
            DeleteDataCallback callback) {
        requestInfo.getClass();
        holdersHolder.getClass();
        callback.getClass();

        TransactionHandler handler = new TransactionHandler(callback, 0);
        RequestContext context = Converters.toRequestContext(requestInfo);

        Holder idPairBuilder = new Holder();

        for (DataSpecProto spec : (List<DataSpecProto>) holdersHolder.first) {
            // A spec with no data type uses DataTypeProto.DEFAULT_INSTANCE rather than failing
            // here; what that converts to is decided by Converters.toDataType.
            DataTypeProto dataType = spec.dataType;
            if (dataType == null) {
                dataType = DataTypeProto.DEFAULT_INSTANCE;
            }

            dataType.getClass();
            // Entries from the first list go to setUid without the emptiness check applied to the
            // second list.
            idPairBuilder.setUid(Converters.toDataType(dataType), spec.uid);
        }

        for (DataSpecProto spec : (List<DataSpecProto>) holdersHolder.second) {
            DataTypeProto dataType = spec.dataType;
            if (dataType == null) {
                dataType = DataTypeProto.DEFAULT_INSTANCE;
            }

            dataType.getClass();
            DataTypeDefinition converted = Converters.toDataType(dataType);
            String clientId = spec.uid;
            // Each client ID in the second list is guarded by checkArgument with isNullOrEmpty
            // before it is stored.
            Preconditions2.checkArgument(!Preconditions2.isNullOrEmpty(clientId),
                    "Client ID cannot be null or empty");

            ((KeyedResultsBuilder) idPairBuilder.delegate).put(converted, clientId);
        }

        RequestDispatcher requestDispatcher = this.service;
        // Built from the filled builder; its two maps supply the data types recorded in the
        // metrics event.
        IdPair result = new IdPair(idPairBuilder);

        TraceScope scope = requestDispatcher.scheduler.startTrace("HealthDataServiceImpl", "deleteData");

        try {
            // The metrics event receives the key sets of both maps, concatenated and gathered with
            // TO_SET.
            MetricsEventBuilder flattener = new MetricsEventBuilder(requestDispatcher, 13, context,
                    (Collection) Stream.concat(result.getFirstMap().keySet().stream(),
                            result.getSecondMap().keySet().stream())
                            .collect(ImmutableSetCollector.TO_SET));

            // Unlike the aggregate path, the MigrationFunction is submitted directly, with no
            // IdempotentHelper wrapper and no start instant.
            requestDispatcher.submit(context, 3, flattener, new MigrationFunction(requestDispatcher, result, 16),
                    new FutureCallbackAdapter2(flattener, handler));
        } catch (Throwable e) {
            try {
                scope.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }

            throw e;
        }

        scope.close();
    }

    /**
     * Turns one FilterProto into a DataTypeSelection: the filter's time range becomes the
     * selection's time spec, and each data type proto is converted and added. A single selection
     * is then submitted. An empty dataTypes list still builds and submits a selection.
     */
    public final void deleteDataRange(RequestInfo requestInfo, FilterHolder filterHolder,
            DeleteDataRangeCallback callback) {
        requestInfo.getClass();
        filterHolder.getClass();
        callback.getClass();

        TransactionHandler handler = new TransactionHandler(callback, 2);
        RequestContext context = Converters.toRequestContext(requestInfo);

        DeleteSelectionBuilder builder = new DeleteSelectionBuilder((byte[]) null);

        // filter is dereferenced directly, so it must be present; only its time range has a
        // default-instance fallback.
        FilterProto filter = filterHolder.filter;
        TimeRange timeRange = filter.timeRange;
        if (timeRange == null) {
            timeRange = TimeRange.DEFAULT_INSTANCE;
        }

        timeRange.getClass();

        // Set before the data types are added; build uses both together.
        builder.timeSpec = Converters.toTimeSpec(timeRange);

        Iterable dataTypeProtos = filter.dataTypes;
        // A null dataTypes list is rejected here, before the loop.
        dataTypeProtos.getClass();

        for (DataTypeProto proto : (Iterable<DataTypeProto>) dataTypeProtos) {
            proto.getClass();
            builder.addDataType(Converters.toDataType(proto));
        }

        RequestDispatcher requestDispatcher = this.service;
        DataTypeSelection selection = builder.build();
        TraceScope scope = requestDispatcher.scheduler.startTrace("HealthDataServiceImpl", "deleteDataRange");

        try {
            // The metrics event takes the selection's data type list directly, with no flattening
            // step.
            MetricsEventBuilder flattener = new MetricsEventBuilder(requestDispatcher, 14, context, selection.getDataTypeList());

            requestDispatcher.submit(context, 3, flattener, new MigrationFunction(requestDispatcher, selection, 14),
                    new FutureCallbackAdapter2(flattener, handler));
        } catch (Throwable e) {
            try {
                scope.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }

            throw e;
        }

        scope.close();
    }

    /**
     * Decodes one incoming transaction by its code. Parcel reads are positional, so each case must
     * read its arguments in exactly the order the client wrote them; reading out of order would
     * misparse every later field. Handled codes return true, unknown codes return false.
     */
    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Code 1 is handled apart from the switch and answers with an int after the no-exception
        // marker.
        if (code != 1) {
            switch (code) {
                case 4: {
                    // ParcelHelper.read decodes a parcelable with the given CREATOR. The
                    // permission list that follows is read as a typed array list with
                    // Permission.CREATOR.
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    ArrayList permissions = data.createTypedArrayList(Permission.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    GetGrantedPermissionsCallback callback;
                    if (binder == null) {
                        callback = null;
                    } else {
                        // queryLocalInterface returns the callback object itself when the client
                        // runs in this process; otherwise the raw binder is wrapped in a new proxy
                        // of the callback type. Every case repeats this pattern with its own
                        // descriptor.
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IGetGrantedPermissionsCallback");
                        if (iface instanceof GetGrantedPermissionsCallback) {
                            callback = (GetGrantedPermissionsCallback) iface;
                        } else {
                            callback = new GetGrantedPermissionsCallback(binder);
                        }
                    }

                    // Runs after all reads and before any argument check, so a null argument is
                    // reported only after the whole payload has been consumed.
                    ParcelHelper.finish(data);
                    requestInfo.getClass();
                    permissions.getClass();
                    // A client that sent a null binder leaves callback null, and getClass() then
                    // throws NullPointerException. Every case that checks its callback therefore
                    // requires one.
                    callback.getClass();
                    // Any encryption status other than 1 short-circuits: the message is logged and
                    // UNSECURED is sent straight to the callback, with no trace scope and no
                    // dispatch. The reply still carries no exception because the error travels
                    // through the callback.
                    if (this.deviceSecurity.getEncryptionStatus() != 1) {
                        ((LogApi) this.logger.getLogger().withInjectedLogSite(
                                "com/google/android/apps/healthdata/service/androidx/HealthDataServiceImpl",
                                "getGrantedPermissions", 100, "HealthDataServiceImpl.kt"))
                                .log("Device is not secured enough to use");
                        callback.onResult(ErrorStatuses.UNSECURED);
                    } else {
                        TransactionHandler handler = new TransactionHandler(callback, 6);
                        RequestDispatcher dispatcher = this.service;
                        RequestContext context = Converters.toRequestContext(requestInfo);
                        // The Parcel's permissions are converted to the dispatcher's list form
                        // before the trace opens. The metrics event here carries only the code and
                        // context, with no item collection.
                        List permissionList = Converters.toPermissionList(permissions);
                        TraceScope scope = dispatcher.scheduler.startTrace("HealthDataServiceImpl",
                                "getGrantedPermissions");
                        try {
                            MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 2, context);
                            dispatcher.submit(context, 2, flattener,
                                    new MigrationFunction(dispatcher, permissionList, 9, null),
                                    new FutureCallbackAdapter2(flattener, handler));
                        } catch (Throwable e) {
                            try {
                                scope.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }

                            throw e;
                        }

                        scope.close();
                    }

                    // Written after both outcomes of the security check; results reach the client
                    // only through the callback.
                    reply.writeNoException();
                    break;
                }
                case 9: {
                    // Revocation carries no payload beyond RequestInfo; the callback binder
                    // follows directly.
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    RevokeAllPermissionsCallback callback = null;
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IRevokeAllPermissionsCallback");
                        if (iface instanceof RevokeAllPermissionsCallback) {
                            callback = (RevokeAllPermissionsCallback) iface;
                        } else {
                            callback = new RevokeAllPermissionsCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    requestInfo.getClass();
                    callback.getClass();
                    TransactionHandler handler = new TransactionHandler(callback, 12);
                    RequestDispatcher dispatcher = this.service;
                    RequestContext context = Converters.toRequestContext(requestInfo);
                    TraceScope scope = dispatcher.scheduler.startTrace("HealthDataServiceImpl",
                            "revokeAllPermissions");
                    try {
                        MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 22, context);
                        ComponentBundle notifier = dispatcher.notifier;
                        // The work is a DispatchingFunction over the dispatcher's notifier rather
                        // than a MigrationFunction, and this is the only case that passes 1 as the
                        // second submit argument.
                        dispatcher.submit(context, 1, flattener, new DispatchingFunction(notifier, 5),
                                new FutureCallbackAdapter2(flattener, handler));
                    } catch (Throwable e) {
                        try {
                            scope.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }

                        throw e;
                    }

                    scope.close();
                    reply.writeNoException();
                    break;
                }
                case 10: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    // The insert payload follows RequestInfo and must be read before the callback
                    // binder.
                    InsertDataRequest request = (InsertDataRequest) ParcelHelper.read(data, InsertDataRequest.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    InsertDataCallback callback;
                    if (binder == null) {
                        callback = null;
                    } else {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IInsertDataCallback");
                        if (iface instanceof InsertDataCallback) {
                            callback = (InsertDataCallback) iface;
                        } else {
                            callback = new InsertDataCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    requestInfo.getClass();
                    request.getClass();
                    callback.getClass();
                    // CallbackConsumer2 gets the original request as well as the callback, unlike
                    // the TransactionHandler used by most cases, so the result consumer can refer
                    // back to what was inserted.
                    CallbackConsumer2 consumer = new CallbackConsumer2(callback, request, 2);
                    RequestContext context = Converters.toRequestContext(requestInfo);
                    UpdateRequestBuilder batchBuilder = new UpdateRequestBuilder(null);
                    // Each point is converted and sorted into the batch by its runtime type,
                    // tested in the order Sample, IntervalData, StatisticsRecord. A record that is
                    // an instance of several takes the first match, and a record matching none is
                    // not added.
                    for (DataPointProto point : (List<DataPointProto>) request.dataPoints) {
                        IntervalDataRecord record = Converters.toDataPoint(point);
                        if (record instanceof Sample) {
                            batchBuilder.addSample((Sample) record);
                            continue;
                        }
                        if (record instanceof IntervalData) {
                            batchBuilder.addIntervalData((IntervalData) record);
                            continue;
                        }
                        if (record instanceof StatisticsRecord) {
                            batchBuilder.addStatisticsRecord((StatisticsRecord) record);
                        }
                    }

                    RequestDispatcher dispatcher = this.service;
                    // Turns the sorted records into one request. Its values, rows and groups lists
                    // feed the metrics collection through FunctionSwitch(1).
                    UpdateDataRequest batch = batchBuilder.buildInsertBatch();
                    TraceScope scope = dispatcher.scheduler.startTrace(
                            "HealthDataServiceImpl", "insertData");
                    try {
                        Collection collection = (Collection) Stream.of(new Stream[]{batch.values.stream(),
                                batch.rows.stream(), batch.groups.stream()})
                                .flatMap(new FunctionSwitch(1)).collect(ImmutableSetCollector.TO_SET);
                        MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 11, context, collection);
                        // Insert, update and both delete paths pass 3 as the second submit
                        // argument, while the read-style cases pass 2.
                        dispatcher.submit(context, 3, flattener, new MigrationFunction(dispatcher, batch, 15),
                                new FutureCallbackAdapter2(flattener, consumer));
                    } catch (Throwable e) {
                        try {
                            scope.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }

                        throw e;
                    }

                    scope.close();
                    reply.writeNoException();
                    break;
                }

                // delete data
                case 11: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    ListsHolder holdersHolder = (ListsHolder) ParcelHelper.read(data, ListsHolder.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    DeleteDataCallback callback = null;
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("androidx.health.platform.client.service.IDeleteDataCallback");
                        if (iface instanceof DeleteDataCallback) {
                            callback = (DeleteDataCallback) iface;
                        } else {
                            callback = new DeleteDataCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    // Argument and callback checks for this transaction run inside deleteData,
                    // after the Parcel has been finished.
                    this.deleteData(requestInfo, holdersHolder, callback);
                    reply.writeNoException();
                    break;
                }
                case 12: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    ReadDataRequest request = (ReadDataRequest) ParcelHelper.read(data, ReadDataRequest.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    ReadDataCallback callback;
                    if (binder == null) {
                        callback = null;
                    } else {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IReadDataCallback");
                        if (iface instanceof ReadDataCallback) {
                            callback = (ReadDataCallback) iface;
                        } else {
                            callback = new ReadDataCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    requestInfo.getClass();
                    request.getClass();
                    callback.getClass();
                    ReadDataRequestProto readSpec = request.readSpec;
                    DataSpecProto spec = readSpec.dataSpec;
                    // Reads by data type when one is set, otherwise by source
                    if (((spec == null ? DataSpecProto.DEFAULT_INSTANCE : spec).bitField0 & 1) != 0) {
                        // The typed branch chooses one of three key builders by the class of the
                        // converted type. Each branch rebuilds the data type proto from the spec,
                        // falling back to default instances for a missing spec or type.
                        ReadDataRequestProto typedSpec = request.readSpec;
                        DataSpecProto typedDataSpec = typedSpec.dataSpec;
                        DataTypeProto typeProto = (typedDataSpec == null ? DataSpecProto.DEFAULT_INSTANCE : typedDataSpec).dataType;
                        if (typeProto == null) {
                            typeProto = DataTypeProto.DEFAULT_INSTANCE;
                        }

                        typeProto.getClass();
                        DataTypeDefinition dataType = Converters.toDataType(typeProto);
                        // IntervalDataType is tested first, then SampleDataType, then
                        // SeriesDataType; a type that is an instance of several takes the first
                        // matching branch.
                        if (dataType instanceof IntervalDataType) {
                            TransactionHandler handler = new TransactionHandler(callback, 8);
                            RequestDispatcher dispatcher = this.service;
                            RequestContext context = Converters.toRequestContext(requestInfo);
                            DataSpecProto intervalSpec = typedSpec.dataSpec;
                            DataTypeProto intervalTypeProto = (intervalSpec == null ? DataSpecProto.DEFAULT_INSTANCE : intervalSpec).dataType;
                            if (intervalTypeProto == null) {
                                intervalTypeProto = DataTypeProto.DEFAULT_INSTANCE;
                            }

                            intervalTypeProto.getClass();
                            IntervalDataType intervalType = Converters.toIntervalDataType(intervalTypeProto);
                            DataBuilder2 keyBuilder = new DataBuilderImpl();
                            keyBuilder.dataType = intervalType;
                            DataSpecProto uidSpec = typedSpec.dataSpec;
                            // The key pairs the interval type with the spec's uid. Its key field
                            // later supplies the single type placed in the DataPermissionSet for
                            // metrics.
                            keyBuilder.setUid((uidSpec == null ? DataSpecProto.DEFAULT_INSTANCE : uidSpec).uid);
                            AssetKey intervalKey = (AssetKey) keyBuilder.build();
                            TraceScope scope = dispatcher.scheduler.startTrace(
                                    "HealthDataServiceImpl", "readIntervalData");
                            try {
                                IntervalDataType keyType = intervalKey.key;
                                DataPermissionSet permissionSet = new DataPermissionSet(keyType);
                                MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 5, context, permissionSet);
                                // The interval read runs as TaskFunction code 0, with the handler
                                // built around the integer 8. The sample and series branches use
                                // handler codes 9 and 10.
                                dispatcher.submit(context, 2, flattener, new TaskFunction(dispatcher, intervalKey, 0),
                                        new FutureCallbackAdapter2(flattener, handler));
                            } catch (Throwable e) {
                                try {
                                    scope.close();
                                } catch (Throwable closeError) {
                                    e.addSuppressed(closeError);
                                }

                                throw e;
                            }

                            scope.close();
                        } else if (dataType instanceof SampleDataType) {
                            TransactionHandler handler = new TransactionHandler(callback, 9);
                            RequestDispatcher dispatcher = this.service;
                            RequestContext context = Converters.toRequestContext(requestInfo);
                            ReadDataRequestProto sampleSpec = request.readSpec;
                            DataSpecProto sampleDataSpec = sampleSpec.dataSpec;
                            DataTypeProto sampleTypeProto = (sampleDataSpec == null ? DataSpecProto.DEFAULT_INSTANCE : sampleDataSpec).dataType;
                            if (sampleTypeProto == null) {
                                sampleTypeProto = DataTypeProto.DEFAULT_INSTANCE;
                            }

                            sampleTypeProto.getClass();
                            // Sample types are looked up by the proto's name through
                            // SampleDataTypes.forName rather than through Converters.
                            SampleDataType sampleType = SampleDataTypes.forName(sampleTypeProto.name);
                            DataBuilder2 keyBuilder = new AssetKeyFactory();
                            keyBuilder.dataType = sampleType;
                            DataSpecProto uidSpec = sampleSpec.dataSpec;
                            keyBuilder.setUid((uidSpec == null ? DataSpecProto.DEFAULT_INSTANCE : uidSpec).uid);
                            ItemKey itemKey = (ItemKey) keyBuilder.build();
                            TraceScope scope = dispatcher.scheduler.startTrace(
                                    "HealthDataServiceImpl", "readSampleData");
                            try {
                                SampleDataType keyType = itemKey.key;
                                DataPermissionSet permissionSet = new DataPermissionSet(keyType);
                                MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 4, context, permissionSet);
                                // Sample reads run as TaskFunction code 1, with the metrics event
                                // built from the ItemKey's type.
                                dispatcher.submit(context, 2, flattener, new TaskFunction(dispatcher, itemKey, 1),
                                        new FutureCallbackAdapter2(flattener, handler));
                            } catch (Throwable e) {
                                try {
                                    scope.close();
                                } catch (Throwable closeError) {
                                    e.addSuppressed(closeError);
                                }

                                throw e;
                            }

                            scope.close();
                        } else if (dataType instanceof SeriesDataType) {
                            TransactionHandler handler = new TransactionHandler(callback, 10);
                            RequestDispatcher dispatcher = this.service;
                            RequestContext context = Converters.toRequestContext(requestInfo);
                            ReadDataRequestProto seriesSpec = request.readSpec;
                            DataSpecProto seriesDataSpec = seriesSpec.dataSpec;
                            DataTypeProto seriesTypeProto = (seriesDataSpec == null ? DataSpecProto.DEFAULT_INSTANCE : seriesDataSpec).dataType;
                            if (seriesTypeProto == null) {
                                seriesTypeProto = DataTypeProto.DEFAULT_INSTANCE;
                            }

                            seriesTypeProto.getClass();
                            // Series types are looked up by name through SeriesDataTypes.fromName,
                            // mirroring the sample branch.
                            SeriesDataType seriesType = SeriesDataTypes.fromName(seriesTypeProto.name);
                            DataBuilder2 keyBuilder = new ItemKeyFactory();
                            keyBuilder.dataType = seriesType;
                            DataSpecProto uidSpec = seriesSpec.dataSpec;
                            keyBuilder.setUid((uidSpec == null ? DataSpecProto.DEFAULT_INSTANCE : uidSpec).uid);
                            TrackKey trackKey = (TrackKey) keyBuilder.build();
                            TraceScope scope = dispatcher.scheduler.startTrace("HealthDataServiceImpl",
                                    "readSeriesData");
                            try {
                                SeriesDataType keyType = trackKey.key;
                                DataPermissionSet permissionSet = new DataPermissionSet(keyType);
                                MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 6, context, permissionSet);
                                // Series reads go through MigrationFunction code 8 rather than
                                // TaskFunction.
                                dispatcher.submit(context, 2, flattener, new MigrationFunction(dispatcher, trackKey, 8),
                                        new FutureCallbackAdapter2(flattener, handler));
                            } catch (Throwable e) {
                                try {
                                    scope.close();
                                } catch (Throwable closeError) {
                                    e.addSuppressed(closeError);
                                }

                                throw e;
                            }

                            scope.close();
                        }
                    } else {
                        // Without bit 1 the read is by source: only the spec's uid is used, and
                        // the metrics event carries no data types.
                        TransactionHandler handler = new TransactionHandler(callback, 7);
                        RequestDispatcher dispatcher = this.service;
                        RequestContext context = Converters.toRequestContext(requestInfo);
                        DataSpecProto sourceSpec = readSpec.dataSpec;
                        // A missing dataSpec is read through the default instance, so the uid then
                        // comes from DataSpecProto.DEFAULT_INSTANCE.
                        DataSpecProto resolvedSpec = sourceSpec == null ? DataSpecProto.DEFAULT_INSTANCE : sourceSpec;
                        ClickListener2 scheduler = dispatcher.scheduler;
                        String uid = resolvedSpec.uid;
                        TraceScope scope = scheduler.startTrace(
                                "HealthDataServiceImpl", "readSourceIntervalData");
                        try {
                            MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 10, context);
                            dispatcher.submit(context, 2, flattener, new MigrationFunction(dispatcher, uid, 7, null),
                                    new FutureCallbackAdapter2(flattener, handler));
                        } catch (Throwable e) {
                            try {
                                scope.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }

                            throw e;
                        }

                        scope.close();
                    }

                    // Written after whichever branch ran; read results go to the callback.
                    reply.writeNoException();
                    break;
                }
                case 13: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    InsertDataRequest request = (InsertDataRequest) ParcelHelper.read(data, InsertDataRequest.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    UpdateDataCallback callback = null;
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IUpdateDataCallback");
                        if (iface instanceof UpdateDataCallback) {
                            callback = (UpdateDataCallback) iface;
                        } else {
                            callback = new UpdateDataCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    requestInfo.getClass();
                    request.getClass();
                    callback.getClass();
                    // Unlike insert, the outcome goes through a TransactionHandler built with 13,
                    // and the request is not attached to the result consumer.
                    TransactionHandler handler = new TransactionHandler(callback, 13);
                    RequestContext context = Converters.toRequestContext(requestInfo);
                    UpdateRequestBuilder batchBuilder = new UpdateRequestBuilder();
                    // Uses the same type order as insert but the addUpdated methods, so an update
                    // batch is kept separate from an insert batch.
                    for (DataPointProto point : (List<DataPointProto>) request.dataPoints) {
                        IntervalDataRecord record = Converters.toDataPoint(point);
                        if (record instanceof Sample) {
                            batchBuilder.addUpdatedSample((Sample) record);
                            continue;
                        }
                        if (record instanceof IntervalData) {
                            batchBuilder.addUpdatedIntervalData((IntervalData) record);
                            continue;
                        }
                        if (record instanceof StatisticsRecord) {
                            batchBuilder.addUpdatedStatisticsRecord((StatisticsRecord) record);
                        }
                    }

                    RequestDispatcher dispatcher = this.service;
                    // buildUpdateRequest gives the same values, rows and groups lists as the
                    // insert batch. Here they are mapped through MappingFunction3(19) instead of
                    // FunctionSwitch(1).
                    UpdateDataRequest updateRequest = batchBuilder.buildUpdateRequest();
                    TraceScope scope = dispatcher.scheduler.startTrace(
                            "HealthDataServiceImpl", "updateData");
                    try {
                        Collection collection = (Collection) Stream.of(new Stream[]{updateRequest.values.stream(),
                                updateRequest.rows.stream(), updateRequest.groups.stream()})
                                .flatMap(new MappingFunction3(19)).collect(ImmutableSetCollector.TO_SET);
                        MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 12, context, collection);
                        dispatcher.submit(context, 3, flattener, new MigrationFunction(dispatcher, updateRequest, 18),
                                new FutureCallbackAdapter2(flattener, handler));
                    } catch (Throwable e) {
                        try {
                            scope.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }

                        throw e;
                    }

                    scope.close();
                    reply.writeNoException();
                    break;
                }
                case 14: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    FilterHolder filterHolder = (FilterHolder) ParcelHelper.read(data, FilterHolder.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    DeleteDataRangeCallback callback = null;
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IDeleteDataRangeCallback");
                        if (iface instanceof DeleteDataRangeCallback) {
                            callback = (DeleteDataRangeCallback) iface;
                        } else {
                            callback = new DeleteDataRangeCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    // deleteDataRange performs the null checks and builds the selection; any
                    // exception it throws leaves onTransact before writeNoException.
                    this.deleteDataRange(requestInfo, filterHolder, callback);
                    reply.writeNoException();
                    break;
                }
                case 15: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    ConfigHolder configHolder = (ConfigHolder) ParcelHelper.read(data, ConfigHolder.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    AggregateCallback callback = null;
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IAggregateDataCallback");
                        if (iface instanceof AggregateCallback) {
                            callback = (AggregateCallback) iface;
                        } else {
                            callback = new AggregateCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    // aggregateData runs synchronously inside this call and returns after
                    // submitting. A conversion failure such as DateTimeParseException propagates
                    // out before the reply is written.
                    this.aggregateData(requestInfo, configHolder, callback);
                    reply.writeNoException();
                    break;
                }
                case 16: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    ReadDataRangeRequest request = (ReadDataRangeRequest) ParcelHelper.read(data, ReadDataRangeRequest.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    ReadDataRangeCallback callback = null;
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IReadDataRangeCallback");
                        if (iface instanceof ReadDataRangeCallback) {
                            callback = (ReadDataRangeCallback) iface;
                        } else {
                            callback = new ReadDataRangeCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    requestInfo.getClass();
                    request.getClass();
                    callback.getClass();
                    TransactionHandler handler = new TransactionHandler(callback, 11);
                    RequestContext context = Converters.toRequestContext(requestInfo);
                    FetchRequestBuilder fetchBuilder = new FetchRequestBuilder();
                    // range.bitField0 marks which optional fields were sent: 1 time range, 8 start
                    // index, 4 enabled flag, 16 end index and 32 label, as tested below.
                    ProfileSnapshot range = request.range;
                    // Without bit 1 no time spec is assigned here, and fetchBuilder keeps whatever
                    // it was built with.
                    if ((range.bitField0 & 1) != 0) {
                        TimeRange timeRange = range.timeRange;
                        if (timeRange == null) {
                            timeRange = TimeRange.DEFAULT_INSTANCE;
                        }

                        timeRange.getClass();
                        fetchBuilder.timeSpec = Converters.toTimeSpec(timeRange);
                    }

                    DataTypeProto dataTypeProto = range.dataType;
                    if (dataTypeProto == null) {
                        dataTypeProto = DataTypeProto.DEFAULT_INSTANCE;
                    }

                    dataTypeProto.getClass();
                    DataTypeDefinition dataType = Converters.toDataType(dataTypeProto);

                    // The data type decides which bucket builder is used. All three branches apply
                    // the same filters and optional fields, and a type matching none of them adds
                    // no filter to the fetch request.
                    if (dataType instanceof SampleDataType) {
                        SampleDataType sampleDataType = (SampleDataType) dataType;
                        AbstractBucketBuilder bucketBuilder = new BucketBuilder(sampleDataType);
                        Iterable filters = range.filters;
                        filters.getClass();
                        int size = CollectionUtils.sizeOf(filters);
                        Collection collection = new ArrayList<>(size);
                        // Every converted filter is added to the single bucketBuilder, so one
                        // filter object ends up holding them all.
                        for (DataFilterProto dataFilterProto : (Iterable<DataFilterProto>) filters) {
                            dataFilterProto.getClass();
                            bucketBuilder.addFilter(Converters.toDataFilter(dataFilterProto));
                            collection.add(bucketBuilder);
                        }
                        if ((range.bitField0 & 8) != 0) {
                            bucketBuilder.setStartIndex(range.startIndex);
                        }

                        int bitField0 = range.bitField0;
                        if ((bitField0 & 4) != 0) {
                            // The boolean becomes a count of 1 or 2: enabled true sets 1, false
                            // sets 2, and an unset bit 4 leaves count untouched. Example:
                            // bitField0 = 12 with enabled false sets startIndex and count 2 but
                            // leaves the end index and label unset.
                            bucketBuilder.count = range.enabled ? 1 : 2;
                        }

                        if ((bitField0 & 16) != 0) {
                            bucketBuilder.setEndIndex(range.endIndex);
                        }

                        if ((range.bitField0 & 32) != 0) {
                            bucketBuilder.label = range.label;
                        }

                        fetchBuilder.addSampleFilter((Bucket) bucketBuilder.build());
                    } else if (dataType instanceof IntervalDataType) {
                        IntervalDataType intervalDataType = (IntervalDataType) dataType;
                        // Interval types use a SubtypeDataBuilder, but the field handling mirrors
                        // the sample branch step for step.
                        AbstractBucketBuilder orderingFilterBuilder = new SubtypeDataBuilder(intervalDataType);
                        Iterable subtypeFilters = range.filters;
                        subtypeFilters.getClass();
                        int size = CollectionUtils.sizeOf(subtypeFilters);
                        Collection collection = new ArrayList<>(size);
                        for (DataFilterProto dataFilterProto : (Iterable<DataFilterProto>) subtypeFilters) {
                            dataFilterProto.getClass();
                            orderingFilterBuilder.addFilter(Converters.toDataFilter(dataFilterProto));
                            collection.add(orderingFilterBuilder);
                        }

                        if ((range.bitField0 & 8) != 0) {
                            orderingFilterBuilder.setStartIndex(range.startIndex);
                        }

                        int bitField0 = range.bitField0;
                        if ((bitField0 & 4) != 0) {
                            orderingFilterBuilder.count = range.enabled ? 1 : 2;
                        }

                        if ((bitField0 & 16) != 0) {
                            orderingFilterBuilder.setEndIndex(range.endIndex);
                        }

                        if ((range.bitField0 & 32) != 0) {
                            orderingFilterBuilder.label = range.label;
                        }

                        fetchBuilder.addIntervalFilter((SubtypeData) orderingFilterBuilder.build());
                    } else if (dataType instanceof SeriesDataType) {
                        SeriesDataType seriesDataType = (SeriesDataType) dataType;
                        // Series types use a SeriesSummaryBuilder with the same filter and
                        // optional-field handling as the other two branches.
                        AbstractBucketBuilder trackFilterBuilder = new SeriesSummaryBuilder(seriesDataType);
                        Iterable trackFilters = range.filters;
                        trackFilters.getClass();
                        int size = CollectionUtils.sizeOf(trackFilters);
                        Collection collection = new ArrayList<>(size);
                        for (DataFilterProto dataFilterProto : (Iterable<DataFilterProto>) trackFilters) {
                            dataFilterProto.getClass();
                            trackFilterBuilder.addFilter(Converters.toDataFilter(dataFilterProto));
                            collection.add(trackFilterBuilder);
                        }

                        if ((range.bitField0 & 8) != 0) {
                            trackFilterBuilder.setStartIndex(range.startIndex);
                        }

                        int bitField0 = range.bitField0;
                        if ((bitField0 & 4) != 0) {
                            trackFilterBuilder.count = range.enabled ? 1 : 2;
                        }

                        if ((bitField0 & 16) != 0) {
                            trackFilterBuilder.setEndIndex(range.endIndex);
                        }

                        if ((range.bitField0 & 32) != 0) {
                            trackFilterBuilder.label = range.label;
                        }

                        fetchBuilder.addSeriesFilter((SeriesSummary) trackFilterBuilder.build());
                    }

                    RequestDispatcher dispatcher = this.service;
                    FetchRequest fetchRequest = fetchBuilder.build();
                    TraceScope scope = dispatcher.scheduler.startTrace(
                            "HealthDataServiceImpl", "readData");
                    try {
                        // The filters, orderings and groupings of the built request are mapped
                        // through FunctionSwitch(5) into the metrics collection.
                        Collection collection = (Collection) Stream.of(new Stream[]{fetchRequest.filters.stream(),
                                fetchRequest.orderings.stream(), fetchRequest.groupings.stream()})
                                .flatMap(new FunctionSwitch(5)).collect(ImmutableSetCollector.TO_SET);
                        MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 7, context, collection);
                        TimeInterval timeSpec = fetchRequest.timeSpec;
                        Instant start = RequestDispatcher.resolveInstant(timeSpec.startTime, timeSpec.startLocalDateTime);
                        TaskFunction dataFetcher = new TaskFunction(dispatcher, fetchRequest, 3);
                        // As in aggregation, range reads are wrapped in IdempotentHelper with the
                        // resolved start instant, and TaskFunction code 3 performs the fetch.
                        dispatcher.submit(context, 2, flattener, new IdempotentHelper(dispatcher, dataFetcher, start, flattener, 2),
                                new FutureCallbackAdapter2(flattener, handler));
                    } catch (Throwable e) {
                        try {
                            scope.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }

                        throw e;
                    }

                    scope.close();
                    reply.writeNoException();
                    break;
                }
                case 17: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    GroupHolder groupHolder = (GroupHolder) ParcelHelper.read(data, GroupHolder.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    GetChangesTokenCallback callback = null;
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IGetChangesTokenCallback");
                        if (iface instanceof GetChangesTokenCallback) {
                            callback = (GetChangesTokenCallback) iface;
                        } else {
                            callback = new GetChangesTokenCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    requestInfo.getClass();
                    groupHolder.getClass();
                    callback.getClass();

                    TransactionHandler handler = new TransactionHandler(callback, 5);
                    RequestContext context = Converters.toRequestContext(requestInfo);
                    // HashSets drop entries that are equal, so repeated data types or filters in
                    // the group are kept once. The later ImmutableList copies follow the set's
                    // iteration order, not the request order.
                    Set dataTypes = new HashSet<>();
                    Set dataFilters = new HashSet<>();
                    GroupProto group = groupHolder.group;
                    Iterable protoTypes = group.dataTypes;
                    protoTypes.getClass();

                    for (DataTypeProto dataTypeProto : (Iterable<DataTypeProto>) protoTypes) {
                        dataTypeProto.getClass();
                        dataTypes.add(Converters.toDataType(dataTypeProto));
                    }

                    Iterable dataFilterProtos = group.filters;
                    dataFilterProtos.getClass();

                    for (DataFilterProto dataFilterProto : (Iterable<DataFilterProto>) dataFilterProtos) {
                        dataFilterProto.getClass();
                        dataFilters.add(Converters.toDataFilter(dataFilterProto));
                    }

                    RequestDispatcher dispatcher = this.service;
                    // Checked after both sets are filled, so a group that has filters but no data
                    // types still fails this checkArgument.
                    Preconditions2.checkArgument(!dataTypes.isEmpty(), "At least one data type must be set.");

                    ImmutableList dataTypeList = ImmutableList.copyOf(dataTypes);
                    ImmutableList dataFilterList = ImmutableList.copyOf(dataFilters);
                    // Pairs the deduplicated type and filter lists; the dispatcher computes the
                    // token from this object.
                    DataTypeListParcelable tokenRequest = new DataTypeListParcelable(dataTypeList, dataFilterList);

                    TraceScope scope = dispatcher.scheduler.startTrace("HealthDataServiceImpl", "getChangesToken");
                    try {
                        List dataTypeNames = tokenRequest.dataTypes;
                        // The metrics event records the token request's data types.
                        MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 16, context, dataTypeNames);
                        dispatcher.submit(context, 2, flattener, new MigrationFunction(dispatcher, tokenRequest, 13),
                                new FutureCallbackAdapter2(flattener, handler));
                    } catch (Throwable e) {
                        try {
                            scope.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }

                        throw e;
                    }

                    scope.close();
                    reply.writeNoException();
                    break;
                }
                case 18: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    ItemHolder itemHolder = (ItemHolder) ParcelHelper.read(data, ItemHolder.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    GetChangesCallback callback;
                    if (binder == null) {
                        callback = null;
                    } else {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IGetChangesCallback");
                        if (iface instanceof GetChangesCallback) {
                            callback = (GetChangesCallback) iface;
                        } else {
                            callback = new GetChangesCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    requestInfo.getClass();
                    itemHolder.getClass();
                    callback.getClass();
                    TransactionHandler handler = new TransactionHandler(callback, 4);
                    RequestDispatcher dispatcher = this.service;
                    RequestContext context = Converters.toRequestContext(requestInfo);
                    ItemProto item = itemHolder.item;
                    ClickListener2 scheduler = dispatcher.scheduler;
                    // The token string goes to the task unchanged, even when parsing it for
                    // metrics fails.
                    String token = item.token;
                    TraceScope scope = scheduler.startTrace("HealthDataServiceImpl", "getChanges");

                    try {
                        ImmutableList changedTypes;
                        // An unreadable token falls back to an empty type list
                        try {
                            // Parsing the token only yields the data type list for the metrics
                            // event, with each id mapped through FunctionSwitch(6).
                            Stream stream = Converters.toDataTypeInfo(token).dataTypeIds.stream().map(new FunctionSwitch(6));
                            int flags = ImmutableList.INIT_FLAG;
                            changedTypes = (ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST);
                        } catch (Exception e) {
                            int flags = ImmutableList.INIT_FLAG;
                            changedTypes = EmptyList.EMPTY;
                        }

                        MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 17, context, changedTypes);
                        dispatcher.submit(context, 2, flattener, new MigrationFunction(dispatcher, token, 20, null),
                                new FutureCallbackAdapter2(flattener, handler));
                    } catch (Throwable e) {
                        try {
                            scope.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }

                        throw e;
                    }

                    scope.close();
                    reply.writeNoException();
                    break;
                }
                case 19: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    RegisterNotificationsRequest request = (RegisterNotificationsRequest) ParcelHelper.read(data, RegisterNotificationsRequest.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    RegisterNotificationsCallback callback = null;
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IRegisterForDataNotificationsCallback");
                        if (iface instanceof RegisterNotificationsCallback) {
                            callback = (RegisterNotificationsCallback) iface;
                        } else {
                            callback = new RegisterNotificationsCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    requestInfo.getClass();
                    request.getClass();
                    callback.getClass();
                    RequestDispatcher dispatcher = this.service;
                    RequestContext context = Converters.toRequestContext(requestInfo);
                    // The item list supplies a title and the data types to watch. Both go to
                    // FutureCallbackImpl, and the converted types also fill the metrics event.
                    ItemList itemList = request.itemList;
                    String title = itemList.title;
                    Iterable entries = itemList.entries;
                    entries.getClass();
                    int size = CollectionUtils.sizeOf(entries);
                    ArrayList dataTypes = new ArrayList<>(size);
                    for (DataTypeProto dataTypeProto : (Iterable<DataTypeProto>) entries) {
                        dataTypeProto.getClass();
                        dataTypes.add(Converters.toDataType(dataTypeProto));
                    }

                    // The success and error paths each wrap the same callback with their own code,
                    // and CallbackConsumer2 joins them into the one consumer the adapter calls.
                    TaskRunner2 successHandler = new TaskRunner2(callback, 2);
                    SwitchConsumer errorHandler = new SwitchConsumer(callback, 3);
                    TraceScope scope = dispatcher.scheduler.startTrace("HealthDataServiceImpl", "registerForDataNotifications");
                    try {
                        MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 23, context, dataTypes);
                        FutureCallbackImpl task = new FutureCallbackImpl(dispatcher, title, dataTypes, 0);
                        CallbackConsumer2 consumer = new CallbackConsumer2(successHandler, errorHandler, 1);
                        dispatcher.submit(context, 2, flattener, task, new FutureCallbackAdapter2(flattener, consumer));
                    } catch (Throwable e) {
                        try {
                            scope.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }

                        throw e;
                    }

                    scope.close();
                    reply.writeNoException();
                    break;
                }
                case 20: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    UnregisterNotificationsRequest request = (UnregisterNotificationsRequest) ParcelHelper.read(data, UnregisterNotificationsRequest.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    UnregisterNotificationsCallback callback;
                    if (binder == null) {
                        callback = null;
                    } else {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IUnregisterFromDataNotificationsCallback");
                        if (iface instanceof UnregisterNotificationsCallback) {
                            callback = (UnregisterNotificationsCallback) iface;
                        } else {
                            callback = new UnregisterNotificationsCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    requestInfo.getClass();
                    request.getClass();
                    callback.getClass();
                    RequestDispatcher dispatcher = this.service;
                    RequestContext context = Converters.toRequestContext(requestInfo);
                    // Only the title identifies the registration to remove; no data types are read
                    // from the request.
                    String title = request.itemList.title;
                    TaskRunner2 successHandler = new TaskRunner2(callback, 0);
                    SwitchConsumer errorHandler = new SwitchConsumer(callback, 2);
                    TraceScope scope = dispatcher.scheduler.startTrace("HealthDataServiceImpl", "unregisterFromDataNotifications");
                    try {
                        MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 24, context);
                        TaskFunction task = new TaskFunction(dispatcher, title, 2, null);
                        CallbackConsumer2 consumer = new CallbackConsumer2(successHandler, errorHandler, 0);
                        dispatcher.submit(context, 2, flattener, task, new FutureCallbackAdapter2(flattener, consumer));
                    } catch (Throwable e) {
                        try {
                            scope.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }

                        throw e;
                    }

                    scope.close();
                    reply.writeNoException();
                    break;
                }
                case 21: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    UpsertExerciseRouteRequest request = (UpsertExerciseRouteRequest) ParcelHelper.read(data, UpsertExerciseRouteRequest.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    UpsertExerciseRouteCallback callback = null;
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IUpsertExerciseRouteCallback");
                        if (iface instanceof UpsertExerciseRouteCallback) {
                            callback = (UpsertExerciseRouteCallback) iface;
                        } else {
                            callback = new UpsertExerciseRouteCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    // The request is only validated; no route is written
                    requestInfo.getClass();
                    request.getClass();
                    callback.getClass();
                    // The callback binder is resolved and checked but never invoked, so the client
                    // receives only the empty reply.
                    reply.writeNoException();
                    break;
                }
                case 22: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    ReadExerciseRouteRequest request = (ReadExerciseRouteRequest) ParcelHelper.read(data, ReadExerciseRouteRequest.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    ReadExerciseRouteCallback callback = null;
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IReadExerciseRouteCallback");
                        if (iface instanceof ReadExerciseRouteCallback) {
                            callback = (ReadExerciseRouteCallback) iface;
                        } else {
                            callback = new ReadExerciseRouteCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    // The request is only validated; no route is read
                    requestInfo.getClass();
                    request.getClass();
                    callback.getClass();
                    // As with transaction 21, the callback is never invoked and no trace scope is
                    // opened.
                    reply.writeNoException();
                    break;
                }
                case 23: {
                    RequestInfo requestInfo = (RequestInfo) ParcelHelper.read(data, RequestInfo.CREATOR);
                    // Read as a typed list; only each permission's string is used below.
                    Iterable permissions = data.createTypedArrayList(Permission.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    FilterPermissionsCallback callback;
                    if (binder == null) {
                        callback = null;
                    } else {
                        IInterface iface = binder.queryLocalInterface(
                                "androidx.health.platform.client.service.IFilterGrantedPermissionsCallback");

                        if (iface instanceof FilterPermissionsCallback) {
                            callback = (FilterPermissionsCallback) iface;
                        } else {
                            callback = new FilterPermissionsCallback(binder);
                        }
                    }

                    ParcelHelper.finish(data);
                    requestInfo.getClass();
                    permissions.getClass();
                    callback.getClass();
                    // The same security gate as transaction 4, logged under its own method name.
                    if (this.deviceSecurity.getEncryptionStatus() != 1) {
                        ((LogApi) this.logger.getLogger().withInjectedLogSite(
                                "com/google/android/apps/healthdata/service/androidx/HealthDataServiceImpl",
                                "filterGrantedPermissions", 128, "HealthDataServiceImpl.kt"))
                                .log("Device is not secured enough to use");
                        callback.onResult(ErrorStatuses.UNSECURED);
                    } else {
                        TransactionHandler handler = new TransactionHandler(callback, 3);
                        RequestDispatcher dispatcher = this.service;
                        RequestContext context = Converters.toRequestContext(requestInfo);

                        Collection groups = new ArrayList<>();

                        // Each permission string is mapped to a PermissionGroup. Strings with no
                        // group give null and are skipped, so a request of unknown strings submits
                        // with no groups.
                        for (Permission permission : (Iterable<Permission>) permissions) {
                            PermissionGroup group = PermissionGroup.fromPermissionString(permission.proto.permissionString);
                            if (group != null) {
                                groups.add(group);
                            }
                        }

                        // The gathered groups become the set handed to MigrationFunction code 11.
                        Set groupSet = CollectionUtils.toSet(groups);
                        TraceScope scope = dispatcher.scheduler.startTrace("HealthDataServiceImpl", "filterGrantedPermissionsn");
                        try {
                            MetricsEventBuilder flattener = new MetricsEventBuilder(dispatcher, 25, context);
                            dispatcher.submit(context, 2, flattener, new MigrationFunction(dispatcher, groupSet, 11, null),
                                    new FutureCallbackAdapter2(flattener, handler));
                        } catch (Throwable e) {
                            try {
                                scope.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }

                            throw e;
                        }

                        scope.close();
                    }

                    reply.writeNoException();
                    break;
                }
                default: {
                    // Codes other than 1 and the listed ones return false without writing to
                    // reply.
                    return false;
                }
            }
        } else {
            // Transaction 1 reports the interface version
            reply.writeNoException();
            // The int follows the no-exception marker, the order in which the client reads them
            // back.
            reply.writeInt(5);
        }
        return true;
    }

    /**
     * Sets only the descriptor; service, deviceSecurity and logger stay null with this
     * constructor.
     */
    public HealthDataServiceStub() {
        super("androidx.health.platform.client.service.IHealthDataService");
    }
}
