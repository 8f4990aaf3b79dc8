// Stand-in for Guava's Functions.constant / Suppliers.ofInstance: only the members this app calls.
package unnamed;

/** Gives the same value for every input and on every get(); the no-argument form gives null. */
public final class FallbackValue<T> implements Mapper<Object, T>, Supplier<T> {
    private final T value;

    public FallbackValue(T value) {
        this.value = value;
    }

    public FallbackValue() {
        this(null);
    }

    @Override
    public T apply(Object input) {
        return value;
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public String toString() {
        return "Functions.constant(" + value + ")";
    }
}
