/*
 * Implements an immutable weight of whole stone plus fractional pounds, with value equality and
 * hashing over both fields. Instances come only from the two-argument constructor.
 */
package unnamed;

public final class StonePounds {

  public final int stone;
  public final double pounds;

  public StonePounds(int stone, double pounds) {
    this.stone = stone;
    this.pounds = pounds;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof StonePounds) {
      StonePounds that = (StonePounds) obj;
      return this.stone == that.stone
          && Double.doubleToLongBits(this.pounds) == Double.doubleToLongBits(that.pounds);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= stone;
    h *= 1000003;
    // The long is folded into the int by the compound XOR, which keeps only the low 32 bits of the
    // high-half XOR low-half value.
    h ^= (Double.doubleToLongBits(pounds) >>> 32) ^ Double.doubleToLongBits(pounds);
    return h;
  }

  @Override
  public final String toString() {
    return "StonePounds{"
        + "stone=" + stone + ", "
        + "pounds=" + pounds
        + "}";
  }

  public StonePounds() {
    // Throws NullPointerException on every call.
    throw null;
  }

}
