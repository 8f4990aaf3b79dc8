/*
 * Source of a time span exposing its start, end and sleep subtype data.
 */
package unnamed;

import java.time.Instant;

public interface TimeSpanSource {
  SleepSubtypeSchema getSpanData();

  Instant getStartTime();

  Instant getEndTime();
}
