// Stand-in for the tracing library's preference-change listener wrapper: runs the delegate inside a span.
package unnamed;

import android.preference.Preference;

public final class TracedPreferenceListener implements PreferenceListener {
    private final ClickListener2 tracer;
    private final String label;
    private final Preference.OnPreferenceChangeListener delegate;

    public TracedPreferenceListener(ClickListener2 tracer, String label, Preference.OnPreferenceChangeListener delegate) {
        this.tracer = tracer;
        this.label = label;
        this.delegate = delegate;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        try (ResourceHandle span = tracer.beginSpan(label, delegate.getClass().getName(), "onPreferenceChange", 0)) {
            return delegate.onPreferenceChange(preference, newValue);
        }
    }
}
