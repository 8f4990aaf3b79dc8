// Stand-in for the tracing library's per-fragment callback tracer.
package unnamed;

/**
 * Traces one component's lifecycle callbacks: each begin opens a section named after the
 * component (inside the trace it was given, if any). The caller ends it by closing the returned
 * handle or with {@link TraceFlags#endTrace()}.
 */
public final class ComponentTracker {
    private final String name;
    /** The trace the component runs in, set from its parent or host. */
    public ComponentHandle scope;
    /** The trace a child handed back on leaving it. */
    public ComponentHandle exitedScope;

    public ComponentTracker(Object owner) {
        this.name = owner.getClass().getSimpleName();
    }

    public ResourceHandle startTrace() {
        String parent = scope == null ? null : scope.name();
        return TraceFlags.begin(parent == null ? name : parent + "/" + name);
    }

    /** Begins a callback that takes two ints (request and result codes, measure specs). */
    public ResourceHandle startTrace(int first, int second) {
        return startTrace();
    }

    /** Sets the trace this component runs in ({@code inherited}: it came from the parent). */
    public void setScope(ComponentHandle handle, boolean inherited) {
        this.scope = handle;
    }
}
