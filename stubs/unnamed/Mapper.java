// Stand-in for the base library's Function interface, as the java.util.function one.
package unnamed;

import java.util.function.Function;

public interface Mapper<F, T> extends Function<F, T> {
    default T get(F input) { return apply(input); } // Spelling some callers use.
}
