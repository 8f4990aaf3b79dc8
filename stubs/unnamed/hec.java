// Stand-in for the stream library's element functions of a key-value stream, known to this app only by this short name.
package unnamed;

import java.util.AbstractMap;
import java.util.function.Function;

/**
 * Kind 2: an element of the key-value stream {@code target} as the entry of its key and its value
 * (the value may be null). Any other kind: the function {@code target} itself.
 */
public final class hec implements Function {
    private final Object target;
    private final int kind;

    public hec(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object element) {
        if (kind == 2) {
            hed stream = (hed) target;
            return new AbstractMap.SimpleImmutableEntry(stream.b.apply(element), stream.c.apply(element));
        }
        return ((Function) target).apply(element);
    }
}
