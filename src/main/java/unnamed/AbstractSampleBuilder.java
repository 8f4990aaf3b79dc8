package unnamed;

import java.time.Instant;
import java.util.Map;

/**
 * State shared by the sample and interval builders: the data type, the field values, and the
 * record metadata (uid, data origin and update time, client record id and version, device and
 * recording method). Several setters have a second name that some callers use.
 */
public abstract class AbstractSampleBuilder {
    public final DataTypeDefinition dataType;
    /** Values keyed by field: longs, doubles, StringDef strings, free strings and booleans. */
    public final FieldValueStore valueBuilder = new FieldValueStore();
    /** The update time (first) and the data origin, an ApplicationId (second). */
    public KeyValue origin = new KeyValue(null, null);
    /** The record uid. */
    public String name;
    /** The client record id. */
    public String sourceName;
    /** The client record version. */
    public long sequenceNumber;
    /** The device that recorded the data. */
    public DeviceInfo metadata;
    /** The recording method. */
    public int priority;

    protected AbstractSampleBuilder(DataTypeDefinition dataType) {
        dataType.getClass();
        this.dataType = dataType;
    }

    /**
     * For a subclass that keeps its own typed data type and its values outside the field maps
     * (the series builder); the value setters here cannot be used on it.
     */
    protected AbstractSampleBuilder() {
        this.dataType = null;
    }

    /** Builds the record; the subclass checks its times first. */
    protected abstract IntervalDataRecord build();

    /** A record a client sent may have no origin yet (null); the service sets it to the caller. */
    public final void setSource(ApplicationId dataOrigin) {
        origin = new KeyValue(origin.first, dataOrigin);
    }

    /** Sets the update time, truncated to milliseconds; a client's new record has none yet (null). */
    public final void setInstant(Instant updateTime) {
        origin = new KeyValue(updateTime == null ? null : HealthDataUtils.truncateToMillis(updateTime), origin.second);
    }

    public final void setName(String uid) {
        Preconditions2.checkArgument(!Preconditions2.isNullOrEmpty(uid), "UID cannot be null or empty");
        this.name = uid;
    }

    public final void setSourceName(String clientId) {
        Preconditions2.checkArgument(!Preconditions2.isNullOrEmpty(clientId), "Client ID cannot be null or empty");
        this.sourceName = clientId;
    }

    public final void setSequenceNumber(long clientVersion) {
        this.sequenceNumber = clientVersion;
    }

    public final void putDoubleField(LabeledRange field, double value) {
        valueBuilder.setDoubleField(dataType, field, value);
    }

    public final void putLongField(RangedField field, Long value) {
        valueBuilder.setLongField(dataType, field, value);
    }

    /** The value must be one of the field's allowed constants. */
    public final void putStringDefField(StringDefParameter field, String value) {
        Preconditions2.checkArgument(dataType.getFields().contains(field), "Invalid field: %s", field);
        Preconditions2.checkArgument(field.allowedValues.contains(value), "Invalid value %s for %s", value, field);
        ((Map) valueBuilder.enumFields).put(field, value);
    }

    public final void putStringField(StringField field, String value) {
        Preconditions2.checkArgument(dataType.getFields().contains(field), "Invalid field: %s", field);
        value.getClass();
        ((Map) valueBuilder.dynamicFields).put(field, value);
    }

    /**
     * Sets the type's single required LabeledRange field, without its range check: it holds the total
     * of many records (the header of the entries), which may pass the most one record may hold.
     */
    public final void setDoubleValue(double value) {
        ((Map) valueBuilder.doubleFields).put(FieldValueStore.getSingleRequiredField(dataType, LabeledRange.class), value);
    }

    /** Sets the type's single required RangedField field, without its range check (a total, as above). */
    public final void setLongValue(long value) {
        ((Map) valueBuilder.longFields).put(FieldValueStore.getSingleRequiredField(dataType, RangedField.class), value);
    }

    /** Replaces the double values; each entry is checked as putDoubleField does. */
    public final void setDoubleValues(ImmutableMap values) {
        ((Map) valueBuilder.doubleFields).clear();
        for (Map.Entry entry : (Iterable<Map.Entry>) values.entrySet()) {
            putDoubleField((LabeledRange) entry.getKey(), (Double) entry.getValue());
        }
    }

    public final void setLongValues(ImmutableMap values) {
        ((Map) valueBuilder.longFields).clear();
        for (Map.Entry entry : (Iterable<Map.Entry>) values.entrySet()) {
            putLongField((RangedField) entry.getKey(), (Long) entry.getValue());
        }
    }

    public final void setStringValues(ImmutableMap values) {
        ((Map) valueBuilder.enumFields).clear();
        for (Map.Entry entry : (Iterable<Map.Entry>) values.entrySet()) {
            putStringDefField((StringDefParameter) entry.getKey(), (String) entry.getValue());
        }
    }

    public final void setStringFields(ImmutableMap values) {
        ((Map) valueBuilder.dynamicFields).clear();
        for (Map.Entry entry : (Iterable<Map.Entry>) values.entrySet()) {
            putStringField((StringField) entry.getKey(), (String) entry.getValue());
        }
    }

    // Spellings some callers use.
    public final void setResource(ApplicationId dataOrigin) { setSource(dataOrigin); }
    public final void setPackageName(ApplicationId dataOrigin) { setSource(dataOrigin); }
    public final void setApplicationId(ApplicationId dataOrigin) { setSource(dataOrigin); }
    public final void setTimestamp(Instant updateTime) { setInstant(updateTime); }
    public final void setUpdateTime(Instant updateTime) { setInstant(updateTime); }
    public final void setSampleUid(String uid) { setName(uid); }
    public final void setUid(String uid) { setName(uid); }
    public void setOriginSampleUid(String clientId) { setSourceName(clientId); }
    public final void setClientId(String clientId) { setSourceName(clientId); }
    public final void setDurationMillis(long clientVersion) { setSequenceNumber(clientVersion); }
    public final void setClientVersion(long clientVersion) { setSequenceNumber(clientVersion); }
    public final void setExtraStringValues(ImmutableMap values) { setStringFields(values); }
    public final void putDouble(LabeledRange field, Double value) { putDoubleField(field, value); }
    public final void putLong(RangedField field, Long value) { putLongField(field, value); }
    public final void putStringDef(StringDefParameter field, String value) { putStringDefField(field, value); }
    public final void putString(StringField field, String value) { putStringField(field, value); }
}
