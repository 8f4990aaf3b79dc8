// Stand-in for the javax.inject Provider interface: hands out an instance of T on each get().
package unnamed;

public interface Provider<T> {
    T get();

    // Spelling some callers use.
    default T provide() { return get(); }
}
