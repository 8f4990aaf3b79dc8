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

    // The second role the image library gives this class: a pooled GIF header parser over a
    // caller's buffer (see the byte[] constructor).

    /** The data being parsed (a read-only ByteBuffer), null while pooled. */
    public Object byteBuffer;
    /** The parser's block buffer (a byte[256]). */
    public Object buffer;
    /** The header read so far (a {@link StreamReader}). */
    public Object reader;
    /** The number of bytes of the current block read. */
    public int position;

    /** A GIF header parser with an empty block buffer. */
    public ComponentTracker(byte[] unused) {
        this.name = "GifHeaderParser";
        this.buffer = new byte[256];
    }

    public ResourceHandle startTrace() {
        String parent = scope == null ? null : scope.name();
        return TraceFlags.begin(parent == null ? name : parent + "/" + name);
    }

    public ResourceHandle markEntry() { return startTrace(); } // Spelling some callers use.

    public ResourceHandle ensureScope() { return startTrace(); } // Spelling some callers use.

    public ResourceHandle enterLifecycle() { return startTrace(); } // Spelling some callers use.

    public ResourceHandle startLifecycle() { return startTrace(); } // Spelling some callers use.

    public ResourceHandle startScope() { return startTrace(); } // Spelling some callers use.

    public ResourceHandle beginSpan() { return startTrace(); } // Spelling some callers use.

    public ResourceHandle enterCallback() { return startTrace(); } // Spelling some callers use.

    /** Begins a callback that takes two ints (request and result codes, measure specs). */
    public ResourceHandle startTrace(int first, int second) {
        return startTrace();
    }

    /** Sets the trace this component runs in ({@code inherited}: it came from the parent). */
    public void setScope(ComponentHandle handle, boolean inherited) {
        this.scope = handle;
        this.c = handle;
    }

    /** The same trace as {@link #scope}, under the name some components read it by. */
    public ComponentHandle c;
    /** The same as {@link #exitedScope}, under the name some components write it by. */
    public ComponentHandle d;

    // Spellings some callers use for startTrace() and setScope.
    public ResourceHandle a() { return startTrace(); }
    public ResourceHandle b() { return startTrace(); }
    public ResourceHandle h() { return startTrace(); }
    public ResourceHandle j() { return startTrace(); }
    public void c(ComponentHandle handle, boolean inherited) { setScope(handle, inherited); }

    // Spellings some callers use for startTrace() (each lifecycle callback begins a section).
    public ResourceHandle beginTrace() { return startTrace(); }
    public ResourceHandle beginLifecycleTrace() { return startTrace(); }
    public ResourceHandle openTrace() { return startTrace(); }
    public ResourceHandle checkState() { return startTrace(); }
    public ResourceHandle traceCreate() { return startTrace(); }
    public ResourceHandle traceStart() { return startTrace(); }
    public ResourceHandle traceEnter() { return startTrace(); }
    public ResourceHandle traceLifecycle() { return startTrace(); }
    public ResourceHandle traceDestroy() { return startTrace(); }
    public ResourceHandle beginDestroyTrace() { return startTrace(); }
    public ResourceHandle beginDestroyViewTrace() { return startTrace(); }
    public ResourceHandle openDestroyTrace() { return startTrace(); }
    public ResourceHandle onDestroyTrace() { return startTrace(); }
    public ResourceHandle onDestroyViewTrace() { return startTrace(); }
    public ResourceHandle onDetachTrace() { return startTrace(); }
    public ResourceHandle startSpan() { return startTrace(); }
    public ResourceHandle startDestroySpan() { return startTrace(); }
    public ResourceHandle beginScope() { return startTrace(); }
    public ResourceHandle beginDestroyScope() { return startTrace(); }
    public ResourceHandle openScope() { return startTrace(); }
    public ResourceHandle openDestroyScope() { return startTrace(); }
    public ResourceHandle enter() { return startTrace(); }
    public ResourceHandle checkAccess() { return startTrace(); }
    public ResourceHandle checkPeerActive() { return startTrace(); }

    // Spellings some callers use for setScope(handle, inherited).
    public void enterScope(ComponentHandle handle, boolean inherited) { setScope(handle, inherited); }
    public void enter(ComponentHandle handle, boolean inherited) { setScope(handle, inherited); }
    public void setComponent(ComponentHandle handle, boolean inherited) { setScope(handle, inherited); }
    public void setComponentHandle(ComponentHandle handle, boolean inherited) { setScope(handle, inherited); }
}
