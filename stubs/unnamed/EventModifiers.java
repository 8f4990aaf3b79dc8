// Stand-in for the event-log client's modifier factory: only the members this app calls.
package unnamed;

import android.content.Context;

public final class EventModifiers {
    private EventModifiers() {
    }

    public static EventModifier create(Context context, Object setting) {
        return new EventModifier(context, setting);
    }
}
