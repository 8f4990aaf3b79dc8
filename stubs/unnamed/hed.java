// Stand-in for the stream library's key-value stream (a stream of elements with a key and a value function each), known to this app only by this short name.
package unnamed;

import java.util.function.Function;
import java.util.stream.Stream;

/** The elements {@link #a}; each one's key is {@link #b} of it and its value {@link #c} of it. */
public final class hed {
    public final Stream a;
    public final Function b;
    public final Function c;

    public hed(Stream elements, Function keyFunction, Function valueFunction) {
        this.a = elements;
        this.b = keyFunction;
        this.c = valueFunction;
    }
}
