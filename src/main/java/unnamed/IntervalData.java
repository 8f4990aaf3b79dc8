/*
 * Holds one record for a span of time from a start to an end instant, and takes all of its state
 * from an IntervalDataBuilder, whose build() creates it once its checks pass. Values are split
 * into six maps by field kind (long, double, string, boolean, string field and subtype list), and
 * hasValue, describeField and getValues all pick a map by the descriptor's class in the same
 * order. toBuilder copies a record back into a fresh builder, so a changed copy can be built
 * again. equals, hashCode and toString cover the stored fields, and the alias fields hold the same
 * objects as type and name.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Objects;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IntervalData
        implements IntervalDataRecord, ValueAccessor, RecordView, ParameterValidator {
    /**
     * Filled from the builder's messageFields map and keyed by HasRouteFeature descriptors, which
     * is how hasValue, describeField and getBooleanValue look it up.
     */
    public final ImmutableMap booleanValues;
    public final Instant endTime;
    public final ZoneOffset endOffset;
    public final ImmutableMap longValues;
    public final ImmutableMap doubleValues;
    public final String name;
    public final int priority;
    public final ApplicationId source;
    public final Instant startTime;
    public final ZoneOffset startOffset;
    public final IntervalDataType type;
    // Spelling some callers use.
    public final IntervalDataType intervalDataType;
    /** Spelling some callers use for type. */
    public final IntervalDataType dataType;
    /** Spelling some callers use for name: the entry's unique id. */
    public final String uid;
    // Spelling some callers use for the record uid.
    public final String id;
    public final Instant instant;
    public final ImmutableMap stringValues;
    public final ImmutableMap subtypeValues;
    public final long sequenceNumber;
    public final DeviceInfo metadata;
    /**
     * Keyed by StringField descriptors; getStringField and its two alias methods read it.
     */
    public final ImmutableMap stringFields;
    /**
     * Has no public alias and is read through getSourceName; toBuilder copies sequenceNumber only
     * when this is non-null.
     */
    private final String sourceName;

    /**
     * Reads each value from the builder as it stands at that moment and does no validation of its
     * own; the start/end ordering and duration checks live in IntervalDataBuilder.build().
     */
    public IntervalData(IntervalDataBuilder intervalDataBuilder) {
        // Throws ClassCastException if the builder's dataType is not an IntervalDataType.
        this.type = (IntervalDataType) intervalDataBuilder.dataType;
        // The aliases hold the same reference as type and name, which is why equals and hashCode
        // leave them out without losing anything.
        this.intervalDataType = this.type;
        this.dataType = this.type;
        this.name = intervalDataBuilder.name;
        this.uid = this.name;
        this.id = this.name;
        // The builder's origin is a pair: its second element is the source application and its
        // first the record's instant.
        this.source = (ApplicationId) intervalDataBuilder.origin.second;
        this.instant = (Instant) intervalDataBuilder.origin.first;
        this.startTime = intervalDataBuilder.startTime;
        this.startOffset = intervalDataBuilder.startOffset;
        this.endTime = intervalDataBuilder.endTime;
        this.endOffset = intervalDataBuilder.endOffset;
        this.longValues = intervalDataBuilder.valueBuilder.longValues();
        this.doubleValues = intervalDataBuilder.valueBuilder.doubleValues();
        this.stringValues = intervalDataBuilder.valueBuilder.stringValues();
        this.booleanValues = ImmutableMap.copyOf((Map) intervalDataBuilder.valueBuilder.messageFields);
        this.stringFields = intervalDataBuilder.valueBuilder.stringFields();
        FieldValues fieldValues = intervalDataBuilder.fieldValues;
        ((DataTypeDefinition) fieldValues.delegate).getFields().stream()
                .filter(new FieldFilter(0))
                .forEach(new ForEachConsumer(fieldValues, 17));
        this.subtypeValues = ImmutableMap.copyOf((Map) fieldValues.owner);
        this.sourceName = intervalDataBuilder.sourceName;
        this.sequenceNumber = intervalDataBuilder.sequenceNumber;
        this.metadata = intervalDataBuilder.metadata;
        this.priority = intervalDataBuilder.priority;
    }

    @Override // unnamed.IntervalDataRecord
    public final String getNote() {
        return this.name;
    }

    @Override // unnamed.IntervalDataRecord
    public final long getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override // unnamed.IntervalDataRecord
    public final Instant getInstant() {
        return this.instant;
    }

    @Override
    public final DataTypeDefinition getDataType() {
        return this.type;
    }

    @Override // unnamed.IntervalDataRecord
    public final DeviceInfo getMetadata() {
        return this.metadata;
    }

    @Override // unnamed.IntervalDataRecord
    public final int getPriority() {
        return this.priority;
    }

    @Override // unnamed.IntervalDataRecord
    public final ApplicationId getSource() {
        return this.source;
    }

    @Override // unnamed.IntervalDataRecord
    public final String getSourceName() {
        return this.sourceName;
    }

    /**
     * Compares every stored field with Objects.equals, so fields that are null on both sides count
     * as equal; the alias fields are not compared because they mirror type and name.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof IntervalData)
                && Objects.equals(this.instant, ((IntervalData) obj).instant)
                && Objects.equals(this.startTime, ((IntervalData) obj).startTime)
                && Objects.equals(this.startOffset, ((IntervalData) obj).startOffset)
                && Objects.equals(this.endTime, ((IntervalData) obj).endTime)
                && Objects.equals(this.endOffset, ((IntervalData) obj).endOffset)
                && Objects.equals(this.type, ((IntervalData) obj).type)
                && Objects.equals(this.name, ((IntervalData) obj).name)
                && Objects.equals(this.source, ((IntervalData) obj).source)
                && Objects.equals(this.longValues, ((IntervalData) obj).longValues)
                && Objects.equals(this.doubleValues, ((IntervalData) obj).doubleValues)
                && Objects.equals(this.stringValues, ((IntervalData) obj).stringValues)
                && Objects.equals(this.booleanValues, ((IntervalData) obj).booleanValues)
                && Objects.equals(this.stringFields, ((IntervalData) obj).stringFields)
                && Objects.equals(this.subtypeValues, ((IntervalData) obj).subtypeValues)
                && Objects.equals(this.sourceName, ((IntervalData) obj).sourceName)
                && this.sequenceNumber == ((IntervalData) obj).sequenceNumber
                && Objects.equals(this.metadata, ((IntervalData) obj).metadata)
                && this.priority == ((IntervalData) obj).priority;
    }

    /**
     * Hashes the same set of fields that equals compares, so equal records have equal hash codes.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(
                this.type,
                this.name,
                this.source,
                this.instant,
                this.startTime,
                this.startOffset,
                this.endTime,
                this.endOffset,
                this.longValues,
                this.doubleValues,
                this.stringValues,
                this.booleanValues,
                this.stringFields,
                this.subtypeValues,
                this.sourceName,
                Long.valueOf(this.sequenceNumber),
                this.metadata,
                Integer.valueOf(this.priority));
    }

    @Override // unnamed.ValueAccessor
    public final boolean hasValue(ParameterDescriptor parameterDescriptor) {
        if (parameterDescriptor instanceof RangedField) {
            return this.longValues.containsKey((RangedField) parameterDescriptor);
        }
        if (parameterDescriptor instanceof LabeledRange) {
            return this.doubleValues.containsKey((LabeledRange) parameterDescriptor);
        }
        if (parameterDescriptor instanceof StringDefParameter) {
            return this.stringValues.containsKey((StringDefParameter) parameterDescriptor);
        }
        if (parameterDescriptor instanceof HasRouteFeature) {
            return this.booleanValues.containsKey((HasRouteFeature) parameterDescriptor);
        }
        if (parameterDescriptor instanceof StringField) {
            return this.stringFields.containsKey((StringField) parameterDescriptor);
        }
        if (parameterDescriptor instanceof NamedField2) {
            return this.subtypeValues.containsKey((NamedField2) parameterDescriptor);
        }
        return false;
    }

    @Override // unnamed.ValueAccessor
    public final Map getDoubleValues() {
        return this.doubleValues;
    }

    @Override // unnamed.ValueAccessor
    public final Map getLongValues() {
        return this.longValues;
    }

    @Override
    public final Map getStringValues() {
        return this.stringValues;
    }

    @Override
    public final Map getStringFields() {
        return this.stringFields;
    }

    /**
     * Rebuilds a builder of the same type holding every stored value, so calling build() on it
     * without changes produces a record equal to this one.
     */
    public final IntervalDataBuilder toBuilder() {
        IntervalDataBuilder intervalDataBuilder = new IntervalDataBuilder(this.type);
        intervalDataBuilder.setSource(this.source);
        intervalDataBuilder.setInstant(this.instant);
        intervalDataBuilder.setDoubleValues(this.doubleValues);
        intervalDataBuilder.setLongValues(this.longValues);
        intervalDataBuilder.setStringValues(this.stringValues);
        ((Map) intervalDataBuilder.valueBuilder.messageFields).putAll(this.booleanValues);
        intervalDataBuilder.setStringFields(this.stringFields);
        FieldValues fieldValues = intervalDataBuilder.fieldValues;
        // Clears the map and refills it directly, bypassing putSubtypes, so the stored lists are
        // not checked, sorted or copied again.
        HashMap hashMap = (HashMap) fieldValues.owner;
        hashMap.clear();
        hashMap.putAll(this.subtypeValues);
        String str = this.name;
        // The name is set only when present, so a null name leaves the builder's own default in
        // place.
        if (str != null) {
            intervalDataBuilder.setName(str);
        }
        // A non-null offset means the time was set with a zone; a ZoneOffset is itself a ZoneId
        // whose rules always return that same offset, so the value is restored exactly.
        if (this.startOffset != null) {
            intervalDataBuilder.setStartTimeWithZone(this.startTime, this.startOffset);
        } else {
            intervalDataBuilder.setStartTimeWithoutZone(this.startTime);
        }
        if (this.endOffset != null) {
            intervalDataBuilder.setEndTimeWithZone(this.endTime, this.endOffset);
        } else {
            intervalDataBuilder.setEndTimeWithoutZone(this.endTime);
        }
        // The sequence number is copied only together with a source name; without one it stays at
        // the builder's default.
        if (this.sourceName != null) {
            intervalDataBuilder.setSourceName(this.sourceName);
            intervalDataBuilder.setSequenceNumber(this.sequenceNumber);
        }
        DeviceInfo deviceInfo = this.metadata;
        if (deviceInfo != null) {
            intervalDataBuilder.metadata = deviceInfo;
        }
        // Priority is copied unconditionally, including zero.
        intervalDataBuilder.priority = this.priority;
        return intervalDataBuilder;
    }

    /**
     * Unlike hasValue, which reports absence as false, this throws IllegalArgumentException naming
     * the field when it has no stored value.
     */
    public final Boolean getBooleanValue(HasRouteFeature booleanField) {
        Boolean bool = (Boolean) this.booleanValues.get(booleanField);
        if (bool != null) {
            return bool;
        }
        throw new IllegalArgumentException(
                "BooleanField " + booleanField.name + " does not exist");
    }

    @Override // unnamed.ValueAccessor
    public final Long getLong(RangedField rangedField) {
        return HealthDataUtils.getLong(this.longValues, rangedField);
    }

    @Override // unnamed.ValueAccessor
    public final Double getDouble(LabeledRange labeledRange) {
        return HealthDataUtils.getDouble(this.doubleValues, labeledRange);
    }

    /**
     * SampleChecks.checkType runs against the record's type first, before HealthDataUtils reads a
     * single value out of the double map.
     */
    public final Double getDoubleValue() {
        SampleChecks.checkType(this.type, LabeledRange.class);
        return HealthDataUtils.getSingleDouble(this.doubleValues);
    }

    public final Long getLongValue() {
        SampleChecks.checkType(this.type, RangedField.class);
        return HealthDataUtils.getSingleLong(this.longValues);
    }

    /**
     * Same pattern as getDoubleValue, but for the string map; the single value is taken from the
     * map's values with Preconditions2.getOnlyElement.
     */
    public final String getSingleStringValue() {
        SampleChecks.checkType(this.type, StringDefParameter.class);
        return (String) Preconditions2.getOnlyElement(this.stringValues.values());
    }

    @Override
    public final String getStringValue(StringDefParameter stringDefParameter) {
        return HealthDataUtils.getEnum(this.stringValues, stringDefParameter);
    }

    /**
     * Produces "name = value, " for a stored field, for example "count = 12, " for a RangedField
     * named count holding 12, and an empty string when hasValue is false. The branches follow the
     * same order as hasValue, so the map that is read is the one hasValue checked.
     */
    public final String describeField(ParameterDescriptor parameterDescriptor) {
        if (!hasValue(parameterDescriptor)) {
            return "";
        }
        String concat = parameterDescriptor.getName().concat(" = ");
        if (parameterDescriptor instanceof RangedField) {
            concat = concat.concat(String.valueOf(this.longValues.get(parameterDescriptor)));
        } else if (parameterDescriptor instanceof LabeledRange) {
            concat =
                    concat.concat(String.valueOf(this.doubleValues.get(parameterDescriptor)));
        } else if (parameterDescriptor instanceof StringDefParameter) {
            concat = concat.concat(String.valueOf((String) this.stringValues.get(parameterDescriptor)));
        } else if (parameterDescriptor instanceof HasRouteFeature) {
            concat = concat.concat(String.valueOf(this.booleanValues.get(parameterDescriptor)));
        } else if (parameterDescriptor instanceof StringField) {
            concat = concat.concat(String.valueOf((String) this.stringFields.get(parameterDescriptor)));
        } else if (parameterDescriptor instanceof NamedField2) {
            concat =
                    concat.concat(
                            String.valueOf(this.subtypeValues.get(parameterDescriptor)));
        }
        // Every non-empty result ends in ", ", which toString relies on when it trims the last two
        // characters.
        return concat.concat(", ");
    }

    public final String getStringField(StringField stringField) {
        String str = (String) this.stringFields.get(stringField);
        if (str != null) {
            return str;
        }
        throw new IllegalArgumentException("StringField " + stringField.name + " does not exist");
    }

    // Spellings some callers use.
    public final String getString(StringField stringField) { return getStringField(stringField); }
    public final String getFieldText(StringField stringField) { return getStringField(stringField); }

    /** Whether the entry holds at least one item for the list field {@code field}. */
    public final boolean hasEntries(NamedField2 field) {
        // Stricter than hasValue: a field stored with an empty list gives false here, while
        // hasValue gives true.
        List list = (List) this.subtypeValues.get(field);
        return list != null && !list.isEmpty();
    }

    public final boolean hasSeries(NamedField2 field) { return hasEntries(field); } // Spelling some callers use.

    public final List getSubtypeList(NamedField2 subtypeDataField) {
        // The list comes back as it is stored; when putSubtypes stored it, it is the sorted copy
        // made there.
        List list = (List) this.subtypeValues.get(subtypeDataField);
        if (list != null) {
            return list;
        }
        throw new IllegalArgumentException(
                "SubtypeDataField " + subtypeDataField.name + " does not exist");
    }

    @Override
    public final String toString() {
        IntervalDataType intervalDataType = this.type;
        StringBuilder sb = new StringBuilder(intervalDataType.getName());
        sb.append(" ");
        sb.append(this.startTime);
        sb.append(" ");
        sb.append(this.startOffset);
        sb.append(" - ");
        sb.append(this.endTime);
        sb.append(" ");
        sb.append(this.endOffset);
        sb.append(" (");
        // Output fields are listed before input fields, each through a CapturingConsumer bound to
        // this record and the builder.
        intervalDataType.getOutputFields().stream()
                .forEach(new CapturingConsumer(this, sb, 1));
        intervalDataType.getInputFields().stream()
                .forEach(new CapturingConsumer(this, sb, 0));
        // drop the trailing separator
        sb.delete(sb.length() - 2, sb.length());
        sb.append(")");
        return sb.toString();
    }

    /** Every stored value of this record, keyed by its field. */
    @Override
    public final Map getValues() {
        HashMap values = new HashMap();
        values.putAll(this.longValues);
        values.putAll(this.doubleValues);
        values.putAll(this.stringValues);
        values.putAll(this.booleanValues);
        values.putAll(this.stringFields);
        values.putAll(this.subtypeValues);
        return values;
    }

    // Spellings some callers use.
    public final boolean hasField(ParameterDescriptor field) { return hasValue(field); }
}
