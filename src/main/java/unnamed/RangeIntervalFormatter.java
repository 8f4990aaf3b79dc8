/*
 * Formats a pair of ints through one string resource, for callers such as
 * IntervalFormatter.formatPeriod that pass a day and a period length to formatArgs.
 */
package unnamed;

import android.content.Context;

public final class RangeIntervalFormatter implements IntervalFormatter {
  private final Context context;

  public RangeIntervalFormatter(final Context context) {
    this.context = context;
  }

  @Override
  public final String formatInterval(final IntervalData intervalData, final UnitsPreferences preferences) {
    return "";
  }

  @Override
  public final String formatArgs(final Object... array) {
    Preconditions2.checkArgument(true, "There should be 2 int formatArgs");
    // Each argument must be a boxed Integer: the cast unboxes it, so a null throws
    // NullPointerException and any other type throws ClassCastException. Fewer than two arguments
    // throw ArrayIndexOutOfBoundsException, and extra ones are ignored.
    final int intValue = (int)array[0];
    final int intValue2 = (int)array[1];
    return this.context.getString(2132017940, new Object[] { intValue, intValue2 });
  }

  @Override
  public final String formatIntervalValue(final IntervalData intervalData, final UnitsPreferences preferences) {
    return "";
  }
}
