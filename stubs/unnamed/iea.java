// Stand-in for the Kotlin runtime's intrinsics under the name the optimizer gave them: only the members this app calls.
package unnamed;

import java.util.Objects;

public final class iea {
    private iea() {}

    /** Kotlin's == on objects: both null, or equal. */
    public static boolean c(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
