package unnamed;

/**
 * Menstruation period data of a day.
 *
 * <p>It stores,
 *
 * <ul>
 *   <li>The interval data
 *   <li>Day of the period the record is on
 *   <li>Total number of days of the period
 * </ul>
 */
public final class MenstruationPeriodData {
  public final IntervalData data;

  public final int dayOfPeriod;

  public final int totalDaysOfPeriod;

  // Spellings some callers use: the interval, and the day of the period out of its length.
  public final IntervalData interval;
  public final int start;
  public final int end;

  public MenstruationPeriodData(IntervalData data, int dayOfPeriod, int totalDaysOfPeriod) {
    // Only data is checked for null, because equals, hashCode and toString dereference it. The two
    // day counts are stored as given, with no range check.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    this.dayOfPeriod = dayOfPeriod;
    this.totalDaysOfPeriod = totalDaysOfPeriod;
    this.interval = data;
    this.start = dayOfPeriod;
    this.end = totalDaysOfPeriod;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MenstruationPeriodData) {
      MenstruationPeriodData other = (MenstruationPeriodData) o;
      if (data.equals(other.data)
          && dayOfPeriod == other.dayOfPeriod
          && totalDaysOfPeriod == other.totalDaysOfPeriod) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines the fields in the same order equals compares them, multiplying by 1000003 between
    // steps, so equal records always hash equally.
    return ((data.hashCode() ^ 0xf4243) * 1000003 ^ dayOfPeriod) * 1000003 ^ totalDaysOfPeriod;
  }

  @Override
  public final String toString() {
    return "MenstruationPeriodData{data="
        + data.toString()
        + ", dayOfPeriod="
        + dayOfPeriod
        + ", totalDaysOfPeriod="
        + totalDaysOfPeriod
        + "}";
  }

  /**
   * Always throws a NullPointerException (throw null), so no instance can be built without data.
   */
  public MenstruationPeriodData() {
    throw null;
  }
}
