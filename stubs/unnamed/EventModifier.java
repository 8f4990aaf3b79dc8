// Stand-in for the event-log client's event modifier: only the members this app calls.
package unnamed;

import android.content.Context;

/** Extra data attached to each logged event: here the sampling/collection setting it was made with. */
public final class EventModifier {
    public final Context context;
    /** What supplies the setting (the app passes a constant). */
    public final Object setting;

    EventModifier(Context context, Object setting) {
        this.context = context;
        this.setting = setting;
    }

    @Override
    public String toString() {
        return "modifier " + setting;
    }
}
