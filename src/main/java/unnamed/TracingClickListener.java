/*
 * Wraps a View click listener so each click runs the delegate inside a span opened by the tracer,
 * using the stored label, class, method and line. Every click goes through beginSpan; nothing here
 * skips tracing.
 */
package unnamed;

import android.view.View;

/**
 * A wrapper that adds appropriate header and footer around an existing {@link
 * View.OnClickListener}.
 */
public final class TracingClickListener implements View.OnClickListener {
    public final String label;
    public final String className;
    public final String methodName;
    public final int lineNumber;
    public final ClickListener2 tracer;
    public final View.OnClickListener delegate;
    public TracingClickListener(
            final ClickListener2 tracer,
            final String className,
            final String methodName,
            final int lineNumber,
            final String label,
            final View.OnClickListener delegate) {
        this.tracer = tracer;
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
        this.label = label;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(final View view) {
        // Try-with-resources closes the span whether the delegate returns normally or throws, so a
        // failing handler does not leave a span open.
        try (final ResourceHandle span = tracer.beginSpan(label, className, methodName, lineNumber)) {
            delegate.onClick(view);
        }
    }
}
