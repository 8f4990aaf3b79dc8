/*
 * Sums field values from many records into one result. accumulate adds each present value, times a
 * multiplier, to a per-field sum and count; updateZone keeps the offset of the earliest start
 * seen; addDataOrigin collects the writing apps. build then writes only fields that got at least
 * one value, rounding RangedField sums to longs and keeping LabeledRange sums as doubles.
 * getZoneOffset falls back to the system zone's offset at the earliest start, or at the current
 * instant when no start was recorded.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Objects;
import java.util.Optional;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CumulativeAccumulator {

  private final double[] sums;
  /**
   * Counts let build tell a field that never got a value (left out) from one whose values summed
   * to zero.
   */
  private final int[] counts;
  private final ParameterDescriptor[] fields;
  /**
   * Instant.MAX means no start recorded yet; any real start is before it, so the first updateZone
   * call always takes effect.
   */
  private Instant earliestTime = Instant.MAX;
  private ZoneOffset earliestOffset = null;
  private final Set dataOrigins = new HashSet<>();

  public CumulativeAccumulator(ParameterDescriptor[] fields) {
    this.sums = new double[fields.length];
    this.counts = new int[fields.length];
    this.fields = fields;
  }
/**
builds a subtype schema from the sums collected in this accumulator
*/
  public final SleepSubtypeSchema build() {
    SleepSubtypeSchema.Builder builder = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();

    for (int i = 0; i < fields.length; i++) {
      if (counts[i] > 0) {
        if (fields[i] instanceof RangedField) {
          // Math.round rounds half up, so a sum of 2.5 becomes 3 and 2.4 becomes 2.
          builder.putLongValue(fields[i].getName(), Math.round(sums[i]));
        } else if (fields[i] instanceof LabeledRange) {
          builder.putDoubleValue(fields[i].getName(), sums[i]);
        }
      }
    }

    return (SleepSubtypeSchema) builder.build();
  }

  public final ImmutableIntSet getDataOrigins() {
    return HealthFormatUtils.collectFilteredSet(dataOrigins);
  }

  public final ZoneOffset getZoneOffset() {
    if (earliestOffset != null) {
      return earliestOffset;
    }

    return ZoneId.systemDefault()
        .getRules()
        .getOffset(Objects.equals(earliestTime, Instant.MAX) ? Instant.now() : earliestTime);
  }

  public final void addDataOrigin(ApplicationId pkg) {
    dataOrigins.add(pkg);
  }

  public final void updateZone(Instant startTime, ZoneOffset zoneOffset) {
    // The comparison is strict, so a later call with an equal start keeps the offset stored first.
    if (earliestTime.isAfter(startTime)) {
      earliestTime = startTime;
      earliestOffset = zoneOffset;
    }
  }
/**
adds the values found for each field, scaled by the multiplier, to the sums
*/
  public final void accumulate(
      SleepSubtypeSchema subtype, Map subValues, double multiplier) {
    for (int i = 0; i < fields.length; i++) {
      Optional val;

      if (fields[i] instanceof RangedField && subValues.containsKey(fields[i].getName())) {
        val = Optional.of((Double) subValues.get(fields[i].getName()));

      } else if (fields[i] instanceof LabeledRange
          && subtype.hasStageRowIds(fields[i].getName())) {
        Double stored = (Double) subtype.stageRowIds.get(fields[i].getName());
        // A name that hasStageRowIds reports but that maps to null is rejected rather than
        // skipped.
        if (stored == null) {
          throw new IllegalArgumentException();
        }
        val = Optional.of(stored);
      } else {
        val = Optional.empty();
      }

      if (val.isPresent()) {
        // For example, a value of 30.0 with multiplier 0.5 adds 15.0 to the sum.
        sums[i] += (Double) val.get() * multiplier;

        counts[i]++;
      }
    }
  }

  // Spellings some callers use.
  public final void addValues(SleepSubtypeSchema subtype, Map subValues, double multiplier) { accumulate(subtype, subValues, multiplier); }
  public final void updateZoneOffset(Instant startTime, ZoneOffset zoneOffset) { updateZone(startTime, zoneOffset); }
}
