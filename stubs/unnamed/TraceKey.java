// Stand-in for the tracing library's typed key for span extras and attributes (compared by identity).
package unnamed;

public final class TraceKey<T> {
}
