// Stand-in for the tracing library's tracer wrapper: opens its spans on the tracer it wraps.
package unnamed;

/**
 * Passes each span-opening call unchanged to the tracer given at construction.
 */
public final class ClickWrapper extends ClickListener2 {
    private final ClickListener2 tracer;

    public ClickWrapper(Object tracer) {
        this.tracer = (ClickListener2) tracer;
    }

    @Override
    public ResourceHandle beginSpan(String name, String className, String methodName, int line) {
        return tracer.beginSpan(name, className, methodName, line);
    }

    @Override
    public ResourceHandle beginSpan(String className, String methodName, int line, String name, TraceContext extras) {
        return tracer.beginSpan(className, methodName, line, name, extras);
    }

    @Override
    public ResourceHandle startTrace(String className, String methodName) {
        return tracer.startTrace(className, methodName);
    }
}
