// Stand-in for the tracing library's finished span value: only the members this app calls.
package unnamed;

/** A span's outcome that a canceller hands back once the span timed out or ended. */
public interface SourceValue {
}
