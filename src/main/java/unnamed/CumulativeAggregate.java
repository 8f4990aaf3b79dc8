/*
 * Holds an AggregatedValue total for one extended data type over a time window, with the window's
 * instant and local bounds, an optional zone offset and the contributing application ids. One
 * constructor converts raw names, numbers and strings; the other copies from a DataUpdateBuilder.
 * writeToParcel writes the values back under numbered slots, nesting the total as a parcelable,
 * and equals and hashCode both use the same eight values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.Objects;

import java.util.List;
import java.util.Set;

public final class CumulativeAggregate
extends ParcelableBase
  implements AggregateRecord {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(6);
    public final ExtendedDataType dataType;
    public final Instant startTime;
    public final Instant endTime;
    private final LocalDateTime localStartTime;
    private final LocalDateTime localEndTime;
    public final AggregatedValue dataSource;
    private final ZoneOffset zoneOffset;
    /**
     * The first constructor wraps the caller's list as an unmodifiable view, so later edits to
     * that list stay visible here; a null list throws NullPointerException.
     */
    public final List appIds;

    /**
     * The name must resolve to an ExtendedDataType, or the cast throws ClassCastException. The
     * Long values become instants, the strings become local date-times and the seconds become a
     * ZoneOffset, all through HealthDataUtils.
     */
    public CumulativeAggregate(String aggregateType, Long startTime, Long endTime, String localStart, String localEnd, AggregatedValue dataSource, Integer zoneOffsetSeconds, List appIds) {
        dataType = (ExtendedDataType)SampleChecks.fromName(aggregateType);
        this.startTime = HealthDataUtils.toInstant(startTime);
        this.endTime = HealthDataUtils.toInstant(endTime);
        localStartTime = HealthDataUtils.parseLocalDateTime(localStart);
        localEndTime = HealthDataUtils.parseLocalDateTime(localEnd);
        this.dataSource = dataSource;
        zoneOffset = HealthDataUtils.toZoneOffset(zoneOffsetSeconds);
        this.appIds = Collections.unmodifiableList(appIds);
    }

    @Override
    public final Instant getEndTime() {
        return endTime;
    }

    @Override
    public final Instant getStartTime() {
        return startTime;
    }

    @Override
    public final LocalDateTime getLocalEndTime() {
        return localEndTime;
    }

    @Override
    public final LocalDateTime getLocalStartTime() {
        return localStartTime;
    }

    @Override
    public final ZoneOffset getZoneOffset() {
        return zoneOffset;
    }

    /**
     * Equal only when type, total, all four bounds, offset and id list all match. Objects.equals
     * lets a nullable value match when it is null on both sides.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CumulativeAggregate)) {
            return false;
        }
        CumulativeAggregate aggregate = (CumulativeAggregate)object;
        return Objects.equals(dataType, aggregate.dataType) && Objects.equals(dataSource, aggregate.dataSource) && Objects.equals(startTime, aggregate.startTime) && Objects.equals(endTime, aggregate.endTime) && Objects.equals(localStartTime, aggregate.localStartTime) && Objects.equals(localEndTime, aggregate.localEndTime) && Objects.equals(zoneOffset, aggregate.zoneOffset) && Objects.equals(appIds, aggregate.appIds);
    }

    /**
     * Builds a Set from appIds on each call, so an id listed twice appears once in the result.
     */
    @Override
    public final Set getApplicationIds() {
        return ImmutableIntSet.copyOf(appIds);
    }

    @Override
    public final DataTypeDefinition getDataType() {
        return dataType;
    }

    /**
     * Hashes the same eight values that equals compares, so equal aggregates get equal hash codes.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(dataType, startTime, endTime, localStartTime, localEndTime, dataSource, zoneOffset, appIds);
    }

    /**
     * Each bound falls back to its local date-time when the instant is null. An offset of 7200
     * seconds appends " +02:00", and a null offset appends nothing.
     */
    @Override
    public final String toString() {
        ZoneOffset zoneOffset = this.zoneOffset;
        String format = zoneOffset != null ? " ".concat(zoneOffset.toString()) : "";
        StringBuilder intBuf = new StringBuilder("Cumulative ");
        intBuf.append(dataType.getName());
        intBuf.append(" ");
        Object obj = startTime;
        if (obj == null) {
            obj = localStartTime;
        }
        intBuf.append(obj);
        intBuf.append(" - ");
        Object obj2 = endTime;
        if (obj2 == null) {
            obj2 = localEndTime;
        }
        intBuf.append(obj2);
        intBuf.append(format);
        intBuf.append(" (total: ");
        intBuf.append(dataSource);
        intBuf.append(") application IDs: [");
        appIds.stream().forEach(new ForEachConsumer(intBuf, 6));
        intBuf.append("]");
        return intBuf.toString();
    }

    /**
     * The caller's flags are passed on to the nested total. Null local bounds and a null offset
     * are written as null, and the offset goes out as total seconds, for example 7200 for +02:00.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ExtendedDataType dataTypeDefinition = dataType;
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, dataTypeDefinition.getName());
        ParcelWriter.writeLongObject(parcel, 2, HealthDataUtils.toEpochMillisOrNull(startTime));
        ParcelWriter.writeLongObject(parcel, 3, HealthDataUtils.toEpochMillisOrNull(endTime));
        ParcelWriter.writeParcelable(parcel, 4, dataSource, flags);
        LocalDateTime localDateTime = localStartTime;
        ParcelWriter.writeString(parcel, 5, localDateTime != null ? localDateTime.toString() : null);
        LocalDateTime localDateTime2 = localEndTime;
        ParcelWriter.writeString(parcel, 6, localDateTime2 != null ? localDateTime2.toString() : null);
        ZoneOffset zoneOffset = this.zoneOffset;
        Integer num = null;
        if (zoneOffset != null) {
            num = Integer.valueOf(zoneOffset.getTotalSeconds());
        }
        ParcelWriter.writeIntegerObject(parcel, 7, num);
        ParcelWriter.writeTypedList(parcel, 8, appIds);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Casts the builder's type to ExtendedDataType and reads the four bounds from its
     * TimeInterval. A null interval throws NullPointerException.
     */
    public CumulativeAggregate(DataUpdateBuilder aggregateBuilder) {
        dataType = (ExtendedDataType)aggregateBuilder.dataType;
        TimeInterval timeInterval = aggregateBuilder.interval;
        startTime = timeInterval.startTime;
        endTime = timeInterval.endTime;
        localStartTime = timeInterval.startLocalDateTime;
        localEndTime = timeInterval.endLocalDateTime;
        dataSource = aggregateBuilder.dataSource;
        zoneOffset = aggregateBuilder.zoneOffset;
        appIds = ImmutableList.copyOf(aggregateBuilder.appIds);
    }
}
