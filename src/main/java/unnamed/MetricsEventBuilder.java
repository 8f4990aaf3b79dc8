/*
 * Tracks one API call from construction onward and turns what it collected into protobuf builders
 * for logging. The constructor stamps both the start time and the last event time. Callers then
 * update the public state, status, errorDetail, retryDelay and lastEventTime before building.
 * buildEventProto fills a MigrationStats with the method, the caller, the data types and three
 * elapsed times. buildStatusProto produces an ExampleInput whose attributes describe the call and
 * a given status. Both return builders, not built messages.
 */
package unnamed;

import java.time.Duration;
import java.util.stream.Stream;

import java.util.Collection;
import java.util.Iterator;

public final class MetricsEventBuilder {
    public DeviceMetrics errorDetail;
    public Duration lastEventTime;
    final RequestDispatcher owner;
    public Duration retryDelay;
    /**
     * Starts at 1; buildEventProto writes it minus one and throws NullPointerException if it is 0.
     */
    public int state;
    /**
     * Same rule as state: written minus one, and 0 makes buildEventProto throw.
     */
    public int status;
    private final int apiMethod;
    private final RequestContext clientInfo;
    private final Duration startTime;
    private final ImmutableIntSet dataTypes;

    public MetricsEventBuilder(RequestDispatcher dispatcher, int apiMethod, RequestContext clientInfo) {
        // Delegates with an empty collection, so the built protos list no data types.
        this(dispatcher, apiMethod, clientInfo, EmptyImmutableSet.EMPTY);
    }

    public MetricsEventBuilder(RequestDispatcher dispatcher, int apiMethod, RequestContext clientInfo, Collection collection) {
        this.owner = dispatcher;
        this.state = 1;
        this.status = 1;
        this.startTime = TimeUtils.now();
        this.lastEventTime = TimeUtils.now();
        this.apiMethod = apiMethod;
        this.clientInfo = clientInfo;
        // Each element goes through FunctionSwitch(8) and is gathered by the set collector; both
        // builders later iterate this set.
        this.dataTypes = (ImmutableIntSet) collection.stream().map(new FunctionSwitch(8)).collect(ImmutableSetCollector.TO_SET);
    }

    public final ProtoBuilder buildEventProto() {
        ProtoBuilder builder = MigrationStats.DEFAULT_INSTANCE.createBuilder();
        // Before each field write, the builder copies its instance if it is not mutable, the
        // protobuf-lite copy-on-write step; skipping it would write into a shared immutable
        // message.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        GeneratedMessageLite generatedMessageLite = builder.instance;
        int i = this.apiMethod;
        MigrationStats stats = (MigrationStats) generatedMessageLite;
        // Enums are stored zero-based, so apiMethod 3 becomes 2; the OR on version sets this
        // field's presence bit.
        stats.status = i - 1;
        stats.version |= 1;
        RequestContext context = this.clientInfo;
        if (!generatedMessageLite.isMutable()) {
            builder.copyOnWrite();
        }
        GeneratedMessageLite generatedMessageLite2 = builder.instance;
        boolean inForeground = context.inForeground;
        MigrationStats stats2 = (MigrationStats) generatedMessageLite2;
        stats2.version |= 4;
        stats2.succeeded = inForeground;
        String str = context.callingPackage;
        if (!generatedMessageLite2.isMutable()) {
            builder.copyOnWrite();
        }
        GeneratedMessageLite generatedMessageLite3 = builder.instance;
        // A null calling package fails here with NullPointerException before anything is written.
        str.getClass();
        MigrationStats stats3 = (MigrationStats) generatedMessageLite3;
        stats3.version |= 2;
        stats3.name = str;
        int i2 = context.sdkVersion;
        if (!generatedMessageLite3.isMutable()) {
            builder.copyOnWrite();
        }
        GeneratedMessageLite generatedMessageLite4 = builder.instance;
        MigrationStats stats4 = (MigrationStats) generatedMessageLite4;
        stats4.version |= 8;
        stats4.retries = i2;
        Iterable iterable = this.dataTypes;
        if (!generatedMessageLite4.isMutable()) {
            builder.copyOnWrite();
        }
        MigrationStats stats5 = (MigrationStats) builder.instance;
        IntList intList = stats5.extras;
        // A list the message shares cannot be appended to, so it is replaced by a mutable copy
        // first.
        if (!intList.isModifiable()) {
            stats5.extras = GeneratedMessageLite.mutableCopy(intList);
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // One int per data type, appended in the set's iteration order after any values
            // already present.
            stats5.extras.addInt(((DataType) it.next()).number);
        }
        Duration duration = this.startTime;
        // Total time since construction. For example, if lastEventTime was set 400 ms after start
        // and the build runs at 1000 ms, this is 1000, bytesMoved below is 400 and endTime is 600.
        long millis = TimeUtils.now().minus(duration).toMillis();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        MigrationStats stats6 = (MigrationStats) builder.instance;
        stats6.version |= 64;
        stats6.startTime = millis;
        // Start to last recorded event; it stays 0 if lastEventTime was never moved past its
        // construction value.
        long millis2 = this.lastEventTime.minus(duration).toMillis();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        MigrationStats stats7 = (MigrationStats) builder.instance;
        stats7.version |= 256;
        stats7.bytesMoved = millis2;
        // Time since the last recorded event; it can be negative if a caller set lastEventTime
        // into the future.
        long millis3 = TimeUtils.now().minus(this.lastEventTime).toMillis();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        GeneratedMessageLite generatedMessageLite5 = builder.instance;
        MigrationStats stats8 = (MigrationStats) generatedMessageLite5;
        stats8.version |= 128;
        stats8.endTime = millis3;
        int i3 = this.state;
        if (!generatedMessageLite5.isMutable()) {
            builder.copyOnWrite();
        }
        GeneratedMessageLite generatedMessageLite6 = builder.instance;
        MigrationStats stats9 = (MigrationStats) generatedMessageLite6;
        // A zero state jumps to the throw null at the end, which raises NullPointerException; any
        // other value is written zero-based.
        int i4 = i3 - 1;
        if (i3 != 0) {
            stats9.workerCount = i4;
            stats9.version |= 512;
            int i5 = this.status;
            if (!generatedMessageLite6.isMutable()) {
                builder.copyOnWrite();
            }
            GeneratedMessageLite generatedMessageLite7 = builder.instance;
            MigrationStats stats10 = (MigrationStats) generatedMessageLite7;
            int i6 = i5 - 1;
            if (i5 != 0) {
                stats10.handlerCount = i6;
                stats10.version |= 1024;
                // The optional fields are written, with their presence bits 2048 and 4096, only
                // when callers have set them.
                DeviceMetrics detail = this.errorDetail;
                if (detail != null) {
                    if (!generatedMessageLite7.isMutable()) {
                        builder.copyOnWrite();
                    }
                    MigrationStats stats11 = (MigrationStats) builder.instance;
                    stats11.workerInfo = detail;
                    stats11.version |= 2048;
                }
                Duration duration2 = this.retryDelay;
                if (duration2 != null) {
                    long millis4 = duration2.toMillis();
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    MigrationStats stats12 = (MigrationStats) builder.instance;
                    stats12.version |= 4096;
                    stats12.elapsedMs = millis4;
                }
                // The caller receives the builder and can still add fields before building.
                return builder;
            }
            throw null;
        }
        throw null;
    }

    public final ProtoBuilder buildStatusProto(int i) {
        // Same data types as the event proto, mapped with FunctionSwitch(7) into a list for the
        // data_types selector.
        Stream stream = this.dataTypes.stream().map(new FunctionSwitch(7));
        int characteristics = ImmutableList.INIT_FLAG;
        ImmutableList immutableList = (ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST);
        ProtoBuilder builder = ExampleInput.DEFAULT_INSTANCE.newBuilder();
        GeneratedMessageLite defaultAttributes = ExampleAttributes.DEFAULT_INSTANCE;
        ProtoBuilder attributesBuilder = defaultAttributes.createBuilder();
        // The method is again written zero-based, matching buildEventProto.
        attributesBuilder.putAttribute("api_method", WorkerUtils.buildLongValueSelector(this.apiMethod - 1));
        attributesBuilder.putAttribute("data_types", WorkerUtils.buildLongSelector(immutableList));
        attributesBuilder.putAttribute("package_name", WorkerUtils.buildStringSelector(this.clientInfo.callingPackage));
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ExampleInput event = (ExampleInput) builder.instance;
        ExampleAttributes attributes = (ExampleAttributes) attributesBuilder.build();
        // A null built message fails here rather than being stored.
        attributes.getClass();
        event.attributes = attributes;
        event.bitField |= 1;
        // The status attributes are built from a fresh default builder, apart from the descriptive
        // ones set above.
        ProtoBuilder statusBuilder = defaultAttributes.createBuilder();
        statusBuilder.putAttribute("api_status", WorkerUtils.buildLongValueSelector(i - 1));
        ExampleAttributes statusAttributes = (ExampleAttributes) statusBuilder.build();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ExampleInput event2 = (ExampleInput) builder.instance;
        statusAttributes.getClass();
        ExampleAttributes existing = event2.attributes;
        // Merges the status attributes into the ones already set.
        if (existing != null && existing != defaultAttributes) {
            // The merge starts from the attributes set above and adds api_status, so the event
            // keeps api_method, data_types and package_name alongside the status.
            ProtoBuilder mergeBuilder = defaultAttributes.newBuilderFrom(existing);
            mergeBuilder.mergeFrom(statusAttributes);
            // buildPartial skips the initialization check that build would run.
            statusAttributes = (ExampleAttributes) mergeBuilder.buildPartial();
        }
        event2.attributes = statusAttributes;
        event2.bitField |= 1;
        return builder;
    }
}
