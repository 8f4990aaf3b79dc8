/*
 * Two fixed durations: a 250 ms short delay and a 1700 ms long delay.
 */
package unnamed;

import java.time.Duration;

final class DeletionTimings {

  public static final Duration SHORT_DELAY = Duration.ofMillis(250);

  public static final Duration LONG_DELAY = Duration.ofMillis(1700);
}
