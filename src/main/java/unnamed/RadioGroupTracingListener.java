/*
 * Wraps a RadioGroup checked-change listener so each change runs the delegate inside a span opened
 * through the tracer, with the stored label, class, method and line. The span closes when the
 * delegate returns or throws. A TracingException raised inside the try is rethrown as
 * IllegalStateException, with advice to register the listener from onStart() or later.
 */
package unnamed;

import android.widget.RadioGroup;

/**
 * The radio group analog of {@code TracingCompoundButtonListener}.
 */
public final class RadioGroupTracingListener implements RadioGroup.OnCheckedChangeListener {
    public final String label;
    public final String className;
    public final String methodName;
    public final int lineNumber;
    public final ClickListener2 tracer;
    public final RadioGroup.OnCheckedChangeListener delegate;
    public RadioGroupTracingListener(
            final ClickListener2 tracer,
            final String className,
            final String methodName,
            final int lineNumber,
            final String label,
            final RadioGroup.OnCheckedChangeListener delegate) {
        this.tracer = tracer;
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
        this.label = label;
        this.delegate = delegate;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // Try-with-resources closes the handle before the catch block runs, so the span has
        // already ended when the exception is wrapped.
        try (final ResourceHandle span = tracer.beginSpan(label, className, methodName, lineNumber)) {
            delegate.onCheckedChanged(group, checkedId);
        } catch (final TracingException exception) {
            throw new IllegalStateException(
                    "Changing the checked state can happen because of lifecycle events - only add your"
                            + " listener in onStart() or later to avoid this", exception);
        }
    }
}
