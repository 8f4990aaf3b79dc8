// Stand-in for the peer framework's view binder of generated fragments: traced click listeners on the fragment's views.
package unnamed;

import android.app.Fragment;
import android.os.Trace;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewEventBinder {
    private static final Map<View, String> NAMES = new WeakHashMap<>();

    public final Fragment fragment;
    /** The fragment's root view, set by the generated onViewCreated before it binds. */
    public View view;
    /** The same root view, under the name some fragments give it. */
    public View root;

    public ViewEventBinder(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Names the clicks on {@code view} for tracing. */
    public static void describe(View view, String name) {
        if (view != null) {
            NAMES.put(view, name);
        }
    }

    // Spelling some callers use.
    public static void setLogTag(View view, String name) { describe(view, name); }

    /** Runs {@code listener} on each click of {@code target}, inside a trace section named by {@link #describe}. */
    public void onClick(View target, View.OnClickListener listener) {
        target.setOnClickListener(v -> {
            String name = NAMES.get(v);
            Trace.beginSection(name == null ? "click" : name.length() > 127 ? name.substring(0, 127) : name);
            try {
                listener.onClick(v);
            } finally {
                Trace.endSection();
            }
        });
    }

    // Spelling some callers use.
    public void bindClick(View target, View.OnClickListener listener) { onClick(target, listener); }
}
