// Stand-in for the tracing library's tracer instance: opens named spans for UI events and calls.
package unnamed;

public class ClickListener2 {

    /** Opens a span named {@code name} for the event handled at className.methodName:line. */
    public ResourceHandle beginSpan(String name, String className, String methodName, int line) {
        return TraceFlags.begin(name);
    }

    /** Same, with the extras the span carries. */
    public ResourceHandle beginSpan(String className, String methodName, int line, String name, TraceContext extras) {
        return TraceFlags.begin(name);
    }

    /** Opens a span for a call into className.methodName, e.g. an incoming binder call. */
    public ResourceHandle startTrace(String className, String methodName) {
        return TraceFlags.begin(className + "#" + methodName);
    }
}
