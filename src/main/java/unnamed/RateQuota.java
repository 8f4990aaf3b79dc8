/*
 * Enumerates eight quotas, one for each mix of read or write, 15-minute or 24-hour window, and
 * foreground or background. Each constant holds its window length, a limit (2 for reads, 3 for
 * writes) and a foreground flag.
 */
package unnamed;

import java.time.Duration;

public enum RateQuota {
    READS_PER_15M_FOREGROUND(Duration.ofMinutes(15L), 2, true),
    READS_PER_24H_FOREGROUND(Duration.ofHours(24L), 2, true),
    READS_PER_15M_BACKGROUND(Duration.ofMinutes(15L), 2, false),
    READS_PER_24H_BACKGROUND(Duration.ofHours(24L), 2, false),
    WRITES_PER_15M_FOREGROUND(Duration.ofMinutes(15L), 3, true),
    WRITES_PER_24H_FOREGROUND(Duration.ofHours(24L), 3, true),
    WRITES_PER_15M_BACKGROUND(Duration.ofMinutes(15L), 3, false),
    WRITES_PER_24H_BACKGROUND(Duration.ofHours(24L), 3, false);

    final Duration window;
    final int limit;
    final boolean foreground;

    RateQuota(Duration window, int limit, boolean foreground) {
        this.window = window;
        this.limit = limit;
        this.foreground = foreground;
    }
}
