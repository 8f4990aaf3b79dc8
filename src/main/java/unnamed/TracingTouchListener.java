/*
 * Wraps a View touch listener so touch events run the delegate inside a span with a fixed label
 * and caller-supplied class, method and line. Cancel events may bypass tracing, depending on
 * TraceFlags.skipTracingOnCancel().
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A wrapper that adds appropriate header and footer around an existing {@link
 * View.OnTouchListener}.
 */
public final class TracingTouchListener implements View.OnTouchListener {
    public final String label;
    public final String className;
    public final String methodName;
    public final int lineNumber;
    public final ClickListener2 tracer;
    public final View.OnTouchListener delegate;
    public TracingTouchListener(
            final View.OnTouchListener delegate,
            final ClickListener2 tracer,
            final String className,
            final String methodName,
            final int lineNumber) {
        this.delegate = delegate;
        this.tracer = tracer;
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
        label = "Priority list drag handle: onTouch";
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        // Tracing is skipped only when the masked action is ACTION_CANCEL and the flag returns
        // true. Because of short-circuit evaluation, the flag is read only for cancel events. Any
        // other action always gets a span.
        final boolean needsTracing =
                (event.getActionMasked() != MotionEvent.ACTION_CANCEL || !TraceFlags.skipTracingOnCancel());
        if (!needsTracing) {
            return delegate.onTouch(view, event);
        }
        try (final ResourceHandle span = tracer.beginSpan(label, className, methodName, lineNumber)) {
            return delegate.onTouch(view, event);
        }
    }
}
