/*
 * Implements an immutable navigation event that holds a period code and a selected instant. Both
 * are required: period 0 and a null instant are rejected at construction. Equality is defined
 * against the abstract DateNavigationEvent, so any subclass that reports the same period and
 * instant counts as equal.
 */
package unnamed;

import java.time.Instant;

final class DateNavigationChangedEvent extends DateNavigationEvent {

  private final int period;
  private final Instant selectedDateTime;

  public DateNavigationChangedEvent(int period, Instant selectedDateTime) {
    // Period 0 is rejected with the same message a null value would produce, so 0 acts as the
    // absent value.
    if (period == 0) {
      throw new NullPointerException("Null period");
    }
    this.period = period;
    if (selectedDateTime == null) {
      throw new NullPointerException("Null selectedDateTime");
    }
    this.selectedDateTime = selectedDateTime;
  }

  @Override
  public Instant getSelectedDateTime() {
    return selectedDateTime;
  }

  @Override
  public int getPeriod() {
    return period;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof DateNavigationEvent) {
      DateNavigationEvent that = (DateNavigationEvent) obj;
      return period == that.getPeriod() && selectedDateTime.equals(that.getSelectedDateTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int period = this.period;
    // The period is checked as a valid code before it is hashed.
    Preconditions2.verifyEnum(period);
    // Example: period 1 gives 1 ^ 1000003 = 1000002; this is multiplied by 1000003 with int
    // wraparound and then XORed with the instant's hash.
    return (period ^ 1000003) * 1000003 ^ selectedDateTime.hashCode();
  }

  @Override
  public String toString() {
    String dateTime = selectedDateTime.toString();
    // The period is rendered by name through PeriodToString rather than as its number.
    return "DateNavigationChangedEvent{period=" + PeriodToString.toString(period)
        + ", selectedDateTime=" + dateTime + "}";
  }
}
