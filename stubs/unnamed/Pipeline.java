// Stand-in for Kotlin's FlatteningSequence (Sequence.flatMap): only the members this app calls.
package unnamed;

import java.util.Iterator;
import java.util.function.Function;
import kotlin.sequences.Sequence;

/**
 * Each element of source is turned by transformer into a container, and iteratorOf gives that
 * container's iterator; the sequence yields all those iterators' elements in order.
 */
public final class Pipeline implements Sequence {
    final Sequence source;
    final Function transformer;
    final Function iteratorOf;

    public Pipeline(Sequence source, Function transformer, Function iteratorOf) {
        this.source = source;
        this.transformer = transformer;
        this.iteratorOf = iteratorOf;
    }

    @Override
    public Iterator iterator() {
        return new StreamIterator(this);
    }
}
