/*
 * An immutable, parcelable record of a series data type over a time range. It holds min, max and
 * average aggregates, a count, source and device details, and per-timestamp SeriesStatistics
 * sorted by epoch millis. It is built from raw values, where an open cursor of parcelled
 * statistics is read and keyed by timestamp, or from a DataSeriesBuilder, and toBuilder fills a
 * fresh builder from its fields. writeToParcel writes seventeen numbered fields, which
 * StatisticsRecordCreator reads back. Interface getters map to fields with other names, such as
 * count as the sequence number.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Objects;

import java.util.Comparator;
import java.util.List;

/**
 * Record representing {@link SeriesStatistics}s in a time range.
 */
public final class StatisticsRecord extends ParcelableBase implements IntervalDataRecord  {
	/**
	 * StatisticsRecordCreator rebuilds instances from the seventeen fields written by
	 * writeToParcel.
	 */
	public static final Parcelable.Creator CREATOR = new StatisticsRecordCreator();
	/**
	 * Holds the same ApplicationId as source; getSource returns this field.
	 */
	public final ApplicationId metadata;
	/** Spelling some callers use for metadata: the app the record comes from. */
	public final ApplicationId source;
	/** Data type for this record. */
	public final SeriesDataType dataType;

	/**
	 * Written to the parcel as epoch millis under field id 7 and printed after the dash in
	 * toString.
	 */
	public final Instant rangeStart;
	public final Instant endTime;
	/** {@link #endTime}'s zone offset. */
	public final ZoneOffset endOffset;
	public final String title;
	/**
	 * Also returned as the sequence number by getSequenceNumber.
	 */
	public final long count;
	/** Calculated minimum value. */
	public final AggregatedValue minValue;
	/** Calculated maximum value. */
	public final AggregatedValue maxValue;
	/** Calculated average value. */
	public final AggregatedValue avgValue;
	public final String originId;
	public final String dataOrigin;
	/** Representation of all {@link SeriesStatistics} in this record. */
	private final ImmutableSortedMap values;
	/** {@link #rangeStart}'s zone offset. */
	public final ZoneOffset	rangeStartOffset;

	public final Instant startTime;

	public final DeviceInfo device;

	/**
	 * Returned as the priority by getPriority and parcelled as field 17. It reads back as 0 when
	 * that field is absent.
	 */
	public final int dataVersion;

	public StatisticsRecord(
			String dataType,
			String dataOrigin,
			String originId,
			ApplicationId metadata,
			long startTimeMs,
			long endTimeMs,
			Integer endOffsetSec,
			long rangeStartMs,
			Integer rangeStartOffsetSec,
			ParcelCursor valuesCursor,
			AggregatedValue minValue,
			AggregatedValue maxValue,
			AggregatedValue avgValue,
			String title,
			long count,
			DeviceInfo device,
			int dataVersion) {
		this.dataType = SeriesDataTypes.fromName(dataType);
		this.dataOrigin = dataOrigin;
		this.originId = originId;
		this.metadata = metadata;
		this.source = metadata;
		this.startTime = HealthDataUtils.toInstant(startTimeMs);
		this.endTime = HealthDataUtils.toInstant(endTimeMs);
		this.endOffset = HealthDataUtils.toZoneOffset(endOffsetSec);
		this.rangeStart = HealthDataUtils.toInstant(rangeStartMs);
		this.rangeStartOffset = HealthDataUtils.toZoneOffset(rangeStartOffsetSec);
		// A null cursor gives an empty map instead of null, so getValues and toString can read
		// values without a null check.
		if (valuesCursor == null) {
			this.values = ImmutableSortedMap.EMPTY;
		} else {
			// A closed cursor is rejected before any reading starts.
			Checks.checkArgument(!valuesCursor.isClosed());
			// Each entry is rebuilt with SeriesStatistics.CREATOR and then keyed by its timestamp.
			this.values = setMetadata(ParcelCursors.fromCursor(valuesCursor, SeriesStatistics.CREATOR));
		}
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.avgValue = avgValue;
		this.title = title;
		this.count = count;
		this.device = device;
		this.dataVersion = dataVersion;
	}
	/** Sorts the statistics by their timestamp. */
	private static ImmutableSortedMap setMetadata(List<SeriesStatistics> stats) {
		// Natural order on the millis keys puts earlier statistics first. For example, keys 2000
		// and 1000 come out as 1000 then 2000.
		ImmutableSortedMapBuilder builder = new ImmutableSortedMapBuilder(Comparator.naturalOrder());
		// getTimestampMillis is package-private, which works here because both classes are in
		// package unnamed.
		stats.forEach(s -> builder.put(s.getTimestampMillis(), s));
		return builder.build();
	}

	public StatisticsRecord(DataSeriesBuilder builder) {
		this.dataType = builder.dataType;
		this.dataOrigin = builder.dataOrigin;
		// The pair's first element is taken as the record's start instant and its second as the
		// ApplicationId.
		this.metadata = (ApplicationId) builder.startAndMetadata.second;
		this.source = this.metadata;
		this.startTime = (Instant) builder.startAndMetadata.first;
		// The builder's startTime and startOffset fill this record's endTime and endOffset.
		// toBuilder hands them back through setStartTime or setEndTimeWithOffset, so the pairing
		// has to stay matched in both directions.
		this.endTime = builder.startTime;
		this.endOffset = builder.startOffset;
		this.rangeStart = builder.rangeStart;
		this.rangeStartOffset = builder.rangeStartOffset;
		this.values = ImmutableSortedMap.copyOf(builder.values);
		this.minValue = builder.minValue;
		this.maxValue = builder.maxValue;
		this.avgValue = builder.avgValue;
		this.title = builder.title;
		this.count = builder.count;
		this.device = builder.device;
		this.originId = builder.originId;
		this.dataVersion = builder.dataVersion;
	}

	public final DataSeriesBuilder toBuilder() {
		StatisticsRecord record = this;
		DataSeriesBuilder builder = new DataSeriesBuilder(record.dataType);
		builder.setMetadata(record.metadata);
		builder.setUpdateTime(record.startTime);

		// The entries go into the builder with the same timestamp-millis keys used here.
		builder.values.putAll(record.values);

		// Null optional fields are skipped, which leaves the builder's own values in place.
		if (record.dataOrigin != null)
			builder.setDataOrigin(record.dataOrigin);
		if (record.originId != null)
			builder.setOriginId(record.originId);
		// With an offset, the end instant and offset are set together; without one, only the
		// instant goes through setStartTime.
		if (record.endOffset != null)
			builder.setEndTimeWithOffset(record.endTime, record.endOffset);
		else
			builder.setStartTime(record.endTime);
		// Follows the same rule for the range start and its offset.
		if (record.rangeStartOffset != null)
			builder.setRangeStartWithOffset(record.rangeStart, record.rangeStartOffset);
		else
			builder.setRangeStart(record.rangeStart);
		if (record.minValue != null)
			builder.setMinValue(record.minValue);
		if (record.maxValue != null)
			builder.setMaxValue(record.maxValue);
		if (record.avgValue != null)
			builder.setAvgValue(record.avgValue);
		if (record.title != null) {
			builder.setTitle(record.title);
		}
		// Count is always passed on, since a primitive long cannot be null.
		builder.setCount(record.count);
		if (record.device != null)
			builder.device = record.device;
		builder.dataVersion = dataVersion;

		return builder;
	}

	/** Returns a list of samples associated with this record. */
	public final List getValues() {
		// Returns the statistics in ascending timestamp order, taken from the sorted map.
		return ImmutableList.copyOf(values.valueList);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof StatisticsRecord)) {
			return false;
		}
		StatisticsRecord that = (StatisticsRecord) o;
		// Compares seventeen fields, and hashCode hashes the same seventeen. Source is left out,
		// but it always holds the same object as metadata.
		return Objects.equals(startTime, that.startTime)
				&& Objects.equals(endTime, that.endTime)
				&& Objects.equals(endOffset, that.endOffset)
				&& Objects.equals(rangeStart, that.rangeStart)
				&& Objects.equals(rangeStartOffset, that.rangeStartOffset)
				&& Objects.equals(dataType, that.dataType)
				&& Objects.equals(dataOrigin, that.dataOrigin)
				&& Objects.equals(originId, that.originId)
				&& Objects.equals(metadata, that.metadata)
				&& Objects.equals(values, that.values)
				&& Objects.equals(minValue, that.minValue)
				&& Objects.equals(maxValue, that.maxValue)
				&& Objects.equals(avgValue, that.avgValue)
				&& Objects.equals(title, that.title)
				&& count == that.count
				&& Objects.equals(device, that.device)
				&& dataVersion == that.dataVersion;
	}

	@Override
	public final DataTypeDefinition getDataType() {
		return dataType;
	}
	@Override
	public final int getPriority() {
		return dataVersion;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(dataType, dataOrigin, originId, metadata, startTime, endTime, endOffset, rangeStart, rangeStartOffset, values, minValue, maxValue, avgValue, title, count, device, dataVersion);
	}
	@Override
	public final long getSequenceNumber() {
		return count;
	}
	@Override
	public final ApplicationId getSource() {
		return metadata;
	}
	/**
	 * Returns the device, not the ApplicationId held in the metadata field.
	 */
	@Override
	public final DeviceInfo getMetadata() {
		return device;
	}
	@Override
	public final Instant getInstant() {
		return startTime;
	}
	/**
	 * Returns the title.
	 */
	@Override
	public final String getSourceName() {
		return title;
	}

	@Override
	public final String toString() {
		// Prints endTime and its offset, then rangeStart and its offset; startTime is not printed.
		// The result looks like "<type> <end> <offset> - <rangeStart> <offset> (avg: A, values:
		// [{1000: S}])".
		StringBuilder sb = new StringBuilder(dataType.getName()).append(" ")
				.append(endTime).append(" ").append(endOffset)
				.append(" - ")
				.append(rangeStart).append(" ").append(rangeStartOffset)
				.append(" (");
		// Each aggregate that is present adds "name: value, ", and its trailing separator leads
		// straight into "values: [".
		StringBuilder snipSb = new StringBuilder();
		if (avgValue != null)
			snipSb.append("avg: ").append(avgValue).append(", ");
		if (minValue != null)
			snipSb.append("min: ").append(minValue).append(", ");
		if (maxValue != null)
			snipSb.append("max: ").append(maxValue).append(", ");
		sb.append(snipSb.toString());
		sb.append("values: [");
		ImmutableMap values = this.values;
		values.forEach((k,nextValue) -> sb.append("{")
				.append(k)
				.append(": ")
				.append(nextValue)
				.append("}, ")
		);
		// Trims the ", " after the last entry. With no entries there is nothing to trim, and the
		// output ends "values: [])".
		if (!values.isEmpty()) {
			sb.delete(sb.length() - 2, sb.length());
		}
		sb.append("])");
		return sb.toString();
	}

	@Override
	public final String getNote() {
		return dataOrigin;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int headerPosition = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeString(parcel, 1, dataType.getName());
		ParcelWriter.writeString(parcel, 2, dataOrigin);
		// Nested parcelables are written with the incoming flags plus bit 1 set.
		int childFlags = flags | 1;
		ParcelWriter.writeParcelable(parcel, 3, metadata, childFlags);
		// The offset is written as total seconds, and a missing offset stays null.
		ParcelWriter.writeIntegerObject(parcel, 4, endOffset != null ? Integer.valueOf(endOffset.getTotalSeconds()) : null);
		// These three instants are unboxed on the way out, so each must be set; the creator reads
		// them back as the constructor's primitive millis.
		ParcelWriter.writeLongObject(parcel, 5, HealthDataUtils.toEpochMillisOrNull(startTime).longValue());
		ParcelWriter.writeLongObject(parcel, 6, HealthDataUtils.toEpochMillisOrNull(endTime).longValue());
		ParcelWriter.writeLongObject(parcel, 7, HealthDataUtils.toEpochMillisOrNull(rangeStart).longValue());
		// Statistics leave as a cursor over the timestamp-ordered list, and the raw constructor
		// sorts them again after reading.
		ParcelWriter.writeParcelable(parcel, 8, ParcelCursors.toCursor(values.valueList), childFlags);
		ParcelWriter.writeParcelable(parcel, 9, minValue, childFlags);
		ParcelWriter.writeParcelable(parcel, 10, maxValue, childFlags);
		ParcelWriter.writeParcelable(parcel, 11, avgValue, childFlags);
		ParcelWriter.writeString(parcel, 12, originId);
		ParcelWriter.writeString(parcel, 13, title);
		ParcelWriter.writeLong(parcel, 14, count);
		ParcelWriter.writeParcelable(parcel, 15, device, childFlags);
		ParcelWriter.writeIntegerObject(parcel, 16, rangeStartOffset != null ? Integer.valueOf(rangeStartOffset.getTotalSeconds()) : null);
		ParcelWriter.writeInt(parcel, 17, dataVersion);
		ParcelWriter.finishObjectHeader(parcel, headerPosition);
	}

	// Spelling some callers use.
	public final List getValueList() { return getValues(); }
}
