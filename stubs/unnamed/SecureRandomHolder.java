// Stand-in for the base library's shared SecureRandom.
package unnamed;

import java.security.SecureRandom;

public final class SecureRandomHolder {
    /** One generator for the whole process; SecureRandom is safe to share between threads. */
    public static final SecureRandom INSTANCE = new SecureRandom();

    private SecureRandomHolder() {
    }
}
