// Stand-in for the tracing library's static tracer: begins and ends android.os.Trace sections.
package unnamed;

import android.os.Build;
import android.os.Trace;
import java.util.ArrayDeque;
import java.util.concurrent.Future;

/**
 * Each thread keeps the stack of sections it opened. A section ends either through its handle's
 * close() or through {@link #endTrace()}, which ends the innermost open one; either way it calls
 * Trace.endSection() exactly once, so the sections stay balanced.
 */
public final class TraceFlags {
    private static final int MAX_NAME_LENGTH = 127;
    private static final ThreadLocal<ArrayDeque<Section>> OPEN = ThreadLocal.withInitial(ArrayDeque::new);

    private TraceFlags() {}

    /** Opens a section named {@code name} on this thread. */
    public static ResourceHandle begin(String name) {
        Section section = new Section(name == null || name.isEmpty() ? "trace" : name);
        OPEN.get().push(section);
        Trace.beginSection(section.name.length() > MAX_NAME_LENGTH ? section.name.substring(0, MAX_NAME_LENGTH) : section.name);
        return section;
    }

    /** Opens a section; {@code id} only numbers the call site. */
    public static ResourceHandle startSection(int id, String name) {
        return begin(name);
    }

    /** Opens a section named after {@code owner}, e.g. "HomeFragment CreatePeer". */
    public static ResourceHandle startSection(int id, Class<?> owner, String name) {
        return begin(owner.getSimpleName() + " " + name);
    }

    /** Opens a section for a callback that runs outside any component's trace. */
    public static ResourceHandle beginTrace() {
        return begin("untraced callback");
    }

    /** Ends the innermost section this thread opened; does nothing when none is open. */
    public static void endTrace() {
        Section section = OPEN.get().peek();
        if (section != null) {
            section.close();
        }
    }

    public static void end() { endTrace(); } // Spelling some callers use.

    public static void endSpan() { endTrace(); } // Spelling some callers use.

    public static void endTraceSection() { endTrace(); } // Spelling some callers use.

    /** Name of the innermost open section on this thread, or null. */
    static String currentName() {
        Section section = OPEN.get().peek();
        return section == null ? null : section.name;
    }

    /** Whether a trace is being recorded; below API 29, which has no Trace.isEnabled, sections are always opened. */
    public static boolean isTracingEnabled() {
        return Build.VERSION.SDK_INT < 29 || Trace.isEnabled();
    }

    /** Whether a cancelled touch gesture may go untraced; every gesture is traced here. */
    public static boolean skipTracingOnCancel() {
        return false;
    }

    private static final class Section implements ResourceHandle {
        final String name;
        private final Thread owner = Thread.currentThread();
        private final ArrayDeque<Section> stack = OPEN.get();
        private boolean closed;
        private Future<?> attached;

        Section(String name) {
            this.name = name;
        }

        @Override
        public void close() {
            // A handle closed twice, or on a thread other than its own, ends nothing.
            if (closed || Thread.currentThread() != owner || !stack.contains(this)) {
                return;
            }
            // Sections opened inside this one and left open end with it.
            while (!stack.isEmpty()) {
                Section top = stack.pop();
                top.closed = true;
                Trace.endSection();
                if (top == this) {
                    break;
                }
            }
        }

        @Override
        public void attach(Future<?> future) {
            attached = future;
        }

        @Override
        public String toString() {
            return attached == null ? name : name + " (attached to " + attached + ")";
        }
    }
}
