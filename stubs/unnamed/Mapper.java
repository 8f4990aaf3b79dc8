// Stand-in for the base library's Function interface, as the java.util.function one.
package unnamed;

import java.util.function.Function;

public interface Mapper<F, T> extends Function<F, T> {
}
