/*
 * Keeps running statistics for a fixed array of field descriptors, one slot per index in parallel
 * arrays: accumulate adds each blob's values, and buildStatistics turns the slots into minimum,
 * average and maximum schemas. Apart from that, it collects the data origins and the zone offset
 * of the earliest time passed to updateEarliest. All accumulate and updateEarliest calls should
 * come before buildStatistics and getZoneOffset, because those read the current state and keep no
 * snapshot.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Objects;
import java.util.Optional;

import java.util.HashSet;
import java.util.Set;

/** Accumulates min, average and max values per data type, together with data origins and the earliest zone offset. */
public final class StatisticsAccumulator {
  /**
   * Index i of every array below belongs to dataTypes[i].
   */
  private final ParameterDescriptor[] dataTypes;
  private final double[] maxValues;
  private final double[] minValues;
  private final double[] sumValues;
  private final int[] counts;

  private final Set<ApplicationId> dataOrigins = new HashSet<>();
  /**
   * Instant.MAX marks that no time has been recorded yet; getZoneOffset tests for this value.
   */
  private Instant earliestTime = Instant.MAX;
  private ZoneOffset zoneOffset;

  public StatisticsAccumulator(ParameterDescriptor[] dataTypes) {
    this.dataTypes = dataTypes;
    int numDataTypes = dataTypes.length;
    this.maxValues = new double[numDataTypes];
    this.minValues = new double[numDataTypes];
    this.sumValues = new double[numDataTypes];
    this.counts = new int[numDataTypes];
  }

  public StatisticalValue buildStatistics() {
    SleepSubtypeSchema.Builder maxProtoBuilder = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
    SleepSubtypeSchema.Builder minProtoBuilder = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
    SleepSubtypeSchema.Builder avgProtoBuilder = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();

    for (int i = 0; i < this.dataTypes.length; i++) {
      ParameterDescriptor dataType = this.dataTypes[i];
      // A field that received no values is left out of all three results, so it is never written
      // as zero.
      if (counts[i] == 0) {
        continue;
      }
      // Integer fields are stored rounded; a sum of 7 over 2 values gives an average of 3.5, which
      // is written as 4. A descriptor that is neither kind is skipped.
      if (dataType instanceof RangedField) {
        minProtoBuilder.putLong(dataType.getName(), Math.round(this.minValues[i]));
        avgProtoBuilder.putLong(dataType.getName(), Math.round(this.sumValues[i] / counts[i]));
        maxProtoBuilder.putLong(dataType.getName(), Math.round(this.maxValues[i]));
      } else if (dataType instanceof LabeledRange) {
        minProtoBuilder.putDouble(dataType.getName(), this.minValues[i]);
        avgProtoBuilder.putDouble(dataType.getName(), this.sumValues[i] / counts[i]);
        maxProtoBuilder.putDouble(dataType.getName(), this.maxValues[i]);
      }
    }

    SleepSubtypeSchema minValue = (SleepSubtypeSchema) minProtoBuilder.build();
    SleepSubtypeSchema avgValue = (SleepSubtypeSchema) avgProtoBuilder.build();
    SleepSubtypeSchema maxValue = (SleepSubtypeSchema) maxProtoBuilder.build();
    return new StatisticalValue(minValue, avgValue, maxValue);
  }

  /** Returns the data origins which were written to an accumulator. */
  public ImmutableIntSet getDataOrigins() {
    return HealthFormatUtils.collectFilteredSet(this.dataOrigins);
  }

  /** Returns the zone offset of the earliest record, falling back to the system default zone. */
  public ZoneOffset getZoneOffset() {
    if (this.zoneOffset != null) {
      return this.zoneOffset;
    }
    // Without a recorded offset, the system zone's offset at the earliest time is used, or at the
    // current time when nothing was recorded.
    return ZoneId.systemDefault()
        .getRules()
        .getOffset(Objects.equals(this.earliestTime, Instant.MAX) ? Instant.now() : this.earliestTime);
  }

  public void addDataOrigin(ApplicationId dataOrigin) {
    this.dataOrigins.add(dataOrigin);
  }
  public void updateEarliest(Instant time, ZoneOffset zoneOffset) {
    // Only a strictly earlier time replaces the stored one, so on a tie the first offset is kept.
    if (this.earliestTime.isAfter(time)) {
      this.earliestTime = time;
      this.zoneOffset = zoneOffset;
    }
  }

  /** Adds the values of every tracked data type present in the given blob. */
  public void accumulate(SleepSubtypeSchema values) {
    for (int i = 0; i < dataTypes.length; i++) {
      ParameterDescriptor dataType = dataTypes[i];
      Optional<Double> value;
      // Integer fields are read from the stageUuids map and decimal fields from stageRowIds; a key
      // that is present but maps to null throws.
      if (dataType instanceof RangedField && values.hasStageUuids(dataType.getName())) {
        String name = dataType.getName();
        Long longValue = (Long) values.stageUuids.get(name);
        if (longValue == null) {
          throw new IllegalArgumentException();
        }
        value = Optional.of((double) longValue);
      } else if (dataType instanceof LabeledRange && values.hasStageRowIds(dataType.getName())) {
        String name = dataType.getName();
        Double doubleValue = (Double) values.stageRowIds.get(name);
        if (doubleValue == null) {
          throw new IllegalArgumentException();
        }
        value = Optional.of(doubleValue);
      } else {
        value = Optional.empty();
      }

      if (value.isPresent()) {
        double v = value.get();
        // The first value seeds min and max, so the arrays' initial zeros never take part in the
        // comparisons. Values 5 then 3 give min 3, max 5, sum 8 and count 2.
        if (counts[i] == 0) {
          maxValues[i] = v;
          minValues[i] = v;
        } else {
          maxValues[i] = Math.max(maxValues[i], v);
          minValues[i] = Math.min(minValues[i], v);
        }
        counts[i]++;
        sumValues[i] += v;
      }
    }
  }

  // Spellings some callers use.
  public void addValue(SleepSubtypeSchema values) { accumulate(values); }
  public void updateZoneOffset(Instant time, ZoneOffset zoneOffset) { updateEarliest(time, zoneOffset); }
  public StatisticalValue build() { return buildStatistics(); }
}
