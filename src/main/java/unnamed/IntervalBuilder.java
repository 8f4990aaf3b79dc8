/*
 * Builder subclass whose create step yields a TimeInterval built from this builder's fields.
 */
package unnamed;

public final class IntervalBuilder extends DataBuilder {
  @Override
  protected final Object create() {
    return new TimeInterval(this);
  }
}
