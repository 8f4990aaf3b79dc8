/*
 * Sends the outcome of an operation back to a remote caller, with the path chosen by a callbackId
 * fixed at construction. onResult converts a TypedValue with AggregateUtils.toProtoRequest, then
 * either writes it into a parcel sent with transaction code 2 or hands it to a typed callback.
 * onSuccess turns each id's success value into a protobuf message, then either sends it with code
 * 1 or passes it to the matching callback interface. Several branches cast remote to a specific
 * callback type, so the remote given for an id must implement the interface that id's branches
 * use.
 */
package unnamed;

import android.os.Parcel;

import androidx.health.platform.client.permission.Permission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class TransactionHandler implements ResultCallback2 {
    /**
     * Selects the branch in both onResult and onSuccess. Ids 0 to 12 are listed, and any other
     * value takes the branch shared with id 12.
     */
    private final int callbackId;
    /**
     * Receives every reply. Depending on the id it is also cast to AggregateCallback,
     * GetChangesCallback, FilterPermissionsCallback, GetGrantedPermissionsCallback or
     * ReadDataCallback.
     */
    final Remote remote;

    public TransactionHandler(Remote remote, int callbackId) {
        this.callbackId = callbackId;
        this.remote = remote;
    }

    @Override
    public final void onResult(TypedValue result) {
        // Id 1 and ids 7 to 10 hand the converted request to a typed callback's onResult, and id 4
        // may answer with settings instead. All other ids, unknown ones included, send the request
        // in a parcel with transaction code 2.
        switch (callbackId) {
            case 0: {
                Remote remote = this.remote;
                ProtoParcelableRequest request = AggregateUtils.toProtoRequest(result);
                // The converted request is written into the parcel before transact is called, and
                // every parcel branch below keeps this obtain, write, transact order.
                Parcel parcel = remote.obtainParcel();
                ParcelWriter.write(parcel, request);
                remote.transact(2, parcel);
                break;
            }
            case 1: {
                Remote remote = this.remote;
                // Id 1 delivers to AggregateCallback.onResult instead of a transaction, so remote
                // must implement that interface.
                ProtoParcelableRequest request = AggregateUtils.toProtoRequest(result);
                ((AggregateCallback) remote).onResult(request);
                break;
            }
            case 2: {
                Remote remote = this.remote;
                ProtoParcelableRequest request = AggregateUtils.toProtoRequest(result);
                Parcel parcel = remote.obtainParcel();
                ParcelWriter.write(parcel, request);
                remote.transact(2, parcel);
                break;
            }
            case 3: {
                Remote remote = this.remote;
                ProtoParcelableRequest request = AggregateUtils.toProtoRequest(result);
                Parcel parcel = remote.obtainParcel();
                ParcelWriter.write(parcel, request);
                remote.transact(2, parcel);
                break;
            }
            case 4: {
                int typeId = result.typeId;
                Remote remote = this.remote;
                // For type id 10008, id 4 does not forward the value: it replies through
                // GetChangesCallback with a Settings message built from the default instance. Only
                // other type ids reach the parcel path after this block.
                if (typeId == 10008) {
                    ProtoBuilder builder = Settings.DEFAULT_INSTANCE.newBuilder();
                    // Fields are written straight onto the builder's instance, so the instance is
                    // first made mutable with copyOnWrite when needed. This guard comes before
                    // every direct field write in this class.
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    Settings settings = (Settings) builder.instance;
                    // Value 4 is ORed into limit alongside the retryOnFailure write. OR keeps any
                    // bits already set, and onSuccess id 4 pairs value 1 with verbose and value 2
                    // with locale in the same field, so each written field sets its own bit.
                    settings.limit |= 4;
                    settings.retryOnFailure = true;
                    GeneratedMessageLite message = builder.build();
                    // getClass on the built message is a null check, so a null result throws
                    // NullPointerException here.
                    message.getClass();
                    Settings settings1 = (Settings) message;
                    SettingsResult settingsResult = new SettingsResult(settings1);
                    ((GetChangesCallback) remote).onResult(settingsResult);
                    break;
                }
                ProtoParcelableRequest request = AggregateUtils.toProtoRequest(result);
                Parcel parcel = remote.obtainParcel();
                ParcelWriter.write(parcel, request);
                remote.transact(2, parcel);
                break;
            }
            case 5: {
                Remote remote = this.remote;
                ProtoParcelableRequest request = AggregateUtils.toProtoRequest(result);
                Parcel parcel = remote.obtainParcel();
                ParcelWriter.write(parcel, request);
                remote.transact(2, parcel);
                break;
            }
            case 6: {
                Remote remote = this.remote;
                ProtoParcelableRequest request = AggregateUtils.toProtoRequest(result);
                Parcel parcel = remote.obtainParcel();
                ParcelWriter.write(parcel, request);
                remote.transact(2, parcel);
                break;
            }
            // Ids 7 to 10 all hand the converted request to ReadDataCallback.onResult, the same
            // interface their onSuccess branches use.
            case 7: {
                Remote remote = this.remote;
                ProtoParcelableRequest request = AggregateUtils.toProtoRequest(result);
                ((ReadDataCallback) remote).onResult(request);
                break;
            }
            case 8: {
                Remote remote = this.remote;
                ProtoParcelableRequest request = AggregateUtils.toProtoRequest(result);
                ((ReadDataCallback) remote).onResult(request);
                break;
            }
            case 9: {
                Remote remote = this.remote;
                ProtoParcelableRequest request = AggregateUtils.toProtoRequest(result);
                ((ReadDataCallback) remote).onResult(request);
                break;
            }
            case 10: {
                Remote remote = this.remote;
                ProtoParcelableRequest request = AggregateUtils.toProtoRequest(result);
                ((ReadDataCallback) remote).onResult(request);
                break;
            }
            case 11: {
                Remote remote = this.remote;
                ProtoParcelableRequest request = AggregateUtils.toProtoRequest(result);
                Parcel parcel = remote.obtainParcel();
                ParcelWriter.write(parcel, request);
                remote.transact(2, parcel);
                break;
            }
            case 12: default: {
                Remote remote = this.remote;
                ProtoParcelableRequest request = AggregateUtils.toProtoRequest(result);
                Parcel parcel = remote.obtainParcel();
                ParcelWriter.write(parcel, request);
                remote.transact(2, parcel);
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object successVal) {
        int callbackId = this.callbackId;
        // These results stay null unless a branch's non-null check passes. So for ids 1, 3, 4, 6,
        // 7, 8, 9, 10 and 11, a null success value reaches the callback or the parcel as null.
        ReadResult readResult = null;
        SettingsResult settingsResult = null;
        AggregateResponse chunkListResult = null;
        List permissions = null;
        InsertRequest insertRequest = null;
        switch (callbackId) {
            case 0: {
                Void ignored = (Void) successVal;
                Remote remote = this.remote;
                // Ids 0, 2 and 12, plus any unlisted id, take a Void value and reply with code 1
                // on a newly obtained parcel with nothing written into it.
                remote.transact(1, remote.obtainParcel());
                break;
            }
            case 1: {
                StatisticsBundle bundle = (StatisticsBundle) successVal;
                // A StatisticsBundle becomes a single Chunk holding every statistical, cumulative,
                // count and duration entry plus the app ids of all of them. That chunk is sent as
                // the only item of a ChunkList.
                if (bundle != null) {
                    Chunk.Builder builder = (Chunk.Builder) Chunk.DEFAULT_INSTANCE.newBuilder();
                    builder.getClass();
                    // The LinkedHashSet drops duplicate app ids and keeps first-seen order:
                    // entries with ids {a, b} and then {b, c} give a, b, c.
                    LinkedHashSet appIds = new LinkedHashSet();
                    Iterable statistical = bundle.statistical;
                    // The getClass calls on lists and entries are null checks: a null anywhere
                    // throws NullPointerException and no reply is sent.
                    statistical.getClass();
                    for (Statistical item : (Iterable<Statistical>) statistical) {
                        item.getClass();
                        AggregateUtils.addStatisticalItem(item, builder);
                        Set itemAppIds = item.getAppIds();
                        itemAppIds.getClass();
                        appIds.addAll(itemAppIds);
                    }
                    Iterable cumulative = bundle.cumulative;
                    cumulative.getClass();
                    for (CumulativeAggregate item : (Iterable<CumulativeAggregate>) cumulative) {
                        item.getClass();
                        AggregateUtils.addCumulativeAggregate(item, builder);
                        Set itemAppIds = item.getAppIds();
                        itemAppIds.getClass();
                        appIds.addAll(itemAppIds);
                    }
                    Iterable counts = bundle.counts;
                    counts.getClass();
                    for (CountAggregate item : (Iterable<CountAggregate>) counts) {
                        item.getClass();
                        AggregateUtils.addCountAggregate(item, builder);
                        Set itemAppIds = item.getAppIds();
                        itemAppIds.getClass();
                        appIds.addAll(itemAppIds);
                    }
                    Iterable durations = bundle.durations;
                    durations.getClass();
                    for (SessionRecord item : (Iterable<SessionRecord>) durations) {
                        item.getClass();
                        AggregateUtils.addSessionRecord(item, builder);
                        Set itemAppIds = item.getAppIds();
                        itemAppIds.getClass();
                        appIds.addAll(itemAppIds);
                    }
                    // The list is presized from the set, and each collected id becomes a proto
                    // application id in set order before one addAll puts them all on the chunk.
                    int size = CollectionUtils.sizeOf(appIds);
                    Collection collection = new ArrayList(size);
                    Iterator iterator = appIds.iterator();
                    while (iterator.hasNext()) {
                        collection.add(AggregateUtils.toProtoApplicationId((ApplicationId) iterator.next()));
                    }
                    builder.addAll(collection);
                    ProtoBuilder chunkBuilder = ChunkList.DEFAULT_INSTANCE.newBuilder();
                    chunkBuilder.getClass();
                    ResultMapper.ensureUnmodifiable(chunkBuilder);
                    // The chunk is built only after its app ids are added, then becomes the single
                    // item of the ChunkList.
                    GeneratedMessageLite message = builder.build();
                    message.getClass();
                    ResultMapper.addItem((Chunk) message, chunkBuilder);
                    ChunkList chunkList = ResultMapper.build(chunkBuilder);
                    // The response goes to AggregateCallback.onSuccess; a null bundle sends null
                    // there instead.
                    chunkListResult = new AggregateResponse(chunkList);
                }
                ((AggregateCallback) this.remote).onSuccess(chunkListResult);
                break;
            }
            case 2: {
                Void ignored = (Void) successVal;
                Remote remote = this.remote;
                remote.transact(1, remote.obtainParcel());
                break;
            }
            case 3: {
                Iterable groups = (List) successVal;
                // Id 3 turns permission groups into Permission wrappers for
                // FilterPermissionsCallback. A first pass drops groups whose toPermissionString
                // returns null, so the second pass sizes its list to the kept strings: three
                // groups with one null string give two Permission objects.
                if (groups != null) {
                    ArrayList permissionStrings = new ArrayList();
                    for (PermissionGroup group : (Iterable<PermissionGroup>) groups) {
                        String permissionString = group.toPermissionString();
                        if (permissionString != null) {
                            permissionStrings.add(permissionString);
                        }
                    }
                    int size = CollectionUtils.sizeOf(permissionStrings);
                    Collection collection = new ArrayList(size);
                    for (String permissionString : (ArrayList<String>) permissionStrings) {
                        ProtoBuilder permissionBuilder = PermissionProto.DEFAULT_INSTANCE.newBuilder();
                        if (!permissionBuilder.instance.isMutable()) {
                            permissionBuilder.copyOnWrite();
                        }
                        PermissionProto permissionProto = (PermissionProto) permissionBuilder.instance;
                        permissionString.getClass();
                        // Value 4 in bitField0 goes with the permissionString write, the same
                        // pairing of a bit with a field used elsewhere.
                        permissionProto.bitField0 |= 4;
                        permissionProto.permissionString = permissionString;
                        GeneratedMessageLite message = permissionBuilder.build();
                        message.getClass();
                        PermissionProto proto = (PermissionProto) message;
                        collection.add(new Permission(proto));
                    }
                    permissions = CollectionUtils.toList(collection);
                }
                ((FilterPermissionsCallback) this.remote).onResult(permissions);
                break;
            }
            case 4: {
                ChangesResponse checker = (ChangesResponse) successVal;
                // Id 4 builds a Settings message. Every DataChange becomes a ChangeProto appended
                // to options, then verbose and locale are copied from the response.
                if (checker != null) {
                    ProtoBuilder settingsBuilder = Settings.DEFAULT_INSTANCE.newBuilder();
                    Object changes = checker.changes;
                    changes.getClass();
                    int size = CollectionUtils.sizeOf((Iterable) changes);
                    Collection collection = new ArrayList(size);
                    for (Iterator iterator = ((Iterable) changes).iterator(); iterator.hasNext(); ) {
                        DataChange change = (DataChange) iterator.next();
                        change.getClass();
                        ProtoBuilder changeBuilder = ChangeProto.DEFAULT_INSTANCE.newBuilder();
                        changeBuilder.getClass();
                        // getKindCode minus one picks the branch. Kind codes 2, 3 and 4 turn
                        // sample, interval or series data into a DataPointProto stored with kind
                        // 1, and kind code 5 stores the delete uid string with kind 2. Any other
                        // code throws UnsupportedOperationException, which ends the whole reply
                        // before anything is sent.
                        switch (change.getKindCode() - 1) {
                            case 1: {
                                DataPointProto point = AggregateUtils.toProtoPoint(change.getSampleData());
                                if (!changeBuilder.instance.isMutable()) {
                                    changeBuilder.copyOnWrite();
                                }
                                ChangeProto changeProto = (ChangeProto) changeBuilder.instance;
                                // value holds either a DataPointProto or a String, and kind
                                // records which one was stored.
                                changeProto.value = point;
                                changeProto.kind = 1;
                                break;
                            }
                            case 2: {
                                DataPointProto point = AggregateUtils.toProtoPoint(change.getIntervalData());
                                if (!changeBuilder.instance.isMutable()) {
                                    changeBuilder.copyOnWrite();
                                }
                                ChangeProto changeProto = (ChangeProto) changeBuilder.instance;
                                changeProto.value = point;
                                changeProto.kind = 1;
                                break;
                            }
                            case 3: {
                                DataPointProto point = AggregateUtils.toProtoPoint(change.getSeriesData());
                                if (!changeBuilder.instance.isMutable()) {
                                    changeBuilder.copyOnWrite();
                                }
                                ChangeProto changeProto = (ChangeProto) changeBuilder.instance;
                                changeProto.value = point;
                                changeProto.kind = 1;
                                break;
                            }
                            case 4: {
                                String deleteUid = change.getDeleteUid();
                                if (!changeBuilder.instance.isMutable()) {
                                    changeBuilder.copyOnWrite();
                                }
                                ChangeProto changeProto = (ChangeProto) changeBuilder.instance;
                                changeProto.kind = 2;
                                changeProto.value = deleteUid;
                                break;
                            }
                            default: {
                                throw new UnsupportedOperationException("Unknown change kind!");
                            }
                        }
                        GeneratedMessageLite changeMessage = changeBuilder.build();
                        changeMessage.getClass();
                        // Converted changes keep the order in which checker.changes yields them.
                        collection.add((ChangeProto) changeMessage);
                    }
                    if (!settingsBuilder.instance.isMutable()) {
                        settingsBuilder.copyOnWrite();
                    }
                    Settings settings = (Settings) settingsBuilder.instance;
                    ProtobufList options = settings.options;
                    // options may be an unmodifiable list, so it is swapped for a mutable copy
                    // before the converted changes are appended.
                    if (!options.isModifiable()) {
                        settings.options = GeneratedMessageLite.mutableCopy(options);
                    }
                    ProtobufList.addAll(collection, settings.options);
                    boolean verbose = checker.verbose;
                    if (!settingsBuilder.instance.isMutable()) {
                        settingsBuilder.copyOnWrite();
                    }
                    GeneratedMessageLite target = settingsBuilder.instance;
                    Settings settings1 = (Settings) target;
                    // Value 1 goes with verbose and value 2 with locale, so together the two
                    // writes add 1 | 2 = 3 to whatever limit already held.
                    settings1.limit |= 1;
                    settings1.verbose = verbose;
                    Object locale = checker.locale;
                    if (!target.isMutable()) {
                        settingsBuilder.copyOnWrite();
                    }
                    Settings settings2 = (Settings) settingsBuilder.instance;
                    // locale must be non-null: getClass throws before the cast and the assignment
                    // otherwise.
                    locale.getClass();
                    settings2.limit |= 2;
                    settings2.locale = (String) locale;
                    GeneratedMessageLite message = settingsBuilder.build();
                    message.getClass();
                    Settings settings3 = (Settings) message;
                    // Either this result or null goes to GetChangesCallback.onResult, the same
                    // callback that id 4 uses in onResult for type id 10008.
                    settingsResult = new SettingsResult(settings3);
                }
                ((GetChangesCallback) this.remote).onResult(settingsResult);
                break;
            }
            case 5: {
                String name = (String) successVal;
                ProtoBuilder builder = ExpiringValue.DEFAULT_INSTANCE.newBuilder();
                // Id 5 has no null branch: a null name throws NullPointerException here, before
                // any parcel is obtained.
                name.getClass();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                Remote remote = this.remote;
                ExpiringValue proto = (ExpiringValue) builder.instance;
                // The name becomes value with bit 1 set in expiry. It is then wrapped in a
                // DeleteRequest and sent with transaction code 1.
                proto.expiry |= 1;
                proto.value = name;
                GeneratedMessageLite message = builder.build();
                message.getClass();
                ExpiringValue request = (ExpiringValue) message;
                DeleteRequest deleteRequest = new DeleteRequest(request);
                Parcel parcel = remote.obtainParcel();
                ParcelWriter.write(parcel, deleteRequest);
                remote.transact(1, parcel);
                break;
            }
            case 6: {
                List names = (List) successVal;
                // A non-null list of names is converted by AggregateUtils.toProtoList. Otherwise
                // permissions, still null at this point, is passed, so a null input gives the
                // callback a null argument.
                List result = names != null ? CollectionUtils.toList(AggregateUtils.toProtoList(names)) : permissions;
                ((GetGrantedPermissionsCallback) this.remote).onResult(result);
                break;
            }
            case 7: {
                DataPointHolder holder = (DataPointHolder) successVal;
                // Id 7 builds the DataPointProto field by field from the IntervalData: data type,
                // source application, start and end. Each write is paired with its own bit in
                // bitField0 (1, 8, 0x80, 0x100), so after all four the bits 1 + 8 + 128 + 256 =
                // 0x189 are set.
                if (holder != null) {
                    ProtoBuilder insertBuilder = DataPointRecordProto.DEFAULT_INSTANCE.newBuilder();
                    insertBuilder.getClass();
                    ProtoBuilder pointBuilder = DataPointProto.DEFAULT_INSTANCE.newBuilder();
                    pointBuilder.getClass();
                    IntervalData dataPoint = holder.dataPoint;
                    IntervalDataType type = dataPoint.type;
                    type.getClass();
                    DataTypeProto typeProto = AggregateUtils.toProtoDataType(type);
                    if (!pointBuilder.instance.isMutable()) {
                        pointBuilder.copyOnWrite();
                    }
                    DataPointProto point1 = (DataPointProto) pointBuilder.instance;
                    point1.dataType = typeProto;
                    point1.bitField0 |= 1;
                    ApplicationId source = dataPoint.source;
                    source.getClass();
                    DataFilterProto filterProto = AggregateUtils.toProtoApplicationId(source);
                    if (!pointBuilder.instance.isMutable()) {
                        pointBuilder.copyOnWrite();
                    }
                    DataPointProto point2 = (DataPointProto) pointBuilder.instance;
                    point2.applicationId = filterProto;
                    point2.bitField0 |= 8;
                    // Start and end are each converted with toEpochMilli and stored as long
                    // values.
                    long startMillis = dataPoint.startTime.toEpochMilli();
                    if (!pointBuilder.instance.isMutable()) {
                        pointBuilder.copyOnWrite();
                    }
                    DataPointProto point3 = (DataPointProto) pointBuilder.instance;
                    point3.bitField0 |= 0x80;
                    point3.startTimeMillis = startMillis;
                    long endMillis = dataPoint.endTime.toEpochMilli();
                    if (!pointBuilder.instance.isMutable()) {
                        pointBuilder.copyOnWrite();
                    }
                    DataPointProto point4 = (DataPointProto) pointBuilder.instance;
                    point4.bitField0 |= 0x100;
                    point4.endTimeMillis = endMillis;
                    GeneratedMessageLite pointMessage = pointBuilder.build();
                    pointMessage.getClass();
                    DataPointProto pointProto = (DataPointProto) pointMessage;
                    if (!insertBuilder.instance.isMutable()) {
                        insertBuilder.copyOnWrite();
                    }
                    DataPointRecordProto record = (DataPointRecordProto) insertBuilder.instance;
                    record.point = pointProto;
                    record.bitField0 |= 1;
                    // The point is attached as the record's point with bit 1, and the built record
                    // becomes the InsertRequest passed to ReadDataCallback.onSuccess.
                    GeneratedMessageLite recordMessage = insertBuilder.build();
                    recordMessage.getClass();
                    DataPointRecordProto recordProto = (DataPointRecordProto) recordMessage;
                    insertRequest = new InsertRequest(recordProto);
                }
                ((ReadDataCallback) this.remote).onSuccess(insertRequest);
                break;
            }
            case 8: {
                DataPointHolder holder = (DataPointHolder) successVal;
                // Ids 8, 9 and 10 wrap the record the same way as id 7, but let
                // AggregateUtils.toProtoPoint convert the whole value. The value is the holder's
                // data point, the holder's Sample, or the parcelable's StatisticsRecord.
                if (holder != null) {
                    ProtoBuilder insertBuilder = DataPointRecordProto.DEFAULT_INSTANCE.newBuilder();
                    DataPointProto pointProto = AggregateUtils.toProtoPoint(holder.dataPoint);
                    if (!insertBuilder.instance.isMutable()) {
                        insertBuilder.copyOnWrite();
                    }
                    DataPointRecordProto record = (DataPointRecordProto) insertBuilder.instance;
                    record.point = pointProto;
                    record.bitField0 |= 1;
                    GeneratedMessageLite message = insertBuilder.build();
                    message.getClass();
                    DataPointRecordProto recordProto = (DataPointRecordProto) message;
                    insertRequest = new InsertRequest(recordProto);
                }
                ((ReadDataCallback) this.remote).onSuccess(insertRequest);
                break;
            }
            case 9: {
                DataTypeHolder holder = (DataTypeHolder) successVal;
                if (holder != null) {
                    ProtoBuilder insertBuilder = DataPointRecordProto.DEFAULT_INSTANCE.newBuilder();
                    Sample sample = holder.dataType;
                    sample.getClass();
                    DataPointProto pointProto = AggregateUtils.toProtoPoint(sample);
                    if (!insertBuilder.instance.isMutable()) {
                        insertBuilder.copyOnWrite();
                    }
                    DataPointRecordProto record = (DataPointRecordProto) insertBuilder.instance;
                    record.point = pointProto;
                    record.bitField0 |= 1;
                    GeneratedMessageLite message = insertBuilder.build();
                    message.getClass();
                    DataPointRecordProto recordProto = (DataPointRecordProto) message;
                    insertRequest = new InsertRequest(recordProto);
                }
                ((ReadDataCallback) this.remote).onSuccess(insertRequest);
                break;
            }
            case 10: {
                DataChangeParcelable parcelable = (DataChangeParcelable) successVal;
                if (parcelable != null) {
                    ProtoBuilder insertBuilder = DataPointRecordProto.DEFAULT_INSTANCE.newBuilder();
                    StatisticsRecord statisticsRecord = parcelable.data;
                    statisticsRecord.getClass();
                    DataPointProto pointProto = AggregateUtils.toProtoPoint(statisticsRecord);
                    if (!insertBuilder.instance.isMutable()) {
                        insertBuilder.copyOnWrite();
                    }
                    DataPointRecordProto record = (DataPointRecordProto) insertBuilder.instance;
                    record.point = pointProto;
                    record.bitField0 |= 1;
                    GeneratedMessageLite message = insertBuilder.build();
                    message.getClass();
                    DataPointRecordProto recordProto = (DataPointRecordProto) message;
                    insertRequest = new InsertRequest(recordProto);
                }
                ((ReadDataCallback) this.remote).onSuccess(insertRequest);
                break;
            }
            case 11: {
                DataSetGroup group = (DataSetGroup) successVal;
                // Id 11 converts at most one data set: the first sample set if any exist, else the
                // first interval set, else the first series set. With no sample sets and two
                // interval summaries, only the first summary's entries become points and its label
                // becomes the name.
                if (group != null) {
                    ReadRequestProto.Builder readBuilder = (ReadRequestProto.Builder) ReadRequestProto.DEFAULT_INSTANCE.newBuilder();
                    readBuilder.getClass();
                    List sampleDataSets = group.sampleDataSets;
                    if (!sampleDataSets.isEmpty()) {
                        Object first = sampleDataSets.get(0);
                        first.getClass();
                        SampleSeries series = (SampleSeries) first;
                        Iterable samples = series.samples;
                        samples.getClass();
                        for (Sample sample : (Iterable<Sample>) samples) {
                            sample.getClass();
                            readBuilder.addPoint(AggregateUtils.toProtoPoint(sample));
                        }
                        String uid = series.uid;
                        // The uid is optional; when it is null, name and its bit stay unset, and
                        // the interval and series branches treat their labels the same way.
                        if (uid != null) {
                            if (!readBuilder.instance.isMutable()) {
                                readBuilder.copyOnWrite();
                            }
                            ReadRequestProto proto = (ReadRequestProto) readBuilder.instance;
                            // Bit 1 in size marks name as set, and the interval and series
                            // branches write the same pair.
                            proto.size |= 1;
                            proto.name = uid;
                        }
                    } else {
                        List intervalDataSets = group.intervalDataSets;
                        if (!intervalDataSets.isEmpty()) {
                            Object first = intervalDataSets.get(0);
                            first.getClass();
                            IntervalSummary summary = (IntervalSummary) first;
                            Iterable entries = summary.entries;
                            entries.getClass();
                            for (IntervalData item : (Iterable<IntervalData>) entries) {
                                item.getClass();
                                readBuilder.addPoint(AggregateUtils.toProtoPoint(item));
                            }
                            String label = summary.label;
                            if (label != null) {
                                if (!readBuilder.instance.isMutable()) {
                                    readBuilder.copyOnWrite();
                                }
                                ReadRequestProto proto = (ReadRequestProto) readBuilder.instance;
                                proto.size |= 1;
                                proto.name = label;
                            }
                        } else {
                            List seriesDataSets = group.seriesDataSets;
                            if (!seriesDataSets.isEmpty()) {
                                Object first = seriesDataSets.get(0);
                                first.getClass();
                                SeriesRecord seriesRecord = (SeriesRecord) first;
                                Iterable samples = seriesRecord.samples;
                                samples.getClass();
                                for (StatisticsRecord item : (Iterable<StatisticsRecord>) samples) {
                                    item.getClass();
                                    readBuilder.addPoint(AggregateUtils.toProtoPoint(item));
                                }
                                String label = seriesRecord.label;
                                if (label != null) {
                                    if (!readBuilder.instance.isMutable()) {
                                        readBuilder.copyOnWrite();
                                    }
                                    ReadRequestProto proto = (ReadRequestProto) readBuilder.instance;
                                    proto.size |= 1;
                                    proto.name = label;
                                }
                            }
                        }
                    }
                    // When all three lists are empty, the built request has no points and no name.
                    GeneratedMessageLite message = readBuilder.build();
                    message.getClass();
                    ReadRequestProto readProto = (ReadRequestProto) message;
                    readResult = new ReadResult(readProto);
                }
                // readResult is written into the parcel even when it is null, and this branch
                // replies with transaction code 1 in every case.
                Remote remote = this.remote;
                Parcel parcel = remote.obtainParcel();
                ParcelWriter.write(parcel, readResult);
                remote.transact(1, parcel);
                break;
            }
            case 12: default: {
                Void ignored = (Void) successVal;
                Remote remote = this.remote;
                remote.transact(1, remote.obtainParcel());
                break;
            }
        }
    }
}
