// Stand-in for Kotlin's one-argument function type as the app's merged lambda classes implement it: only the members this app calls.
package unnamed;

import java.util.function.Function;

/** A function of one argument; Kotlin callers see it as {@code (Any?) -> Any?}. */
public interface Transformer extends Function<Object, Object> {
    // Spelling some callers use.
    default Object transform(Object input) { return apply(input); }
}
