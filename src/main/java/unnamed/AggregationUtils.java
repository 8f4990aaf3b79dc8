package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Optional;

/**
 * Bucket arithmetic and readers for the time-grouped aggregations.
 */
public final class AggregationUtils {
    private AggregationUtils() {}

    /** One empty duration accumulator per bucket. */
    public static ImmutableList newDurationAccumulators(int bucketCount) {
        ImmListBuilder accumulators = new ImmListBuilder(bucketCount);
        for (int i = 0; i < bucketCount; i++) {
            accumulators.add(new DurationAccumulator());
        }
        return accumulators.build();
    }

    /** Indices of the spec's buckets that the interval touches, in order. */
    public static ImmutableList overlappingBucketIndices(TimeSpec bucketSpec, TimeInterval interval) {
        return IntervalUtils.getRepeatingIndexes(bucketSpec, interval);
    }

    /** How much of [start, end) lies in the bucket; local buckets use the record's offset. */
    public static Duration overlapDuration(TimeInterval bucket, Instant start, Instant end, ZoneOffset offset) {
        return IntervalUtils.getOverlapDuration(bucket, start, end, offset);
    }

    /** The share of [start, end) that lies in the bucket, from 0 to 1. */
    public static double overlapFraction(TimeInterval bucket, Instant start, Instant end, ZoneOffset startOffset, ZoneOffset endOffset) {
        return IntervalUtils.getOverlapRatio(bucket, start, end, startOffset, endOffset);
    }

    /** The records a duration aggregation reads; see {@link CumulativeRecordReader#open}. */
    public static CumulativeRecordReader openDurationReader(SqlDatabaseSession session, ExtendedDataType dataType, Instant start, Instant end,
            List dataOrigins, boolean overlapping, Optional accessStart) {
        return CumulativeRecordReader.open(session, dataType, start, end, dataOrigins, overlapping, accessStart);
    }

    /** A series point's values (its long and double values by field name), as a values blob. */
    public static SleepSubtypeSchema sampleValues(SeriesStatistics point) {
        return IntervalUtils.toValuesBlob(point);
    }

    /**
     * A statistic over skin temperature deltas (a values blob holding "temperatureDelta") as the
     * skin temperature value it is reported as.
     */
    public static AggregatedValue toSeriesValues(SleepSubtypeSchema values) {
        return IntervalUtils.toTemperatureDeltaData(values);
    }
}
