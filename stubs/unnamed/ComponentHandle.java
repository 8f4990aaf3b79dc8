// Stand-in for the tracing library's trace token: the trace a component or a task runs in.
package unnamed;

public final class ComponentHandle {
    private final String name;

    public ComponentHandle(String name) {
        this.name = name;
    }

    /** The trace this thread is in now (its innermost open section). */
    public static ComponentHandle current() {
        return new ComponentHandle(TraceFlags.currentName());
    }

    /** Name of the trace, or null when it was captured outside any section. */
    public String name() {
        return name;
    }

    /** Opens a section on this thread that continues this trace. */
    public ResourceHandle resume() {
        return TraceFlags.begin(name);
    }

    @Override
    public String toString() {
        return "ComponentHandle[" + name + "]";
    }
}
