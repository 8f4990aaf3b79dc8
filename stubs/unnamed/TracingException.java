// Stand-in for the tracing library's exception for a span used in the wrong state.
package unnamed;

public class TracingException extends RuntimeException {

    public TracingException(String message) {
        super(message);
    }
}
