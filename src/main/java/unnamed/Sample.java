/*
 * Parcelable sample of one SampleDataType with final fields: its UIDs, the app it comes from, a
 * start instant and offset, an end instant, and its values split into four maps by field kind
 * (long, double, string and extra string). It is made either from a SampleBuilder or, when read
 * back from a Parcel, by SampleCreator through the long constructor; writeToParcel emits fields 1
 * to 15 with the ids SampleCreator reads. The interface getters, hasValue and describeValue route
 * each field to the map for its kind, and toBuilder feeds the fields back into a SampleBuilder the
 * way the builder constructor reads them, so the two mappings must change together.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Objects;

import java.util.Map;
import java.util.Set;

public final class Sample extends ParcelableBase
        implements IntervalDataRecord, ValueAccessor, NotedValues, ParameterValidator {

    public final SampleDataType dataType;

    /**
     * Comes from the builder's name and is what getNote returns.
     */
    public final String sampleUid;

    /**
     * Compared in equals but left out of hashCode, which keeps the two consistent.
     */
    public final String originSeriesUid;

    /**
     * The second element of the builder's origin pair; source and getSource return the same value.
     */
    public final ApplicationId resource;

    /**
     * Keyed by RangedField; doubleValues by LabeledRange, stringValues by StringDefParameter and
     * extraStringValues by StringField, the split hasValue and describeValue rely on.
     */
    public final ImmutableMap longValues;

    public final ImmutableMap doubleValues;

    public final ImmutableMap stringValues;

    public final ImmutableMap extraStringValues;

    /**
     * Null when the sample's time was set without a zone; parcelled as total seconds.
     */
    public final ZoneOffset startOffset;

    /**
     * The first element of the builder's origin pair, returned by getInstant and time.
     */
    private final Instant startTime;
    /** Spelling some callers use for the sample's time (its start time). */
    public final Instant time;

    /** Spelling some callers use for resource: the app the sample comes from. */
    public final ApplicationId source;

    /**
     * Taken from the builder's startTime field, the one setStartTime and setStartTimeInZone fill,
     * and printed by toString.
     */
    public final Instant endTime;

    public final String originSampleUid;

    /**
     * Reported by getSequenceNumber and copied back by toBuilder only together with
     * originSampleUid.
     */
    public final long durationMillis;
    public final DeviceInfo metadata;
    public final int version;
    // Spelling some callers use for version (the recording method).
    public final int sampleId;

    public static final Parcelable.Creator CREATOR = new SampleCreator();

    /**
     * The interface getters below map onto fields under other names: source name is
     * originSampleUid, sequence number is durationMillis, note is sampleUid and priority is
     * version.
     */
    @Override
    public String getSourceName() {
        return originSampleUid;
    }

    @Override
    public long getSequenceNumber() {
        return durationMillis;
    }

    @Override
    public ApplicationId getSource() {
        return resource;
    }

    @Override
    public DataTypeDefinition getDataType() {
        return dataType;
    }

    @Override
    public int getPriority() {
        return version;
    }

    @Override
    public DeviceInfo getMetadata() {
        return metadata;
    }

    @Override
    public String getNote() {
        return sampleUid;
    }

    @Override
    public final boolean equals(Object sample) {
        if (this == sample) {
            return true;
        }

        if (!(sample instanceof Sample)) {
            return false;
        }

        Sample other = (Sample) sample;
        return (Objects.equals(startTime, other.startTime)
                && Objects.equals(endTime, other.endTime)
                && Objects.equals(dataType, other.dataType)
                && Objects.equals(sampleUid, other.sampleUid)
                && Objects.equals(originSeriesUid, other.originSeriesUid)
                && Objects.equals(resource, other.resource)
                && Objects.equals(startOffset, other.startOffset)
                && Objects.equals(longValues, other.longValues)
                && Objects.equals(doubleValues, other.doubleValues)
                && Objects.equals(stringValues, other.stringValues)
                && Objects.equals(extraStringValues, other.extraStringValues)
                && Objects.equals(originSampleUid, other.originSampleUid)
                && durationMillis == other.durationMillis
                && Objects.equals(metadata, other.metadata)
                && version == other.version);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(dataType, sampleUid, resource, startOffset, startTime, endTime, longValues,
                doubleValues, stringValues, extraStringValues, originSampleUid,
                durationMillis, metadata, version);
    }

    public Sample(SampleBuilder builder) {
        dataType = (SampleDataType) builder.dataType;
        sampleUid = builder.name;
        originSeriesUid = builder.originSeriesUid;
        // The origin pair supplies both the start instant (first) and the resource (second); a
        // null origin throws NullPointerException on the next line.
        KeyValue timeAndResource = builder.origin;
        resource = (ApplicationId) timeAndResource.second;
        startOffset = builder.startOffset;
        startTime = (Instant) timeAndResource.first;
        time = startTime;
        source = resource;
        // The builder's startTime becomes this sample's endTime, while startOffset keeps its name.
        endTime = builder.startTime;
        // The four value maps come from the builder's valueBuilder, one call per kind.
        longValues = builder.valueBuilder.longValues();
        doubleValues = builder.valueBuilder.doubleValues();
        stringValues = builder.valueBuilder.stringValues();
        extraStringValues = builder.valueBuilder.extraStringValues();
        originSampleUid = builder.sourceName;
        durationMillis = builder.sequenceNumber;
        metadata = builder.metadata;
        version = builder.priority;
        sampleId = version;
    }

    /**
     * Checks the data type against LabeledRange with SampleChecks.checkType before reading the
     * single value of the double map; requireLongValue does the same for RangedField and the long
     * map.
     */
    public final Double requireDoubleValue() {
        SampleChecks.checkType(dataType, LabeledRange.class);
        return HealthDataUtils.getSingleDouble(doubleValues);
    }

    public final Long requireLongValue() {
        SampleChecks.checkType(dataType, RangedField.class);
        return HealthDataUtils.getSingleLong(longValues);
    }

    public Sample(
            String dataTypeName,
            String sampleUid,
            String originSeriesUid,
            ApplicationId resource,
            Integer startOffsetSeconds,
            long startTimeMillis,
            long endTimeMillis,
            Bundle longBundle,
            Bundle doubleBundle,
            Bundle stringBundle,
            Bundle extraStringBundle,
            String originSampleUid,
            long durationMillis,
            DeviceInfo metadata,
            int version
    ) {
        // An unknown name throws IllegalArgumentException from forName before any other field is
        // set.
        this.dataType = SampleDataTypes.forName(dataTypeName);
        this.sampleUid = sampleUid;
        this.originSeriesUid = originSeriesUid;
        this.resource = resource;
        // The offset arrives as total seconds, the form writeToParcel writes, e.g. 19800 for
        // +05:30.
        this.startOffset = HealthDataUtils.toZoneOffset(startOffsetSeconds);
        this.startTime = HealthDataUtils.toInstant(startTimeMillis);
        this.time = this.startTime;
        this.source = resource;
        this.endTime = HealthDataUtils.toInstant(endTimeMillis);
        this.longValues = HealthDataUtils.fromLongBundle(SampleDataTypes.forName(dataTypeName), longBundle);
        this.doubleValues =
                HealthDataUtils.fromDoubleBundle(SampleDataTypes.forName(dataTypeName), doubleBundle);

        DataTypeDefinition dataType = SampleDataTypes.forName(dataTypeName);
        ImmutableMapBuilder stringValuesBuilder = new ImmutableMapBuilder();
        // Each key is looked up as a field of the type and cast to StringDefParameter, so a key
        // naming a field of another kind throws ClassCastException.
        for (String key : stringBundle.keySet()) {
            StringDefParameter field = (StringDefParameter) dataType.getField(key);
            String value = stringBundle.getString(key);
            // Throws NullPointerException when the bundle has no string under the key, so no null
            // value enters the map.
            value.getClass();
            stringValuesBuilder.put(field, value);
        }
        this.stringValues = stringValuesBuilder.build();

        dataType = SampleDataTypes.forName(dataTypeName);
        stringValuesBuilder = new ImmutableMapBuilder();
        for (String key : extraStringBundle.keySet()) {
            StringField field = (StringField) dataType.getField(key);
            String value = extraStringBundle.getString(key);
            value.getClass();
            stringValuesBuilder.put(field, value);
        }
        this.extraStringValues = stringValuesBuilder.build();

        this.originSampleUid = originSampleUid;
        this.durationMillis = durationMillis;
        this.metadata = metadata;
        this.version = version;
        this.sampleId = version;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        SampleDataType dataType = this.dataType;
        // The field ids below, 1 to 15, must stay in step with the cases in
        // SampleCreator.createFromParcel; the position from beginObjectHeader goes to
        // finishObjectHeader at the end.
        int headerPos = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 1, dataType.getName());
        ParcelWriter.writeString(dest, 2, sampleUid);
        ParcelWriter.writeParcelable(dest, 3, resource, flags);
        // both times are unboxed, so a missing one fails here
        ParcelWriter.writeLongObject(dest, 4, HealthDataUtils.toEpochMillisOrNull(startTime).longValue());
        ParcelWriter.writeLongObject(dest, 5, HealthDataUtils.toEpochMillisOrNull(endTime).longValue());
        ParcelWriter.writeBundle(dest, 6, HealthDataUtils.toLongBundle(longValues));
        ParcelWriter.writeBundle(dest, 7, HealthDataUtils.toDoubleBundle(doubleValues));
        // String maps are sent as Bundles keyed by each field's name, which the parcel constructor
        // resolves back through getField.
        Bundle bundle = new Bundle(stringValues.size());
        for (Map.Entry entry : (Set<Map.Entry>) stringValues.entrySet()) {
            StringDefParameter key = (StringDefParameter) entry.getKey();
            String value = (String) entry.getValue();
            bundle.putString(key.name, value);
        }
        ParcelWriter.writeBundle(dest, 8, bundle);
        bundle = new Bundle(extraStringValues.size());
        for (Map.Entry entry : (Set<Map.Entry>) extraStringValues.entrySet()) {
            StringField key = (StringField) entry.getKey();
            String value = (String) entry.getValue();
            bundle.putString(key.name, value);
        }
        ParcelWriter.writeBundle(dest, 9, bundle);
        // A null offset stays null; otherwise its total seconds go out, e.g. -10800 for -03:00.
        Integer offset = startOffset != null ? startOffset.getTotalSeconds() : null;
        ParcelWriter.writeIntegerObject(dest, 10, offset);
        ParcelWriter.writeString(dest, 11, originSeriesUid);
        ParcelWriter.writeString(dest, 12, originSampleUid);
        ParcelWriter.writeLong(dest, 13, durationMillis);
        ParcelWriter.writeParcelable(dest, 14, metadata, flags);
        ParcelWriter.writeInt(dest, 15, version);
        ParcelWriter.finishObjectHeader(dest, headerPos);
    }

    @Override
    public Instant getInstant() {
        return startTime;
    }

    @Override
    public Long getLong(RangedField parameter) {
        return HealthDataUtils.getLong(longValues, parameter);
    }

    @Override
    public Double getDouble(LabeledRange parameter) {
        return HealthDataUtils.getDouble(doubleValues, parameter);
    }

    @Override
    public final String getString(StringDefParameter parameter) {
        return HealthDataUtils.getString(stringValues, parameter);
    }

    @Override
    public final Map getLongValues() {
        return longValues;
    }

    @Override
    public final Map getDoubleValues() {
        return doubleValues;
    }

    @Override
    public final Map getStringValues() {
        return stringValues;
    }

    @Override
    public final Map getExtraStringValues() {
        return extraStringValues;
    }

    public final String getStringValue(StringDefParameter parameter) { return getString(parameter); } // Spelling some callers use.

    // Spellings some callers use: the formatters name a field by its DefParameter supertypes.
    public final Double getDouble(DoubleDefParameter parameter) { return getDouble((LabeledRange) parameter); }
    public final boolean hasValue(DefParameter field) { return hasValue((ParameterDescriptor) field); }

    /** Every stored value of this sample, keyed by its field. */
    @Override
    public final Map getValues() {
        // A new HashMap on each call, filled from the four maps in turn, so writing to it leaves
        // the sample unchanged; a key found in two maps keeps the later map's value.
        java.util.HashMap values = new java.util.HashMap();
        values.putAll(longValues);
        values.putAll(doubleValues);
        values.putAll(stringValues);
        values.putAll(extraStringValues);
        return values;
    }

    @Override
    public boolean hasValue(ParameterDescriptor field) {
        // The kinds are tested in this order, so a field of more than one kind is looked up only
        // in the first matching map; any other descriptor yields false.
        if (field instanceof RangedField) {
            return longValues.containsKey(field);
        }

        if (field instanceof LabeledRange) {
            return doubleValues.containsKey(field);
        }

        if (field instanceof StringDefParameter) {
            return stringValues.containsKey(field);
        }

        if (field instanceof StringField) {
            return extraStringValues.containsKey(field);
        }

        return false;
    }

    /**
     * Gives an empty string when the field has no value, otherwise "name = value, ", e.g. "x = 42,
     * " for a long field x holding 42; the trailing two characters match what toString deletes at
     * its end.
     */
    public String describeValue(ParameterDescriptor field) {
        if (!hasValue(field)) {
            return "";
        }

        String out = field.getName() + " = ";
        if (field instanceof RangedField) {
            out += longValues.get(field);
        } else if (field instanceof LabeledRange) {
            out += doubleValues.get(field);
        } else if (field instanceof StringDefParameter) {
            out += stringValues.get(field);
        } else if (field instanceof StringField) {
            out += extraStringValues.get(field);
        }

        return out + ", ";
    }

    @Override
    public final String toString() {
        SampleDataType type = dataType;
        // Output starts with the type name, then endTime and startOffset; the two ActionConsumer
        // passes over the output and then the input fields append their text before the final
        // delete.
        StringBuilder sb = new StringBuilder(type.getName());
        sb.append(" ");
        sb.append(endTime);
        sb.append(" ");
        sb.append(startOffset);
        sb.append(" (");
        type.getOutputFields().stream().forEach(new ActionConsumer(this, sb, 2));
        type.getInputFields().stream().forEach(new ActionConsumer(this, sb, 3));
        // drop the trailing ", "
        sb.delete(sb.length() - 2, sb.length());
        sb.append(")");
        return sb.toString();
    }

    /**
     * Inverse of the builder constructor: startTime goes through setTimestamp and endTime back
     * through the start-time setters, keeping startOffset when present.
     */
    public final SampleBuilder toBuilder() {
        SampleBuilder builder = new SampleBuilder(dataType);

        builder.setResource(resource);
        builder.setTimestamp(startTime);
        builder.setDoubleValues(doubleValues);
        builder.setLongValues(longValues);
        builder.setStringValues(stringValues);
        builder.setExtraStringValues(extraStringValues);
        // Optional values are set only when non-null; setOriginSeriesUid, for one, rejects null or
        // empty and accepts a single call.
        if (sampleUid != null) {
            builder.setSampleUid(sampleUid);
        }
        if (originSeriesUid != null) {
            builder.setOriginSeriesUid(originSeriesUid);
        }
        if (startOffset != null) {
            // startOffset serves as its own zone; a fixed offset's rules give that offset at every
            // instant, so the value comes back unchanged.
            builder.setStartTimeInZone(endTime, startOffset);
        } else {
            builder.setStartTime(endTime);
        }
        if (originSampleUid != null) {
            builder.setOriginSampleUid(originSampleUid);
            // durationMillis is copied only alongside originSampleUid, so a sample without that
            // UID leaves the builder's duration untouched.
            builder.setDurationMillis(durationMillis);
        }
        if (metadata != null) {
            builder.metadata = metadata;
        }
        // version goes back as priority, the field the builder constructor reads it from.
        builder.priority = version;

        return builder;
    }

    // Spelling some callers use.
    public final String stringValue(StringDefParameter parameter) { return getString(parameter); }
}
