package unnamed;

import androidx.health.platform.client.permission.Permission;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Records as the client protocol carries them, and back: a {@link DataPointProto} becomes the
 * {@link Sample}, {@link IntervalData} or {@link StatisticsRecord} the store writes, and a stored
 * record becomes the message a client reads. The two directions are exact inverses for everything
 * the message has room for (the origin uids of a record are not carried).
 *
 * <p>On the wire a record has its data type (by name), uid, client record id and version, data
 * origin, update time, device and recording method, its times with their zone offsets (a sample: the instant and its offset;
 * an interval or series: start and end, each with an offset), and its values keyed by field name,
 * each a {@link DataValue} whose valueCase tells the kind (see the constants). A series record
 * carries its samples in subValues (each with its instant and values) and its stored min, average
 * and max under the value names "min", "avg" and "max". Subtype lists of an interval (segments,
 * laps, route, sleep stages, temperature deltas) are a list value: one point per item with the
 * item's start and end and its values.
 */
public final class DataPointConverter {
    /** DataValue.valueCase of a long value. */
    public static final int LONG_VALUE = 1;
    /** DataValue.valueCase of a double value. */
    public static final int DOUBLE_VALUE = 2;
    /** DataValue.valueCase of a boolean value. */
    public static final int BOOLEAN_VALUE = 3;
    /** DataValue.valueCase of a string value (an enum constant or free text). */
    public static final int STRING_VALUE = 4;
    /** DataValue.valueCase of a list of points (a DataPointListProto): subtype items. */
    public static final int LIST_VALUE = 5;
    /** DataValue.valueCase of a nested point: an aggregate of a series record. */
    public static final int POINT_VALUE = 6;

    /** Value names of a series record's stored aggregates. */
    public static final String MIN = "min";
    public static final String AVG = "avg";
    public static final String MAX = "max";

    // Presence bits of DataPointProto.bitField0.
    private static final int DATA_TYPE = 1;
    private static final int UID = 2;
    private static final int CLIENT_ID = 4;
    private static final int DATA_ORIGIN = 8;
    private static final int CLIENT_VERSION = 0x10;
    private static final int UPDATE_TIME = 0x20;
    private static final int INSTANT_TIME = 0x40;
    private static final int START_TIME = 0x80;
    private static final int END_TIME = 0x100;
    private static final int ZONE_OFFSET = 0x200;
    private static final int START_ZONE_OFFSET = 0x400;
    private static final int END_ZONE_OFFSET = 0x800;

    private DataPointConverter() {}

    // ---------------------------------------------------------------------------------------
    // Wire to record
    // ---------------------------------------------------------------------------------------

    /**
     * The record a client sent. The data type name must be known; a type that is neither a
     * sample, an interval nor a series type gives null. Unknown fields and recording methods, values
     * of the wrong kind and missing times are rejected (IllegalArgumentException / IllegalStateException).
     */
    public static IntervalDataRecord toRecord(DataPointProto point) {
        DataTypeProto typeProto = point.dataType != null ? point.dataType : DataTypeProto.DEFAULT_INSTANCE;
        DataTypeDefinition dataType = Converters.toDataType(typeProto);
        if (dataType instanceof SampleDataType) {
            return toSample(point, (SampleDataType) dataType);
        }
        if (dataType instanceof IntervalDataType) {
            return toIntervalData(point, (IntervalDataType) dataType);
        }
        if (dataType instanceof SeriesDataType) {
            return toStatisticsRecord(point, (SeriesDataType) dataType);
        }
        return null;
    }

    public static Sample toSample(DataPointProto point, SampleDataType dataType) {
        SampleBuilder builder = new SampleBuilder(dataType);
        readMetadata(point, builder);
        if (has(point, INSTANT_TIME)) {
            Instant time = Instant.ofEpochMilli(point.instantTimeMillis);
            if (has(point, ZONE_OFFSET)) {
                builder.setStartTimeInZone(time, ZoneOffset.ofTotalSeconds(point.zoneOffsetSeconds));
            } else {
                builder.setStartTime(time);
            }
        }
        readValues(point, dataType, builder);
        return (Sample) builder.build();
    }

    public static IntervalData toIntervalData(DataPointProto point, IntervalDataType dataType) {
        IntervalDataBuilder builder = new IntervalDataBuilder(dataType);
        readMetadata(point, builder);
        if (has(point, START_TIME)) {
            Instant start = Instant.ofEpochMilli(point.startTimeMillis);
            if (has(point, START_ZONE_OFFSET)) {
                builder.setStartTimeWithZone(start, ZoneOffset.ofTotalSeconds(point.startZoneOffsetSeconds));
            } else {
                builder.setStartTimeWithoutZone(start);
            }
        }
        if (has(point, END_TIME)) {
            Instant end = Instant.ofEpochMilli(point.endTimeMillis);
            if (has(point, END_ZONE_OFFSET)) {
                builder.setEndTimeWithZone(end, ZoneOffset.ofTotalSeconds(point.endZoneOffsetSeconds));
            } else {
                builder.setEndTimeWithoutZone(end);
            }
        }
        readValues(point, dataType, builder);
        return (IntervalData) builder.build();
    }

    /**
     * A series record: the point's start and end are the record's range (the record keeps its
     * start in endTime/endOffset and its end in rangeStart/rangeStartOffset, as the store reads
     * them), subValues its samples.
     */
    public static StatisticsRecord toStatisticsRecord(DataPointProto point, SeriesDataType dataType) {
        DataSeriesBuilder builder = new DataSeriesBuilder(dataType);
        readMetadata(point, builder);
        if (has(point, START_TIME)) {
            Instant start = Instant.ofEpochMilli(point.startTimeMillis);
            if (has(point, START_ZONE_OFFSET)) {
                builder.setStartTimeInZone(start, ZoneOffset.ofTotalSeconds(point.startZoneOffsetSeconds));
            } else {
                builder.setStartTime(start);
            }
        }
        if (has(point, END_TIME)) {
            Instant end = Instant.ofEpochMilli(point.endTimeMillis);
            if (has(point, END_ZONE_OFFSET)) {
                builder.setEndTimeInZone(end, ZoneOffset.ofTotalSeconds(point.endZoneOffsetSeconds));
            } else {
                builder.setEndTime(end);
            }
        }
        for (Object item : point.subValues) {
            builder.addDataPoint(toSeriesValue((DataPointProto) item, dataType));
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) point.values.entrySet()) {
            String name = (String) entry.getKey();
            DataValue value = (DataValue) entry.getValue();
            switch (name) {
                case MIN:
                    builder.setMinValue(toAggregate(asPoint(name, value), dataType));
                    break;
                case AVG:
                    builder.setAvgValue(toAggregate(asPoint(name, value), dataType));
                    break;
                case MAX:
                    builder.setMaxValue(toAggregate(asPoint(name, value), dataType));
                    break;
                default:
                    throw new IllegalArgumentException(
                            "Unknown value " + name + " of series " + dataType.getName());
            }
        }
        return (StatisticsRecord) builder.build();
    }

    /** One sample of a series: its instant and its long and double values. */
    public static SeriesStatistics toSeriesValue(DataPointProto point, SeriesDataType dataType) {
        ViewAttributes builder = new ViewAttributes(dataType);
        if (has(point, INSTANT_TIME)) {
            builder.setTimestamp(Instant.ofEpochMilli(point.instantTimeMillis));
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) point.values.entrySet()) {
            ParameterDescriptor field = fieldOf(dataType, (String) entry.getKey());
            DataValue value = (DataValue) entry.getValue();
            if (field instanceof RangedField) {
                builder.putLong((RangedField) field, asLong(field, value));
            } else if (field instanceof LabeledRange) {
                builder.putDouble((LabeledRange) field, asDouble(field, value));
            } else {
                throw new IllegalArgumentException("Field " + field.getName() + " has no series value");
            }
        }
        return builder.build();
    }

    /** The stored min, average or max of a series, from the values of a nested point. */
    public static AggregatedValue toAggregate(DataPointProto point, SeriesDataType dataType) {
        FieldValueStore store = new FieldValueStore();
        for (Map.Entry entry : (Iterable<Map.Entry>) point.values.entrySet()) {
            ParameterDescriptor field = fieldOf(dataType, (String) entry.getKey());
            DataValue value = (DataValue) entry.getValue();
            if (field instanceof RangedField) {
                SampleChecks.putLongField((RangedField) field, asLong(field, value), store, dataType);
            } else if (field instanceof LabeledRange) {
                SampleChecks.putDoubleField((LabeledRange) field, asDouble(field, value), store, dataType);
            } else {
                throw new IllegalArgumentException("Field " + field.getName() + " has no aggregate value");
            }
        }
        return SampleChecks.buildAggregatedValue(store, dataType);
    }

    /** Uid, client record id and version, data origin, update time and device, where the point has them, and the recording method. */
    private static void readMetadata(DataPointProto point, AbstractSampleBuilder builder) {
        if (!point.uid.isEmpty()) {
            builder.setUid(point.uid);
        }
        if (!point.clientId.isEmpty()) {
            builder.setClientId(point.clientId);
        }
        if (has(point, CLIENT_VERSION)) {
            builder.setClientVersion(point.clientVersion);
        }
        if (point.applicationId != null && !point.applicationId.packageName.isEmpty()) {
            builder.setSource(Converters.toDataFilter(point.applicationId));
        }
        if (has(point, UPDATE_TIME)) {
            builder.setUpdateTime(Instant.ofEpochMilli(point.updateTimeMillis));
        }
        if (point.device != null) {
            DeviceProto device = point.device;
            builder.metadata = new DeviceInfo(emptyToNull(device.identifier), emptyToNull(device.manufacturer),
                    emptyToNull(device.model), emptyToNull(device.type));
        }
        // The platform knows 0 (unknown) to 3 (manual entry); another code would break the migration.
        Preconditions2.checkArgument(point.recordingMethod >= 0 && point.recordingMethod <= 3,
                "Unknown recording method %s", point.recordingMethod);
        builder.priority = point.recordingMethod;
    }

    private static String emptyToNull(String value) {
        return value.isEmpty() ? null : value;
    }

    /** The device on the wire; null for none. */
    private static DeviceProto toProto(DeviceInfo info) {
        if (info == null) {
            return null;
        }
        ProtoBuilder builder = DeviceProto.DEFAULT_INSTANCE.newBuilder();
        DeviceProto device = (DeviceProto) builder.instance;
        device.identifier = info.identifier != null ? info.identifier : "";
        device.manufacturer = info.manufacturer != null ? info.manufacturer : "";
        device.model = info.model != null ? info.model : "";
        device.type = info.type != null ? info.type : "";
        return (DeviceProto) builder.build();
    }

    /** The point's values into a sample or interval builder, each by the kind of its field. */
    private static void readValues(DataPointProto point, DataTypeDefinition dataType, AbstractSampleBuilder builder) {
        for (Map.Entry entry : (Iterable<Map.Entry>) point.values.entrySet()) {
            ParameterDescriptor field = fieldOf(dataType, (String) entry.getKey());
            DataValue value = (DataValue) entry.getValue();
            if (field instanceof RangedField) {
                builder.putLongField((RangedField) field, asLong(field, value));
            } else if (field instanceof LabeledRange) {
                builder.putDoubleField((LabeledRange) field, asDouble(field, value));
            } else if (field instanceof StringDefParameter) {
                builder.putStringDefField((StringDefParameter) field, asString(field, value));
            } else if (field instanceof StringField) {
                builder.putStringField((StringField) field, asString(field, value));
            } else if (field instanceof HasRouteFeature && builder instanceof IntervalDataBuilder) {
                if (!(value.value instanceof Boolean)) {
                    throw wrongKind(field, value);
                }
                ((Map) builder.valueBuilder.messageFields).put(field, value.value);
            } else if (field instanceof NamedField2 && builder instanceof IntervalDataBuilder) {
                if (!(value.value instanceof DataPointListProto)) {
                    throw wrongKind(field, value);
                }
                ((IntervalDataBuilder) builder).putSubtypes((NamedField2) field,
                        toSubtypes((NamedField2) field, (DataPointListProto) value.value));
            } else {
                throw new IllegalArgumentException(
                        "Field " + field.getName() + " of " + dataType.getName() + " takes no value here");
            }
        }
    }

    /** The items of a subtype list, each built from its point as the subtype table stores it. */
    public static List toSubtypes(NamedField2 field, DataPointListProto list) {
        List items = new ArrayList(list.dataPoints.size());
        for (Object element : list.dataPoints) {
            DataPointProto item = (DataPointProto) element;
            if (!has(item, START_TIME)) {
                throw new IllegalArgumentException("A subtype item of " + field.getName() + " needs its start time");
            }
            Instant start = Instant.ofEpochMilli(item.startTimeMillis);
            Instant end = has(item, END_TIME) ? Instant.ofEpochMilli(item.endTimeMillis) : start;
            // A stage, lap or segment must end after it starts, as an old client's separate stage or lap record
            // must (the details screen shows its length; the platform refuses a session holding one of no length,
            // so the migration would leave the session out). Route points and temperature deltas are instants.
            Preconditions2.checkArgument(end.isAfter(start) || (!end.isBefore(start)
                    && (field.owner == RoutePoint.class || field.owner == RefreshEvent.class)),
                    "A subtype item of %s does not end after it starts", field.getName());
            Class owner = field.owner;
            if (owner == DistanceSegment.class) {
                // A lap's length takes the range of an old client's ActivityLap record (0 to 1,000,000 m).
                double length = subtypeDouble(item, "length");
                FieldValidator.validateDouble((LabeledRange) IntervalDataTypes.ACTIVITY_LAP.field, length);
                items.add(new DistanceSegment(start, end, length));
            } else if (owner == ActivitySegment.class) {
                // Only the segment types 1 to 67 have a name on the entry details screen.
                long type = subtypeLong(item, "type");
                Preconditions2.checkArgument(type >= 1 && type <= ActivityTypeRules.MAX_SEGMENT_TYPE,
                        "Invalid activity segment type %s", type);
                items.add(ActivitySegment.builder().setStartTime(start).setEndTime(end)
                        .setType(type).setReps(subtypeLong(item, "reps")).build());
            } else if (owner == RoutePoint.class) {
                items.add(new RoutePoint(start, subtypeDouble(item, "latitude"), subtypeDouble(item, "longitude"),
                        optionalDouble(item, "altitude"), optionalDouble(item, "horizontal_accuracy"),
                        optionalDouble(item, "vertical_accuracy")));
            } else if (owner == RefreshEvent.class) {
                items.add(new SkinTemperatureDeltaBuilder().setStart(start)
                        .setDelta(subtypeDouble(item, RefreshEvent.TEMPERATURE_DELTA_FIELD.name)).create());
            } else if (owner == SessionUpdateEvent.class) {
                DataValue stage = (DataValue) item.values.get("stage");
                if (stage == null || !(stage.value instanceof String)) {
                    throw new IllegalArgumentException("A sleep stage needs its stage");
                }
                // The stage must be one the old clients' SleepStage records take (the screens name only those).
                StringDefParameter stages = (StringDefParameter) IntervalDataTypes.SLEEP_STAGE.field;
                Preconditions2.checkArgument(stages.allowedValues.contains(stage.value), "Invalid value %s for %s", stage.value, stages);
                items.add(new SessionUpdateEvent(start, end, (String) stage.value));
            } else {
                throw new IllegalArgumentException("No wire form for subtype " + owner.getSimpleName());
            }
        }
        return items;
    }

    private static double subtypeDouble(DataPointProto item, String name) {
        Optional<Double> value = optionalDouble(item, name);
        if (value.isEmpty()) {
            throw new IllegalArgumentException("Subtype value " + name + " is missing");
        }
        return value.get();
    }

    private static Optional<Double> optionalDouble(DataPointProto item, String name) {
        DataValue value = (DataValue) item.values.get(name);
        if (value == null) {
            return Optional.empty();
        }
        if (!(value.value instanceof Number)) {
            throw new IllegalArgumentException("Subtype value " + name + " is not a number");
        }
        return Optional.of(((Number) value.value).doubleValue());
    }

    private static long subtypeLong(DataPointProto item, String name) {
        DataValue value = (DataValue) item.values.get(name);
        if (value == null || !(value.value instanceof Long || value.value instanceof Integer)) {
            throw new IllegalArgumentException("Subtype value " + name + " is missing or not a long");
        }
        return ((Number) value.value).longValue();
    }

    private static ParameterDescriptor fieldOf(DataTypeDefinition dataType, String name) {
        ParameterDescriptor field = dataType.getField(name);
        if (field == null) {
            throw new IllegalArgumentException("Unknown field " + name + " of " + dataType.getName());
        }
        return field;
    }

    private static long asLong(ParameterDescriptor field, DataValue value) {
        if (value.value instanceof Long || value.value instanceof Integer) {
            return ((Number) value.value).longValue();
        }
        throw wrongKind(field, value);
    }

    private static double asDouble(ParameterDescriptor field, DataValue value) {
        if (value.value instanceof Number) {
            return ((Number) value.value).doubleValue();
        }
        throw wrongKind(field, value);
    }

    private static String asString(ParameterDescriptor field, DataValue value) {
        if (value.value instanceof String) {
            return (String) value.value;
        }
        throw wrongKind(field, value);
    }

    private static DataPointProto asPoint(String name, DataValue value) {
        if (value.value instanceof DataPointProto) {
            return (DataPointProto) value.value;
        }
        throw new IllegalArgumentException("Value " + name + " is not an aggregate");
    }

    private static IllegalArgumentException wrongKind(ParameterDescriptor field, DataValue value) {
        return new IllegalArgumentException("Wrong kind of value for field " + field.getName() + ": "
                + (value.value == null ? "none" : value.value.getClass().getSimpleName()));
    }

    private static boolean has(DataPointProto point, int bit) {
        return (point.bitField0 & bit) != 0;
    }

    // ---------------------------------------------------------------------------------------
    // Record to wire
    // ---------------------------------------------------------------------------------------

    public static DataPointProto toProto(Sample sample) {
        ProtoBuilder builder = newPointBuilder();
        DataPointProto point = (DataPointProto) builder.instance;
        writeMetadata(point, sample.dataType, sample.sampleUid, sample.originSampleUid, sample.durationMillis,
                sample.resource, sample.time);
        point.device = toProto(sample.metadata);
        point.recordingMethod = sample.version;
        point.instantTimeMillis = sample.endTime.toEpochMilli();
        point.bitField0 |= INSTANT_TIME;
        if (sample.startOffset != null) {
            point.zoneOffsetSeconds = sample.startOffset.getTotalSeconds();
            point.bitField0 |= ZONE_OFFSET;
        }
        putValues(point, sample.longValues);
        putValues(point, sample.doubleValues);
        putValues(point, sample.stringValues);
        putValues(point, sample.extraStringValues);
        return (DataPointProto) builder.build();
    }

    public static DataPointProto toProto(IntervalData data) {
        ProtoBuilder builder = newPointBuilder();
        DataPointProto point = (DataPointProto) builder.instance;
        writeMetadata(point, data.type, data.name, data.getSourceName(), data.sequenceNumber, data.source,
                data.instant);
        point.device = toProto(data.metadata);
        point.recordingMethod = data.priority;
        writeRange(point, data.startTime, data.startOffset, data.endTime, data.endOffset);
        putValues(point, data.longValues);
        putValues(point, data.doubleValues);
        putValues(point, data.stringValues);
        putValues(point, data.stringFields);
        putValues(point, data.booleanValues);
        for (Map.Entry entry : (Iterable<Map.Entry>) data.subtypeValues.entrySet()) {
            ProtoBuilder listBuilder = DataPointListProto.DEFAULT_INSTANCE.newBuilder();
            if (!listBuilder.instance.isMutable()) {
                listBuilder.copyOnWrite();
            }
            DataPointListProto list = (DataPointListProto) listBuilder.instance;
            list.dataPoints = GeneratedMessageLite.mutableCopy(list.dataPoints);
            for (Object item : (List) entry.getValue()) {
                list.dataPoints.add(toSubtypeProto((TimeSpanSource) item));
            }
            point.values.put(((ParameterDescriptor) entry.getKey()).getName(),
                    toValue(listBuilder.build(), LIST_VALUE));
        }
        return (DataPointProto) builder.build();
    }

    /**
     * The record's range runs from its endTime (with endOffset) to its rangeStart (with
     * rangeStartOffset); its update time is its startTime.
     */
    public static DataPointProto toProto(StatisticsRecord record) {
        ProtoBuilder builder = newPointBuilder();
        DataPointProto point = (DataPointProto) builder.instance;
        writeMetadata(point, record.dataType, record.dataOrigin, record.title, record.count, record.metadata,
                record.startTime);
        point.device = toProto(record.device);
        point.recordingMethod = record.dataVersion;
        writeRange(point, record.endTime, record.endOffset, record.rangeStart, record.rangeStartOffset);
        point.subValues = GeneratedMessageLite.mutableCopy(point.subValues);
        for (Object value : record.getValues()) {
            point.subValues.add(toSeriesValueProto((SeriesStatistics) value));
        }
        if (record.minValue != null) {
            point.values.put(MIN, toValue(toAggregateProto(record.minValue), POINT_VALUE));
        }
        if (record.avgValue != null) {
            point.values.put(AVG, toValue(toAggregateProto(record.avgValue), POINT_VALUE));
        }
        if (record.maxValue != null) {
            point.values.put(MAX, toValue(toAggregateProto(record.maxValue), POINT_VALUE));
        }
        return (DataPointProto) builder.build();
    }

    public static DataPointProto toSeriesValueProto(SeriesStatistics value) {
        ProtoBuilder builder = newPointBuilder();
        DataPointProto point = (DataPointProto) builder.instance;
        point.instantTimeMillis = value.timestamp.toEpochMilli();
        point.bitField0 |= INSTANT_TIME;
        putValues(point, value.sumValues);
        putValues(point, value.avgValues);
        return (DataPointProto) builder.build();
    }

    public static DataPointProto toAggregateProto(AggregatedValue value) {
        ProtoBuilder builder = newPointBuilder();
        DataPointProto point = (DataPointProto) builder.instance;
        putValues(point, value.longValues);
        putValues(point, value.doubleValues);
        return (DataPointProto) builder.build();
    }

    /** One subtype item: its start and end, and the values the subtype table stores for it. */
    public static DataPointProto toSubtypeProto(TimeSpanSource item) {
        ProtoBuilder builder = newPointBuilder();
        DataPointProto point = (DataPointProto) builder.instance;
        point.startTimeMillis = item.getStartTime().toEpochMilli();
        point.endTimeMillis = item.getEndTime().toEpochMilli();
        point.bitField0 |= START_TIME | END_TIME;
        SleepSubtypeSchema values = item.getSpanData();
        putNamedValues(point, values.longValues);
        putNamedValues(point, values.doubleValues);
        putNamedValues(point, values.stringValues);
        return (DataPointProto) builder.build();
    }

    /** A value as the message carries it, with the valueCase of its kind. */
    public static DataValue toValue(Object value) {
        int valueCase;
        if (value instanceof Long || value instanceof Integer) {
            value = ((Number) value).longValue();
            valueCase = LONG_VALUE;
        } else if (value instanceof Double || value instanceof Float) {
            value = ((Number) value).doubleValue();
            valueCase = DOUBLE_VALUE;
        } else if (value instanceof Boolean) {
            valueCase = BOOLEAN_VALUE;
        } else if (value instanceof String) {
            valueCase = STRING_VALUE;
        } else if (value instanceof DataPointListProto) {
            valueCase = LIST_VALUE;
        } else if (value instanceof DataPointProto) {
            valueCase = POINT_VALUE;
        } else {
            throw new IllegalArgumentException("No wire form for " + value);
        }
        return toValue(value, valueCase);
    }

    private static DataValue toValue(Object value, int valueCase) {
        ProtoBuilder builder = DataValue.DEFAULT_INSTANCE.newBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        DataValue message = (DataValue) builder.instance;
        message.value = value;
        message.valueCase = valueCase;
        return (DataValue) builder.build();
    }

    private static ProtoBuilder newPointBuilder() {
        ProtoBuilder builder = DataPointProto.DEFAULT_INSTANCE.newBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        DataPointProto point = (DataPointProto) builder.instance;
        if (!point.values.isMutable) {
            point.values = point.values.mutableCopy();
        }
        return builder;
    }

    private static void writeMetadata(DataPointProto point, DataTypeDefinition dataType, String uid,
            String clientId, long clientVersion, ApplicationId dataOrigin, Instant updateTime) {
        point.dataType = AggregateUtils.toProtoDataType(dataType);
        point.bitField0 |= DATA_TYPE;
        if (uid != null) {
            point.uid = uid;
            point.bitField0 |= UID;
        }
        if (clientId != null) {
            point.clientId = clientId;
            point.bitField0 |= CLIENT_ID;
        }
        if (clientId != null || clientVersion != 0) {
            point.clientVersion = clientVersion;
            point.bitField0 |= CLIENT_VERSION;
        }
        if (dataOrigin != null && dataOrigin.packageName != null) {
            point.applicationId = Converters.toProto(dataOrigin);
            point.bitField0 |= DATA_ORIGIN;
        }
        if (updateTime != null) {
            point.updateTimeMillis = updateTime.toEpochMilli();
            point.bitField0 |= UPDATE_TIME;
        }
    }

    private static void writeRange(DataPointProto point, Instant start, ZoneOffset startOffset, Instant end,
            ZoneOffset endOffset) {
        point.startTimeMillis = start.toEpochMilli();
        point.endTimeMillis = end.toEpochMilli();
        point.bitField0 |= START_TIME | END_TIME;
        if (startOffset != null) {
            point.startZoneOffsetSeconds = startOffset.getTotalSeconds();
            point.bitField0 |= START_ZONE_OFFSET;
        }
        if (endOffset != null) {
            point.endZoneOffsetSeconds = endOffset.getTotalSeconds();
            point.bitField0 |= END_ZONE_OFFSET;
        }
    }

    /** Values keyed by their field, under the field's name. */
    private static void putValues(DataPointProto point, Map values) {
        for (Map.Entry entry : (Iterable<Map.Entry>) values.entrySet()) {
            point.values.put(((ParameterDescriptor) entry.getKey()).getName(), toValue(entry.getValue()));
        }
    }

    /** Values already keyed by name. */
    private static void putNamedValues(DataPointProto point, Map values) {
        for (Map.Entry entry : (Iterable<Map.Entry>) values.entrySet()) {
            point.values.put((String) entry.getKey(), toValue(entry.getValue()));
        }
    }

    // ---------------------------------------------------------------------------------------
    // Permissions
    // ---------------------------------------------------------------------------------------

    /**
     * The app's permissions as the client's: each a PermissionProto naming the data type and the
     * access (the DataAccessMode's number: 0 unknown, 1 read, 2 write), plus the platform
     * permission string of its group where it has one.
     */
    public static List toClientPermissions(List permissions) {
        List result = new ArrayList(permissions.size());
        for (Object item : permissions) {
            com.google.android.apps.healthdata.client.permission.Permission permission =
                    (com.google.android.apps.healthdata.client.permission.Permission) item;
            ProtoBuilder builder = PermissionProto.DEFAULT_INSTANCE.newBuilder();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            PermissionProto proto = (PermissionProto) builder.instance;
            proto.dataType = AggregateUtils.toProtoDataType(permission.dataType);
            proto.bitField0 |= 1;
            proto.accessType = permission.accessMode.ordinal();
            proto.bitField0 |= 2;
            String permissionString = PermissionGroupMapper.fromPermission(permission).toPermissionString();
            if (permissionString != null) {
                proto.permissionString = permissionString;
                proto.bitField0 |= 4;
            }
            result.add(new Permission((PermissionProto) builder.build()));
        }
        return result;
    }

    /**
     * The inverse of {@link #toClientPermissions}: the data type by name (the app's name, or the
     * client's name of the type registry) and the access by number; an unknown number is UNKNOWN.
     * A permission for a data type this app doesn't know is left out (it can't be granted).
     */
    public static List toAppPermissions(List permissions) {
        List result = new ArrayList(permissions.size());
        DataAccessMode[] modes = DataAccessMode.values();
        for (Object item : permissions) {
            PermissionProto proto = ((Permission) item).proto;
            DataTypeProto typeProto = proto.dataType != null ? proto.dataType : DataTypeProto.DEFAULT_INSTANCE;
            DataTypeDefinition dataType;
            try {
                dataType = Converters.toDataType(typeProto);
            } catch (IllegalArgumentException e) {
                dataType = (DataTypeDefinition) DataTypeRegistry.typesByName.get(typeProto.name);
            }
            if (dataType == null) {
                continue;
            }
            DataAccessMode accessMode = proto.accessType >= 0 && proto.accessType < modes.length
                    ? modes[proto.accessType] : DataAccessMode.UNKNOWN;
            result.add(com.google.android.apps.healthdata.client.permission.Permission.create(dataType, accessMode));
        }
        return result;
    }
}
