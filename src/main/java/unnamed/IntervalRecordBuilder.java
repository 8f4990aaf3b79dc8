/*
 * Mutable builder that collects the fields of an IntervalRecord and turns them into an
 * IntervalDataPrettyPrinter in build. Some fields are public and set directly. The time, blob and
 * update fields go through setters that reject null at once. A second constructor copies every
 * field from an existing record. build checks all required fields together and, if any are
 * missing, throws one IllegalStateException that names each of them.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public final class IntervalRecordBuilder {
    /**
     * Collects the entries passed to putDoubleValue; build turns its contents into
     * longValuesAsDouble and replaces whatever that field held.
     */
    private final ImmutableMapBuilder longValuesAsDoubleBuilder;
    public IntervalDataType dataType;
    private Instant startTime;
    private Instant endTime;
    private SleepSubtypeSchema valuesBlob;
    private ImmutableMap longValuesAsDouble;
    public ApplicationId dataOrigin;
    public ZoneOffset startZoneOffset;
    public ZoneOffset endZoneOffset;
    public String timeZoneId;
    private Instant updateTime;
    public long rowId;
    /**
     * A long field cannot be null, so this flag tracks rowId instead: 1 means set, and 0 (the
     * default) means missing, which makes build fail.
     */
    public byte rowIdSet;
    public ImmutableMap subtypeDataLists;

    public IntervalRecordBuilder() {
        this.longValuesAsDoubleBuilder = new ImmutableMapBuilder();
    }

    /**
     * this() must run first so the double-value builder exists. rowIdSet becomes 1 because the
     * source record always supplies a row id.
     */
    public IntervalRecordBuilder(IntervalRecord source) {
        this();
        this.dataType = source.getDataType();
        this.startTime = source.getStartTime();
        this.endTime = source.getEndTime();
        this.valuesBlob = source.getValuesBlob();
        this.longValuesAsDouble = source.getLongValuesAsDouble();
        this.dataOrigin = source.getDataOrigin();
        this.startZoneOffset = source.getStartZoneOffset();
        this.endZoneOffset = source.getEndZoneOffset();
        this.timeZoneId = source.getTimeZoneId();
        this.updateTime = source.getUpdateTime();
        this.rowId = source.getRowId();
        this.subtypeDataLists = source.getSubtypeDataLists();
        this.rowIdSet = (byte) 1;
    }

    public final void setEndTime(Instant endTime) {
        if (endTime == null) {
            throw new NullPointerException("Null endTime");
        }
        this.endTime = endTime;
    }

    /**
     * Stores the value boxed as a Double under key; IntervalRecord.fromSnapshot calls it with long
     * inputs widened to double.
     */
    public final void putDoubleValue(String key, double value) {
        this.longValuesAsDoubleBuilder.put(key, Double.valueOf(value));
    }

    public final void setStartTime(Instant startTime) {
        if (startTime == null) {
            throw new NullPointerException("Null startTime");
        }
        this.startTime = startTime;
    }

    public final void setUpdateTime(Instant updateTime) {
        if (updateTime == null) {
            throw new NullPointerException("Null updateTime");
        }
        this.updateTime = updateTime;
    }

    public final void setValuesBlob(SleepSubtypeSchema valuesBlob) {
        if (valuesBlob == null) {
            throw new NullPointerException("Null valuesBlob");
        }
        this.valuesBlob = valuesBlob;
    }

    public final IntervalRecord build() {
        ImmutableMap longValues = ImmutableMap.copyOf(this.longValuesAsDoubleBuilder.build());
        this.longValuesAsDouble = longValues;
        // Zone offsets and timeZoneId are optional and may be null. Every other field must be set,
        // and rowIdSet must be exactly 1.
        if (this.rowIdSet == (byte) 1 && this.dataType != null && this.startTime != null && this.endTime != null && this.valuesBlob != null && longValues != null && this.dataOrigin != null && this.updateTime != null && this.subtypeDataLists != null) {
            return new IntervalDataPrettyPrinter(this.dataType, this.startTime, this.endTime, this.valuesBlob, longValues, this.dataOrigin, this.startZoneOffset, this.endZoneOffset, this.timeZoneId, this.updateTime, this.rowId, this.subtypeDataLists);
        }
        // Missing fields are listed in declaration order, e.g. a null dataOrigin and updateTime
        // give "Missing required properties: dataOrigin updateTime".
        StringBuilder stringBuilder = new StringBuilder();
        if (this.dataType == null) {
            stringBuilder.append(" dataType");
        }
        if (this.startTime == null) {
            stringBuilder.append(" startTime");
        }
        if (this.endTime == null) {
            stringBuilder.append(" endTime");
        }
        if (this.valuesBlob == null) {
            stringBuilder.append(" valuesBlob");
        }
        if (this.longValuesAsDouble == null) {
            stringBuilder.append(" longValuesAsDouble");
        }
        if (this.dataOrigin == null) {
            stringBuilder.append(" dataOrigin");
        }
        if (this.updateTime == null) {
            stringBuilder.append(" updateTime");
        }
        if (this.rowIdSet == (byte) 0) {
            stringBuilder.append(" rowId");
        }
        if (this.subtypeDataLists == null) {
            stringBuilder.append(" subtypeDataLists");
        }
        throw new IllegalStateException("Missing required properties:".concat(String.valueOf(stringBuilder)));
    }
}
