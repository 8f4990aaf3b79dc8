// Stand-in for the tracing library's span that carries proto extensions.
package unnamed;

public interface SpanWithMetadata extends ResourceHandle {

    /** The span's metadata message (its type is the caller's proto class). */
    <T> T getExtensions();
}
