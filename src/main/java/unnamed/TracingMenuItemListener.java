/*
 * Wraps a menu item click listener so each click runs the delegate inside a span. Class, method
 * and label are fixed in the constructor, so only the tracer and the delegate vary between
 * instances.
 */
package unnamed;

import android.view.MenuItem;

/**
 * The menu item analog of {@code TracingDialogListener}.
 */
public final class TracingMenuItemListener implements MenuItem.OnMenuItemClickListener {
  public final String label;
  public final ClickListener2 tracer;
  public final String className;
  public final String methodName;
  public final MenuItem.OnMenuItemClickListener delegate;

  public TracingMenuItemListener(
      final ClickListener2 tracer,
      final MenuItem.OnMenuItemClickListener delegate) {
    this.tracer = tracer;
    className = "com/google/android/apps/healthdata/data/ui/alldata/AllDataFragmentPeer";
    methodName = "onCreateOptionsMenu";
    label = "Deletion confirmation dialog opening";
    this.delegate = delegate;
  }

  @Override
  public final boolean onMenuItemClick(final MenuItem item) {
    // The line number is a literal here, not a field. The delegate's boolean result is returned
    // after the span closes.
    try (final ResourceHandle span = tracer.beginSpan(label, className, methodName, 304)) {
      return delegate.onMenuItemClick(item);
    }
  }
}
