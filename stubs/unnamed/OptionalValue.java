// Stand-in for Guava's Optional (with its Present form): only the members this app calls.
package unnamed;

import java.util.Objects;
import java.util.function.Function;

/** An immutable reference that holds a non-null value or nothing ({@link AbsentOptional}). */
public abstract class OptionalValue<T> implements java.io.Serializable {

    /** Whether a value is held; some callers read it directly. */
    public final boolean present;
    /** The held value, or null when absent; some callers read it directly. */
    public final T value;

    OptionalValue(boolean present, T value) {
        this.present = present;
        this.value = value;
    }

    public static <T> OptionalValue<T> of(T value) {
        return new Present<>(Objects.requireNonNull(value));
    }

    public static <T> OptionalValue<T> fromNullable(T value) {
        return value == null ? absent() : new Present<>(value);
    }

    @SuppressWarnings("unchecked")
    private static <T> OptionalValue<T> absent() {
        return AbsentOptional.INSTANCE;
    }

    public final boolean isPresent() {
        return present;
    }

    /** The value; throws {@link IllegalStateException} when absent. */
    public final T get() {
        if (!present) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }

    /** The value, or {@code defaultValue} when absent. */
    public final T orElse(T defaultValue) {
        return present ? value : Objects.requireNonNull(defaultValue);
    }

    /** The function's result on the value (which must not be null), or absent. */
    public final <R> OptionalValue<R> transform(Function<? super T, R> function) {
        return present ? of(function.apply(value)) : absent();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OptionalValue
                && present == ((OptionalValue<?>) o).present
                && Objects.equals(value, ((OptionalValue<?>) o).value);
    }

    @Override
    public int hashCode() {
        return present ? 0x598df91c + value.hashCode() : 0x79a31aac;
    }

    @Override
    public String toString() {
        return present ? "Optional.of(" + value + ")" : "Optional.absent()";
    }

    private static final class Present<T> extends OptionalValue<T> {
        Present(T value) {
            super(true, value);
        }
    }

    /** The value when present, else what {@code fallback} supplies. */
    public final T or(java.util.function.Supplier<? extends T> fallback) {
        return present ? value : fallback.get();
    }
}
