/*
 * Wraps a CompoundButton checked-change listener. The delegate runs inside a span opened through
 * the tracer with the stored label, class, method and line only when
 * Preconditions2.isTracingEnabled() reports true. Otherwise the delegate is called directly. Both
 * paths pass the same arguments through unchanged.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * The compound button analog of {@code TracingDialogListener}.
 */
public final class TracingCompoundButtonListener implements CompoundButton.OnCheckedChangeListener {
    public final String label;
    public final String className;
    public final String methodName;
    public final int lineNumber;
    public final ClickListener2 tracer;
    public final CompoundButton.OnCheckedChangeListener delegate;
    public TracingCompoundButtonListener(
            final ClickListener2 tracer,
            final String className,
            final String methodName,
            final int lineNumber,
            final String label,
            final CompoundButton.OnCheckedChangeListener delegate) {
        this.tracer = tracer;
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
        this.label = label;
        this.delegate = delegate;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final CompoundButton.OnCheckedChangeListener delegate = this.delegate;
        // The flag is read on each callback, so a change in the setting applies from the next
        // checked-state change.
        final boolean shouldTrace = Preconditions2.isTracingEnabled();
        if (shouldTrace) {
            try (final ResourceHandle span = tracer.beginSpan(label, className, methodName, lineNumber)) {
                delegate.onCheckedChanged(buttonView, isChecked);
            }
        } else {
            // With tracing off, the tracer is not touched at all on this path.
            delegate.onCheckedChanged(buttonView, isChecked);
        }
    }
}
