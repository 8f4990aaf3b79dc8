/*
 * Immutable value holder around one required DataTypeTotalStrings, with equality, hash and text
 * form all taken from that single field.
 */
package unnamed;

public final class AggregatedData {

  public final DataTypeTotalStrings dataTypeTotalStrings;

  public AggregatedData(
      DataTypeTotalStrings totalStrings) {
    // Null is rejected here so equals, hashCode and toString can use the field without checks.
    if (totalStrings == null) {
      throw new NullPointerException("Null dataTypeTotalStrings");
    }
    this.dataTypeTotalStrings = totalStrings;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AggregatedData) {
      AggregatedData that = (AggregatedData) o;
      return (this.dataTypeTotalStrings.equals(that.dataTypeTotalStrings));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiply-then-XOR hashing with 1000003; with one field the result is simply 1000003 XOR the
    // field's hash.
    h$ *= 1000003;
    h$ ^= this.dataTypeTotalStrings.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AggregatedData{"
        + "dataTypeTotalStrings=" + dataTypeTotalStrings.toString()
        + "}";
  }

  public AggregatedData() {
    throw null;
  }
}
