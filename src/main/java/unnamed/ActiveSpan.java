/*
 * Describes a traced unit of work: its id, thread, start time, parent, attribute and context data,
 * and recording state. startChild opens a nested span and end finishes one, alongside the close it
 * inherits from ResourceHandle.
 */
package unnamed;

import java.util.UUID;

/** A unit of traced work. */
public interface ActiveSpan extends ResourceHandle {
    ActiveSpan getParent();

    String getDescription();

    String getName();

    Thread getThread();

    UUID getId();

    TraceContext getAttributes();

    TraceContext getContext();

    Object getAttribute(TraceKey<?> key);

    long getStartTime();

    TraceContext getParentContext();

    ActiveSpan startChild(String description, String class_, String method, int line, TraceContext additionalFlags, SpanOptions options);

    void setState(int state);

    void setRecording(boolean recording);

    boolean isRecording();

    void end();

    void putAttribute(TraceKey<?> key, Object object);
}
