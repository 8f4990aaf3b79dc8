// Stand-in for Guava's ImmutableSet.Builder: only the members this app calls.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class PermissionSetBuilder<E> {

    private final Set<E> elements = new LinkedHashSet<>();

    public PermissionSetBuilder<E> add(E element) {
        elements.add(Objects.requireNonNull(element));
        return this;
    }

    // Spelling some callers use.
    public PermissionSetBuilder<E> j(E element) { return add(element); }

    public PermissionSetBuilder<E> addAll(Iterable<? extends E> elements) {
        elements.forEach(this::add);
        return this;
    }

    public ImmutableIntSet<E> build() {
        return ImmutableIntSet.fromSet(new LinkedHashSet<>(elements));
    }
}
