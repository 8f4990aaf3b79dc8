// Stand-in for the injection library's internal Factory: a generated Provider that builds its value.
package unnamed;

public interface Factory<T> extends Provider<T> {
}
