// Stand-in for the tracing library's helpers that tie a span to a failure.
package unnamed;

import android.util.Log;

public final class SpanTracing {
    private SpanTracing() {}

    /** A stack trace that points at the span, for a failure raised on the span's behalf. */
    public static StackTraceElement[] stackTraceOf(ResourceHandle span, Object unused) {
        return new StackTraceElement[] {new StackTraceElement("Span", String.valueOf(span), null, -1)};
    }

    /** Notes on {@code failure} which span it belongs to. */
    public static void attachSpan(ResourceHandle span, Throwable failure) {
        failure.addSuppressed(new TracingException("in span " + span));
    }

    /** Logs {@code failure} against the span. */
    public static void recordSpan(ResourceHandle span, Throwable failure) {
        Log.w("SpanTracing", "span " + span + " failed", failure);
    }
}
