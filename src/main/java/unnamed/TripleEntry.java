/*
 * Immutable holder of three untyped values. The constructors take a permission row view with its
 * callbacks, a pair of spans with a trace context, a helper with a context and an executor, or
 * three plain objects, and each assigns the fields in its own order, so a caller must know which
 * constructor built an instance. duplicateKeyException builds a message that names first as the
 * key with second and third as its two values, and returns the exception without throwing it.
 */
package unnamed;

import android.content.Context;
import android.widget.Switch;

import com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.PermissionView;

import java.util.concurrent.Executor;

public final class TripleEntry {

    public final Object first;
    public final Object second;
    public final Object third;

    public TripleEntry(PermissionView view, ClickListener2 callbacks) {
        // For a permission row, first holds the looked-up view, second the view cast to Switch,
        // and third the callbacks.
        first = view.findViewById(2131362054);
        second = (Switch) view.findViewById(2131362498);
        third = callbacks;
    }

    public final IllegalArgumentException duplicateKeyException() {
        return new IllegalArgumentException("Multiple entries with same key: " + first.toString() + "=" + second.toString() + " and " + first.toString() + "=" + third.toString());
    }

    public TripleEntry(ActiveSpan second, TraceContext third, ActiveSpan first) {
        this.second = second;
        this.third = third;
        this.first = first;
    }

    public TripleEntry(AsyncHelper second, Context first, Executor third) {
        this.second = second;
        this.first = first;
        this.third = third;
    }

    public TripleEntry(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

}
