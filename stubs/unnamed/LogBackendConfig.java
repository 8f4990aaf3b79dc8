// Stand-in for the logging backend's configuration value: only the members this app uses.
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.logging.Level;

/**
 * Where and how log statements reach the system log. The one-letter fields keep their callers'
 * spellings: a tag prefix, b the least level written, c whether loggers may log below it, d the
 * classes handled specially, e the formatting options, f the backend kind.
 */
public final class LogBackendConfig {
    /** No prefix, INFO and above, nothing special, default formatting. */
    public static final LogBackendConfig DEFAULT =
            new LogBackendConfig("", 2, Level.INFO, false, Collections.emptySet(), LogBackendOptions.DEFAULT);

    public final String a;
    public final Level b;
    public final boolean c;
    public final Set d;
    public final LogBackendOptions e;
    public final int f;

    public LogBackendConfig(String prefix, int kind, Level level, boolean verbose, Set special, LogBackendOptions options) {
        this.a = Checks.checkNotNull(prefix);
        this.f = kind;
        this.b = Checks.checkNotNull(level);
        this.c = verbose;
        this.d = Collections.unmodifiableSet(special);
        this.e = options;
    }
}
