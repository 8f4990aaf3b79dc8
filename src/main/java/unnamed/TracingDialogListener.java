/*
 * Wraps a dialog button listener so each press runs the delegate inside a span opened through the
 * tracer. The label, method and line come from the constructor, but the class name is fixed, so
 * every instance reports the same class.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A DialogInterface.OnClickListener that wraps an arbitrary DialogInterface.OnClickListener with
 * the provided className and methodName.
 */
public final class TracingDialogListener implements DialogInterface.OnClickListener {
  public final ClickListener2 tracer;
  public final DialogInterface.OnClickListener delegate;
  public final String label;
  public final String className;
  public final String methodName;
  public final int lineNumber;

  public TracingDialogListener(
      final ClickListener2 tracer,
      final String methodName,
      final int lineNumber,
      final String label,
      final DialogInterface.OnClickListener delegate) {
    this.tracer = tracer;
    // This is a constant rather than a parameter, so callers cannot choose the reported class.
    this.className = "com/google/android/apps/healthdata/shared/dialog/AlertDialogBuilder";
    this.methodName = methodName;
    this.lineNumber = lineNumber;
    this.label = label;
    this.delegate = delegate;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    try (final ResourceHandle span = tracer.beginSpan(label,className, methodName, lineNumber)) {
      delegate.onClick(dialog, which);
    }
  }
}
