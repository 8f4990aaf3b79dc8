/*
 * Packs ten asynchronous continuation steps into one callable, and an integer given at
 * construction picks which one runs, so callers can hand it to future combinators such as
 * whenAllSucceed(...).callAsync. Each constructor only stores four objects into owner, request,
 * first and second. call() casts them back to the types its branch needs, so the index must be
 * paired with arguments of matching types. Most branches read their input futures with
 * Futures.getDone, which needs those futures to be finished already, and then start further work
 * and return a future for it.
 */
package unnamed;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class AsyncStep implements FutureCallable {
    /**
     * Selects the branch in call(): 0 to 8 pick a numbered case, and any other value falls through
     * to the default storage-write branch.
     */
    private final int caseIndex;
    /**
     * These four slots hold different kinds of value per branch: for index 0, owner is the
     * PriorityReader whose dataStore and executor are used, while for index 6 owner is a future of
     * optional custom timestamps.
     */
    public final Object owner;
    public final Object request;
    public final Object first;
    public final Object second;

    /**
     * The overloads differ only in parameter order and static types, and each stores its arguments
     * by name, so one field can hold a reader, a future or an executor depending on the overload.
     * PriorityReader.read builds index 0 from a reader, a category and two futures.
     */
    public AsyncStep(PriorityReader owner, DataCategory request, FutureResult first, FutureResult second, int i) {
        this.caseIndex = i;
        this.owner = owner;
        this.request = request;
        this.first = first;
        this.second = second;
    }

    public AsyncStep(FluentFuture owner, FutureResult second, MetricsEventBuilder request, Mapper first, int i) {
        this.caseIndex = i;
        this.owner = owner;
        this.second = second;
        this.request = request;
        this.first = first;
    }

    public AsyncStep(Object request, Object second, FutureResult owner, FutureResult first, int i) {
        this.caseIndex = i;
        this.request = request;
        this.second = second;
        this.owner = owner;
        this.first = first;
    }

    /**
     * This all-Object overload accepts any mix, so nothing is checked until call() casts the
     * fields.
     */
    public AsyncStep(Object request, Object owner, Object first, Object second, int i) {
        this.caseIndex = i;
        this.request = request;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public AsyncStep(Object request, FutureResult first, AsyncFunction owner, Executor second, int i) {
        this.caseIndex = i;
        this.request = request;
        this.first = first;
        this.owner = owner;
        this.second = second;
    }

    public AsyncStep(FutureResult first, AsyncDatabase owner, DataCategory request, FutureResult second, int i) {
        this.caseIndex = i;
        this.first = first;
        this.owner = owner;
        this.request = request;
        this.second = second;
    }

    /**
     * A field whose type does not match what the chosen branch expects fails here with
     * ClassCastException, not at construction.
     */
    @Override
    public final FutureResult call() throws Exception {
        switch (this.caseIndex) {
            case 0:
                // first must be done, and its value becomes the list handed to MigrationFunction;
                // second's keyed results are narrowed with FilterPredicate and KindedFunction into
                // the set of data types to load.
                ImmutableList groups = (ImmutableList) Futures.getDone((Future) this.first);
                ImmutableIntSet dataTypes = (ImmutableIntSet) ((KeyedResults) Futures.getDone((Future) this.second)).entries().stream().filter(new FilterPredicate(this.request, 17)).map(new KindedFunction(11)).collect(ImmutableSetCollector.TO_SET);
                PriorityReader reader = (PriorityReader) this.owner;
                // The load runs in the reader's dataStore, and its result is combined with
                // dataTypes and the list on the reader's executor.
                return Futures.transform(reader.dataStore.load(dataTypes), new MigrationFunction(dataTypes, groups, 1), reader.executor);
            case 1:
                KeyedResults results = (KeyedResults) Futures.getDone((Future) this.first);
                ImmutableIntSet extraTypes = (ImmutableIntSet) Futures.getDone((Future) this.second);
                PermissionSetBuilder setBuilder = new PermissionSetBuilder();
                // The result keys and the extra types feed one builder, so the single load below
                // covers every type found in either source.
                setBuilder.addAll(results.keySet());
                setBuilder.addAll(extraTypes);
                ImmutableIntSet build = setBuilder.build();
                Object dataType = this.owner;
                // filteredTypes keeps the result entries accepted by the predicate built from
                // owner; KindedTask receives it along with the full results and the extras, and
                // handles the loaded data on the peer's appInfo executor.
                ImmutableIntSet filteredTypes = (ImmutableIntSet) results.entries().stream().filter(new FilterPredicate(dataType, 11)).map(new KindedFunction(3)).collect(ImmutableSetCollector.TO_SET);
                DeleteDataFragmentPeer deleteDataFragmentPeer = (DeleteDataFragmentPeer) this.request;
                return Futures.transform(((PermissionConfig) deleteDataFragmentPeer.deletionFormatter).load(build), new KindedTask((HealthDataType) dataType, results, filteredTypes, extraTypes, 0), (Executor) deleteDataFragmentPeer.appInfo);
            case 2:
                Object pendingFuture = this.first;
                ImmutableIntSet pendingTypes = (ImmutableIntSet) Futures.getDone((Future) pendingFuture);
                // getClass() throws NullPointerException if the future completed with null, before
                // isEmpty is reached.
                pendingTypes.getClass();
                // With no pending types there is nothing to reorder, so an already completed empty
                // list is returned without touching the database.
                if (pendingTypes.isEmpty()) {
                    int flags = ImmutableList.INIT_FLAG;
                    return Futures.immediateFuture(EmptyList.EMPTY);
                }
                Object existingFuture = this.second;
                Object category = this.request;
                Object database = this.owner;
                HealthDataType priorityType = HealthDataMigrator.toAppPriority((DataCategory) category);
                // Reading the same finished future again yields the same set as pendingTypes.
                ImmutableIntSet pendingAgain = (ImmutableIntSet) Futures.getDone((Future) pendingFuture);
                ImmutableList existing = (ImmutableList) Futures.getDone((Future) existingFuture);
                ImmListBuilder priorityBuilder = new ImmListBuilder();
                priorityBuilder.addAll(existing);
                // Append the pending types that are not yet in the existing order, sorted
                Stream missing = pendingAgain.stream().filter(new FilterPredicate(existing, 19)).sorted();
                int listFlags = ImmutableList.INIT_FLAG;
                // The existing order keeps its positions at the front; for example, existing [3,
                // 1] with pending {5, 1, 2} yields [3, 1, 2, 5].
                priorityBuilder.addAll((ImmutableList) missing.collect(ImmutableSetCollector.TO_LIST));
                // The combined order goes to a DataMigrationTask that the database runs through
                // readRecords, and that future becomes the step's result.
                return ((AsyncDatabase) database).readRecords(new DataMigrationTask(priorityType, priorityBuilder, 2));
            case 3:
                // owner, first and second each hold a future of an Optional, and each value is
                // copied into the completion event only when present, so absent values leave their
                // fields unset.
                Optional map = ((Optional) Futures.getDone((Future) this.owner)).map(new MappingFunction2(13));
                Optional optional = (Optional) Futures.getDone((Future) this.first);
                Optional optional2 = (Optional) Futures.getDone((Future) this.second);
                ProtoBuilder createEventBuilder = MigrationLogger.createEventBuilder(MigrationEventType.MIGRATION_COMPLETE);
                map.ifPresent(new DispatchConsumer(createEventBuilder, 11));
                optional.map(new MappingFunction2(12)).ifPresent(new DispatchConsumer(createEventBuilder, 13));
                optional2.map(new MappingFunction2(12)).ifPresent(new DispatchConsumer(createEventBuilder, 12));
                ((MigrationLogger) this.request).logToLogcat(createEventBuilder);
                return ImmediateFuture.NULL;
            case 4:
                ArrayList arrayList = new ArrayList();
                Object source = this.owner;
                // owner serves both as the key source and as the current per-key results, first
                // holds the previous results, and second maps each key to a future of types.
                Iterator keyIterator = ((KeyedSource) source).keys().iterator();
                while (keyIterator.hasNext()) {
                    Object futuresByKey = this.second;
                    Object previous = this.first;
                    Object peer = this.request;
                    String str = (String) keyIterator.next();
                    ImmutableIntSet currentTypes = ((KeyedResults) source).get(str);
                    ImmutableIntSet previousTypes = ((KeyedResults) previous).get(str);
                    FutureResult keyFuture = (FutureResult) ((Map) futuresByKey).get(str);
                    // Every key from the source must have an entry in the map, or getClass()
                    // throws NullPointerException; that entry's future must also be done.
                    keyFuture.getClass();
                    // Keys whose future yields an empty set are skipped and add nothing to the
                    // list.
                    if (!((ImmutableIntSet) Futures.getDone(keyFuture)).isEmpty()) {
                        // overlapping is true when the previous and current sets share at least
                        // one type; for example, {1, 2} and {2, 3} share 2.
                        boolean overlapping = !Collections.disjoint(previousTypes, currentTypes);
                        DataEntryDetailViewPeer dataEntryDetailViewPeer = (DataEntryDetailViewPeer) peer;
                        // For each kept key, the app is looked up, MultiFunction2 runs on it, and
                        // AppInfoMapper maps the result, both steps on the peer's statusView
                        // executor.
                        arrayList.add(FluentFuture.from(((AppCache) dataEntryDetailViewPeer.roundView).lookup(str)).transformAsync(new MultiFunction2(peer, str, 6), (Executor) dataEntryDetailViewPeer.statusView).transform(new AppInfoMapper(dataEntryDetailViewPeer, str, overlapping), (Executor) dataEntryDetailViewPeer.statusView));
                    }
                }
                // The per-key futures are combined into one list future, and MigrationResultMapper
                // maps that list on the same statusView executor.
                return Futures.allAsList(arrayList).transform(new MigrationResultMapper(16), (Executor) ((DataEntryDetailViewPeer) this.request).statusView);
            case 5:
                RequestContext deletionData = (RequestContext) Futures.getDone((Future) this.owner);
                ReadPermissionResult permissionResult = (ReadPermissionResult) Futures.getDone((Future) this.second);
                ((MetricsEventBuilder) this.request).status = permissionResult.newFormatDeclared ? 2 : 3;
                // The mapper receives the deletion data and the permission result as a pair, and
                // its returned future becomes the step's result.
                return (FutureResult) ((Mapper) this.first).apply(new PermissionedClient(deletionData, permissionResult));
            case 6:
                Map map2 = null;
                // If reading the custom timestamp map fails, the error is logged and map2 stays
                // null, so the record is still published, just without those entries.
                try {
                    map2 = (Map) ((OptionalValue) Futures.getDone((Future) this.owner)).get();
                } catch (Exception e) {
                    LogSupport.logWithCause(LoggerSource.instance.get(), "Failed to get custom timestamps future", "com/google/android/libraries/performance/primes/metrics/startup/StartupMetricRecordingService", "setCustomTimestamps", 'v', "StartupMetricRecordingService.java", e);
                }
                if (map2 != null) {
                    ProtoBuilder protoBuilder = (ProtoBuilder) this.second;
                    // Each timestamp is stored relative to baseTime: for example, baseTime 1000
                    // and an entry value of 1250 give an offset of 250 under the entry's integer
                    // key.
                    long baseTime = ((TimestampLog) protoBuilder.instance).baseTime;
                    for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                        Integer num = (Integer) entry.getKey();
                        long offset = ((Long) entry.getValue()).longValue() - baseTime;
                        // A put happens only after the message is mutable, and a customTimestamps
                        // map that is not mutable is first replaced by its copy.
                        if (!protoBuilder.instance.isMutable()) {
                            protoBuilder.makeMutable();
                        }
                        TimestampLog timestampLog = (TimestampLog) protoBuilder.instance;
                        LongMap customTimestamps = timestampLog.customTimestamps;
                        if (!customTimestamps.mutable) {
                            timestampLog.customTimestamps = customTimestamps.copy();
                        }
                        timestampLog.customTimestamps.put(num.intValue(), offset);
                    }
                }
                Object holder = this.request;
                RecordBuilder recordBuilder = RecordFactory.create();
                ProtoBuilder newBuilder = MetricsEvent.DEFAULT_INSTANCE.newBuilder();
                ProtoBuilder newBuilder2 = SessionInfo.DEFAULT_INSTANCE.newBuilder();
                // The session gets the low 64 bits of a random UUID as its id, and bits 1, 2 and
                // 16 are set alongside the id, kind and timestamps fields.
                long leastSignificantBits = UUID.randomUUID().getLeastSignificantBits();
                if (!newBuilder2.instance.isMutable()) {
                    newBuilder2.makeMutable();
                }
                SessionInfo sessionInfo = (SessionInfo) newBuilder2.instance;
                sessionInfo.bits |= 1;
                sessionInfo.lsb = leastSignificantBits;
                if (!newBuilder2.instance.isMutable()) {
                    newBuilder2.makeMutable();
                }
                SessionInfo sessionInfo2 = (SessionInfo) newBuilder2.instance;
                sessionInfo2.kind = 2;
                sessionInfo2.bits |= 2;
                if (!newBuilder2.instance.isMutable()) {
                    newBuilder2.makeMutable();
                }
                SessionInfo sessionInfo3 = (SessionInfo) newBuilder2.instance;
                // second's builder is built only now, after the custom entries above were added,
                // so the built timestamps include them.
                TimestampLog builtTimestamps = (TimestampLog) ((ProtoBuilder) this.second).build();
                builtTimestamps.getClass();
                sessionInfo3.timestamps = builtTimestamps;
                sessionInfo3.bits |= 16;
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.makeMutable();
                }
                Publisher publisher = ((PublisherHolder) holder).publisher;
                Object customTimestampsFuture = this.first;
                MetricsEvent metricsEvent = (MetricsEvent) newBuilder.instance;
                // The built session is attached to the event, and bit 1024 is set beside that
                // field.
                SessionInfo session = (SessionInfo) newBuilder2.build();
                session.getClass();
                metricsEvent.session = session;
                metricsEvent.bits |= 1024;
                recordBuilder.setEvent((MetricsEvent) newBuilder.build());
                // first must be done, and its optional value supplies the record's timestamps.
                recordBuilder.timestamps = (CustomTimestamps) ((OptionalValue) Futures.getDone((Future) customTimestampsFuture)).get();
                recordBuilder.extra = null;
                recordBuilder.setFlag(true);
                // The built record goes to the holder's publisher, and the publish future is the
                // step's result.
                return publisher.publish(recordBuilder.build());
            case 7:
                Object requestValue = this.request;
                RequestFunction requestFunction = new RequestFunction(requestValue, 0);
                Object executor = this.second;
                Object function = this.owner;
                FutureResult input = (FutureResult) this.first;
                InlineExecutor directExecutor = InlineExecutor.INSTANCE;
                // The first hop runs RequestFunction on the inline executor, and the second hop
                // runs owner's function on the executor held in second.
                FutureResult chain = Futures.transformAsync(input, requestFunction, directExecutor);
                FutureResult chained = Futures.transformAsync(chain, (AsyncFunction) function, (Executor) executor);
                // The last hop wraps a DelegatingTask that holds both intermediate futures with
                // ErrorMapper.wrap and runs inline.
                return Futures.transformAsync(chained, ErrorMapper.wrap(new DelegatingTask(requestValue, (Object) chain, (Object) chained, 2, (byte[]) null)), directExecutor);
            case 8:
                Object secondValue = this.second;
                Object ownerValue = this.owner;
                // This one-hop variant transforms first with a wrapped DelegatingTask built from
                // request, owner and second, run inline.
                return Futures.transformAsync((FutureResult) this.first, ErrorMapper.wrap(new DelegatingTask(this.request, ownerValue, secondValue, 3, (byte[]) null)), InlineExecutor.INSTANCE);
            default:
                Object payloadFuture = this.owner;
                // Either input future may be null, and a null future is treated like a null value.
                Payload payload = payloadFuture != null ? (Payload) Futures.getDone((Future) payloadFuture) : null;
                Object bytesFuture = this.first;
                byte[] bArr = bytesFuture != null ? (byte[]) Futures.getDone((Future) bytesFuture) : null;
                // Without a payload nothing is written, and a completed null future is returned.
                if (payload == null) {
                    return Futures.immediateFuture(null);
                }
                Object key = this.second;
                Object viewHolder = this.request;
                // With a payload but no bytes, only the payload is written under key; with bytes,
                // the Writer step runs after the payload write, on the inline executor.
                if (bArr == null) {
                    return Storage.toFuture(((Storage) ((PackageRegistrar) viewHolder).container).client.write((String) key, payload));
                }
                StorageClient storageClient = ((Storage) ((PackageRegistrar) viewHolder).container).client;
                String str2 = (String) key;
                return Storage.toFuture(storageClient.write(str2, payload).transform(InlineExecutor.INSTANCE, new Writer(storageClient, str2, bArr)));
        }
    }
}
