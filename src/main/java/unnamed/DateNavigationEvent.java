/*
 * Defines a navigation event carrying a period code and a selected instant. getDate returns the
 * same instant as getSelectedDateTime.
 */
package unnamed;

import java.time.Instant;

public abstract class DateNavigationEvent implements Loggable {

  public abstract int getPeriod();

  public abstract Instant getSelectedDateTime();

  // Spelling some callers use.
  public final Instant getDate() {
    return getSelectedDateTime();
  }

}
