/*
 * Holds three required message values, a minimum, an average and a maximum, and gives the triple
 * value semantics. equals compares all three with their own equals, and hashCode combines their
 * message hashes in min, avg, max order.
 */
package unnamed;

/** Min, avg and max values. */
public final class StatisticalValue {
  public final SleepSubtypeSchema minValue;
  public final SleepSubtypeSchema avgValue;
  public final SleepSubtypeSchema maxValue;

  public StatisticalValue(SleepSubtypeSchema minValue, SleepSubtypeSchema avgValue, SleepSubtypeSchema maxValue) {
    // Each argument is checked just before it is assigned, so the error names the first null in
    // order; for example, (a, null, null) throws Null avgValue.
    if (minValue == null) {
      throw new NullPointerException("Null minValue");
    }
    this.minValue = minValue;
    if (avgValue == null) {
      throw new NullPointerException("Null avgValue");
    }
    this.avgValue = avgValue;
    if (maxValue == null) {
      throw new NullPointerException("Null maxValue");
    }
    this.maxValue = maxValue;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StatisticalValue) {
      StatisticalValue other = (StatisticalValue) o;
      if (this.minValue.equals(other.minValue)
          && this.avgValue.equals(other.avgValue)
          && this.maxValue.equals(other.maxValue)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    GeneratedMessageLite min = this.minValue;
    int minHash;
    // Mutable messages are rehashed on each call; immutable ones reuse memoizedHashCode, computing
    // and storing it while it is still 0. The same steps repeat for avg and max.
    if (min.isMutable()) {
      minHash = min.computeHashCode();
    } else {
      minHash = min.memoizedHashCode;
      if (minHash == 0) {
        minHash = min.computeHashCode();
        min.memoizedHashCode = minHash;
      }
    }
    GeneratedMessageLite avg = this.avgValue;
    int avgHash;
    if (avg.isMutable()) {
      avgHash = avg.computeHashCode();
    } else {
      avgHash = avg.memoizedHashCode;
      if (avgHash == 0) {
        avgHash = avg.computeHashCode();
        avg.memoizedHashCode = avgHash;
      }
    }
    int hash = minHash ^ 1000003;
    GeneratedMessageLite max = this.maxValue;
    int maxHash;
    if (max.isMutable()) {
      maxHash = max.computeHashCode();
    } else {
      maxHash = max.memoizedHashCode;
      if (maxHash == 0) {
        maxHash = max.computeHashCode();
        max.memoizedHashCode = maxHash;
      }
    }
    // Gives ((minHash ^ 1000003) * 1000003 ^ avgHash) * 1000003 ^ maxHash, wrapping on int
    // overflow.
    return (hash * 1000003 ^ avgHash) * 1000003 ^ maxHash;
  }

  @Override
  public final String toString() {
    return "StatisticalValue{minValue=" + this.minValue.toString()
        + ", avgValue=" + this.avgValue.toString()
        + ", maxValue=" + this.maxValue.toString()
        + "}";
  }

  public StatisticalValue() {
    throw null;
  }
}
