/*
 * Sums session durations and collects the apps that contributed them, while keeping the zone
 * offset of the earliest start time seen. addDuration keeps both total fields equal; updateZone
 * replaces the offset only for a strictly earlier start. getZoneOffset falls back to the system
 * zone's offset at the earliest start, or at the current time when no start was recorded.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Objects;

import java.util.HashSet;
import java.util.Set;

public final class DurationAccumulator {

  public Duration totalDuration = Duration.ZERO;
  /** Spelling some callers use: the same total as totalDuration, kept equal by addDuration. */
  public Duration total = Duration.ZERO;
  /**
   * Instant.MAX marks that no start was seen, so any real start replaces it.
   */
  private Instant earliest = Instant.MAX;
  private ZoneOffset offset;
  private final Set origins = new HashSet<>();
/**
Return the data origins in this accumulator.
*/
  public final ImmutableIntSet getDataOrigins() {
    return HealthFormatUtils.collectFilteredSet(origins);
  }

  public final ZoneOffset getZoneOffset() {
    if (offset != null) {
      return offset;
    }

    // Reached when no offset was stored; the system zone's rules give the offset at that instant.
    return ZoneId.systemDefault()
        .getRules()
        .getOffset(Objects.equals(earliest, Instant.MAX) ? Instant.now() : earliest);
  }

  public final void addDataOrigin(ApplicationId packageName) {
    origins.add(packageName);
  }

  public final void addDuration(Duration sessionDuration) {
    totalDuration = totalDuration.plus(sessionDuration);
    total = totalDuration;
  }

  public final void updateZone(Instant startTime, ZoneOffset zoneOffset) {
    // A start equal to the earliest keeps the offset recorded first.
    if (earliest.isAfter(startTime)) {
      earliest = startTime;
      offset = zoneOffset;
    }
  }

  // Spellings some callers use.
  public final void add(Duration duration) { addDuration(duration); }
  public final void updateZoneOffset(Instant startTime, ZoneOffset zoneOffset) { updateZone(startTime, zoneOffset); }
}
