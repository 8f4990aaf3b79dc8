// Stand-in for Guava's ImmutableList.Builder: only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImmListBuilder<E> {

    private final List<E> elements;

    public ImmListBuilder() {
        elements = new ArrayList<>();
    }

    public ImmListBuilder(int expectedSize) {
        elements = new ArrayList<>(expectedSize);
    }

    public ImmListBuilder<E> add(E element) {
        elements.add(element);
        return this;
    }

    // Spelling some callers use.
    public ImmListBuilder<E> h(E element) { return add(element); }

    public ImmListBuilder<E> addAll(Iterable<? extends E> elements) {
        elements.forEach(this.elements::add);
        return this;
    }

    public ImmutableList<E> build() {
        return new EmptyList<>(elements.toArray());
    }

    // Spelling some callers use.
    public ImmutableList<E> toList() { return build(); }
}
