// Stand-in for Kotlin's TransformingSequence (Sequence.map / mapNotNull): only the members this app calls.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Function;
import kotlin.sequences.Sequence;

/** Maps each element of source lazily; mode SKIP_NULLS (2) drops null results, any other mode keeps them. */
public final class Transform implements Sequence {
    public static final int SKIP_NULLS = 2;

    private final Sequence source;
    private final Function mapper;
    private final int mode;

    /**
     * Unlike this stub, Kotlin's TransformingSequence takes no mode argument, and its mapNotNull
     * gets null skipping by wrapping the mapped sequence in a separate non-null filter.
     */
    public Transform(Sequence source, Function mapper, int mode) {
        this.source = source;
        this.mapper = mapper;
        this.mode = mode;
    }

    @Override
    public Iterator iterator() {
        Iterator it = source.iterator();
        if (mode != SKIP_NULLS) {
            return new Iterator() {
                @Override
                public boolean hasNext() {
                    return it.hasNext();
                }

                @Override
                public Object next() {
                    return mapper.apply(it.next());
                }
            };
        }
        return new Iterator() {
            private Object next;

            @Override
            public boolean hasNext() {
                while (next == null && it.hasNext()) {
                    next = mapper.apply(it.next());
                }
                return next != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object result = next;
                next = null;
                return result;
            }
        };
    }
}
