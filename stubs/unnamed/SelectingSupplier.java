// Stand-in for Guava's Suppliers.compose: only the members this app calls.
package unnamed;

import java.util.function.Function;

/** Supplies {@code function} applied to what {@code supplier} gives, on every get(). */
public final class SelectingSupplier<F, T> implements Supplier<T> {
    private final Function<? super F, T> function;
    private final java.util.function.Supplier<F> supplier;

    public SelectingSupplier(Function<? super F, T> function, java.util.function.Supplier<F> supplier) {
        this.function = Checks.checkNotNull(function);
        this.supplier = Checks.checkNotNull(supplier);
    }

    @Override
    public T get() {
        return function.apply(supplier.get());
    }

    @Override
    public String toString() {
        return "Suppliers.compose(" + function + ", " + supplier + ")";
    }
}
