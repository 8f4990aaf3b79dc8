/*
 * Creates a new DataTypeFilter on each get from the start and end times of two providers. Both
 * must be LongProvider instances, or the casts throw ClassCastException.
 */
package unnamed;

public final class TimeRangeFilterProvider implements Factory {
  private final Provider startTimeProvider;
  private final Provider endTimeProvider;

  public TimeRangeFilterProvider(Provider provider, Provider provider2) {
    this.startTimeProvider = provider;
    this.endTimeProvider = provider2;
  }

  @Override
  public final DataTypeFilter get() {
    long longValue = ((LongProvider)startTimeProvider).value();
    long longValue1 = ((LongProvider)endTimeProvider).value();
    return new DataTypeFilter(longValue, longValue1);
  }
}
