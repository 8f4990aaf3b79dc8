// Stand-in for the library comparator that orders byte arrays: only the members this app calls.
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/** Orders byte arrays lexicographically by their (signed) bytes; a prefix sorts first. */
public final class ByteArrayComparator implements Comparator<Object> {
    /** {@code kind} 5 (the one the app uses): byte arrays. */
    public ByteArrayComparator(int kind) {
        if (kind != 5) {
            throw new IllegalArgumentException("Unknown comparator kind " + kind);
        }
    }

    @Override
    public int compare(Object first, Object second) {
        return Arrays.compare((byte[]) first, (byte[]) second);
    }
}
