// Stand-in for the performance-monitoring library's URL sanitizer configuration: only the members this app calls.
package unnamed;

import java.util.List;

/** How logged URLs are sanitized: the mode, a length limit, an optional custom sanitizer and kept parameters. */
public final class SanitizerConfig {
    public final int mode;
    public final int maxLength;
    public final OptionalValue customSanitizer;
    public final List keptParameters;

    public SanitizerConfig(int mode, int maxLength, OptionalValue customSanitizer, List keptParameters) {
        this.mode = mode;
        this.maxLength = maxLength;
        this.customSanitizer = customSanitizer;
        this.keptParameters = keptParameters;
    }
}
