/*
 * Wraps a PopupMenu item click listener so each click runs the delegate inside a span opened
 * through the tracer. Class and line are supplied by the caller, while the method name and label
 * are fixed strings set in the constructor.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * The popup menu analog of {@code TracingDialogListener}.
 */
public final class TracingPopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final String label;
    public final String className;
    public final String methodName;
    public final int lineNumber;
    public final ClickListener2 tracer;
    public final PopupMenu.OnMenuItemClickListener delegate;
    public TracingPopupMenuItemListener(
            final ClickListener2 tracer,
            final String className,
            final int lineNumber,
            final PopupMenu.OnMenuItemClickListener delegate) {
        this.tracer = tracer;
        this.className = className;
        methodName = "showPopup";
        this.lineNumber = lineNumber;
        label = "Deletion confirmation dialog opening";
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        // The delegate's result, which tells the menu whether the click was handled, is passed
        // through unchanged after the span closes.
        try (final ResourceHandle span = tracer.beginSpan(label, className, methodName, lineNumber)) {
            return delegate.onMenuItemClick(item);
        }
    }
}
