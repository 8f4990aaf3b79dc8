// Stand-in for a request to unbind a visual element: only the members this app calls.
package unnamed;

public final class UnbindRequest {
    public final Reporter reporter;

    public UnbindRequest(Reporter reporter) {
        this.reporter = reporter;
    }

    public interface Reporter {
        void report(Throwable problem);
    }
}
