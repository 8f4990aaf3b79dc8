/*
 * Single-method source of an OptionalValue, for values that may be absent.
 */
package unnamed;

public interface ConfigSupplier {
    OptionalValue get();
}
