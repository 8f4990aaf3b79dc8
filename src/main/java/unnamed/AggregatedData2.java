/*
 * Immutable pair of a data type's total strings and one display string of app names, with
 * equality, hashing and text built from both fields.
 */
package unnamed;

public final class AggregatedData2 {
  // The strings showing the total of the aggregated data type values.
  public final DataTypeTotalStrings dataTypeTotalStrings;

  // The names of the apps associated with the aggregated values, in a display-friendly string.
  public final String associatedAppsString;

  public AggregatedData2(DataTypeTotalStrings dataTypeTotalStrings, String associatedAppsString) {
    this.dataTypeTotalStrings = dataTypeTotalStrings;
    // Rejecting null here lets equals and hashCode call methods on associatedAppsString without
    // checking it.
    if (associatedAppsString == null) {
      throw new NullPointerException("Null associatedAppsString");
    }
    this.associatedAppsString = associatedAppsString;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AggregatedData2) {
      AggregatedData2 other = (AggregatedData2) o;
      if (dataTypeTotalStrings.equals(other.dataTypeTotalStrings)
          && associatedAppsString.equals(other.associatedAppsString)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 0xf4243 is 1000003 in hex, the same multiplier, so the first field's hash is mixed before
    // the second is XORed in.
    return (dataTypeTotalStrings.hashCode() ^ 0xf4243) * 1000003 ^ associatedAppsString.hashCode();
  }

  @Override
  public final String toString() {
    return "AggregatedData{dataTypeTotalStrings=" + dataTypeTotalStrings.toString()
        + ", associatedAppsString=" + associatedAppsString + "}";
  }

  /**
   * Throwing null throws a NullPointerException, so any call to this constructor fails.
   */
  public AggregatedData2() {
    throw null;
  }
}
