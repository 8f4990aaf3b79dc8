// Stand-in for a Play services client's usage event: only the members this app calls.
package unnamed;

import android.os.Bundle;

/** A numbered usage event with its data (a Bundle, may be null). */
public final class AnalyticsEvent {
    public final int code;
    public final Bundle data;

    private AnalyticsEvent(int code, Bundle data) {
        this.code = code;
        this.data = data;
    }

    public static Builder builder(int code) {
        return new Builder(code);
    }

    public static final class Builder {
        private final int code;
        /** The event's data, a Bundle. */
        public Object data;

        Builder(int code) {
            this.code = code;
        }

        public AnalyticsEvent build() {
            return new AnalyticsEvent(code, (Bundle) data);
        }
    }

    @Override
    public String toString() {
        return "AnalyticsEvent(" + code + (data == null ? "" : ", " + data) + ")";
    }
}
