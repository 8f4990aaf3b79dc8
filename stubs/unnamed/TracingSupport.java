// Stand-in for the UI event library's tracing of view events: only the members this app calls.
package unnamed;

/** What traced click listeners open their "Clicked ..." spans with. */
public class TracingSupport {
    public final ClickListener2 tracer;

    public TracingSupport(ClickListener2 tracer) {
        this.tracer = tracer;
    }
}
