// Stand-in for the image loading library's cache key: only the members this app calls.
package unnamed;

import java.security.MessageDigest;

public interface CacheKey {
    /** Adds everything that identifies this key to {@code digest}. */
    void updateDigest(MessageDigest digest);
}
