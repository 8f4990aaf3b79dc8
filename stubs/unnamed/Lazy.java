// Stand-in for the injection library's Lazy: a value computed on the first get() and kept after that.
package unnamed;

public interface Lazy<T> {
    T get();
}
