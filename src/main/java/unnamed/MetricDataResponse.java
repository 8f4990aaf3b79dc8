/*
 * Holds one immutable result of a metric data query, with its entries, aggregates, units, app
 * info, time bounds and priority list. The constructor checks each argument in parameter order and
 * throws a NullPointerException naming the first null one. equals, hashCode and toString all cover
 * every field. Equality compares the lists and map through Preconditions2 helpers, and hashing
 * folds each field into a running value with the multiplier 1000003.
 */
package unnamed;

import java.time.Instant;

/**
 * Response of all metric data for a time range.
 *
 * <p>Stores,
 *
 * <ul>
 *   <li>List of data
 *   <li>List of cumulative aggregated data
 *   <li>List of duration aggregated data
 *   <li>List of menstruation period data
 *   <li>Units preferences
 *   <li>Map of app info
 *   <li>Start time of the calling batch
 *   <li>End time of the calling batch
 *   <li>Priority list
 * </ul>
 */
public final class MetricDataResponse {
  public final ImmutableList data;

  public final ImmutableList cumulativeAggregatedData;

  public final ImmutableList durationAggregatedData;

  public final ImmutableList menstruationPeriodData;

  public final UnitsPreferences unitStorage;

  public final ImmutableMap appInfoMap;

  /**
   * start and end are private and read here only by equals, hashCode and toString.
   */
  private final Instant start;

  private final Instant end;

  public final ImmutableList priorityList;

  public MetricDataResponse(
      ImmutableList data,
      ImmutableList cumulativeAggregatedData,
      ImmutableList durationAggregatedData,
      ImmutableList menstruationPeriodData,
      UnitsPreferences unitStorage,
      ImmutableMap appInfoMap,
      Instant start,
      Instant end,
      ImmutableList priorityList) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    if (cumulativeAggregatedData == null) {
      throw new NullPointerException("Null cumulativeAggregatedData");
    }
    this.cumulativeAggregatedData = cumulativeAggregatedData;
    if (durationAggregatedData == null) {
      throw new NullPointerException("Null durationAggregatedData");
    }
    this.durationAggregatedData = durationAggregatedData;
    if (menstruationPeriodData == null) {
      throw new NullPointerException("Null menstruationPeriodData");
    }
    this.menstruationPeriodData = menstruationPeriodData;
    if (unitStorage == null) {
      throw new NullPointerException("Null unitStorage");
    }
    this.unitStorage = unitStorage;
    if (appInfoMap == null) {
      throw new NullPointerException("Null appInfoMap");
    }
    this.appInfoMap = appInfoMap;
    if (start == null) {
      throw new NullPointerException("Null start");
    }
    this.start = start;
    if (end == null) {
      throw new NullPointerException("Null end");
    }
    this.end = end;
    if (priorityList == null) {
      throw new NullPointerException("Null priorityList");
    }
    this.priorityList = priorityList;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MetricDataResponse) {
      MetricDataResponse other = (MetricDataResponse) o;
      // Every field must match: lists go through listEquals, the app map through
      // Preconditions2.equal, and units, start and end through their own equals.
      if (Preconditions2.listEquals(data, other.data)
          && Preconditions2.listEquals(cumulativeAggregatedData, other.cumulativeAggregatedData)
          && Preconditions2.listEquals(durationAggregatedData, other.durationAggregatedData)
          && Preconditions2.listEquals(menstruationPeriodData, other.menstruationPeriodData)
          && unitStorage.equals(other.unitStorage)
          && Preconditions2.equal(appInfoMap, other.appInfoMap)
          && start.equals(other.start)
          && end.equals(other.end)
          && Preconditions2.listEquals(priorityList, other.priorityList)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, so field order changes
    // the result.
    int hash =
        (((data.hashCode() ^ 0xf4243) * 1000003 ^ cumulativeAggregatedData.hashCode()) * 1000003
                    ^ durationAggregatedData.hashCode())
                * 1000003
            ^ menstruationPeriodData.hashCode();
    GeneratedMessageLite units = this.unitStorage;
    int unitsHash;
    // Mutable messages are hashed each time; immutable ones use the memoized hash.
    if (units.isMutable()) {
      unitsHash = units.computeHashCode();
    } else {
      unitsHash = units.memoizedHashCode;
      if (unitsHash == 0) {
        unitsHash = units.computeHashCode();
        units.memoizedHashCode = unitsHash;
      }
    }
    // The remaining five fields continue the same fold in declaration order.
    return ((((hash * 1000003 ^ unitsHash) * 1000003 ^ appInfoMap.hashCode()) * 1000003
                        ^ start.hashCode())
                    * 1000003
                ^ end.hashCode())
            * 1000003
        ^ priorityList.hashCode();
  }

  @Override
  public final String toString() {
    // Lists every field in declaration order, including the private start and end.
    return "MetricDataResponse{data="
        + data.toString()
        + ", cumulativeAggregatedData="
        + cumulativeAggregatedData.toString()
        + ", durationAggregatedData="
        + durationAggregatedData.toString()
        + ", menstruationPeriodData="
        + menstruationPeriodData.toString()
        + ", unitStorage="
        + unitStorage.toString()
        + ", appInfoMap="
        + appInfoMap.toString()
        + ", start="
        + start.toString()
        + ", end="
        + end.toString()
        + ", priorityList="
        + priorityList.toString()
        + "}";
  }

  public MetricDataResponse() {
    throw null;
  }
}
