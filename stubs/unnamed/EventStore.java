// Stand-in for the Play services event-log client: only the members this app calls.
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A log of proto events under one log source. No upload service runs on this host, so committed
 * events are kept in memory (newest last) and noted in the Android log.
 */
public final class EventStore {
    private static final String TAG = "EventStore";
    public final Context context;
    /** The log source name; null for the client's default source. */
    public final String logSource;
    private final List<byte[]> committed = new ArrayList<>();

    private EventStore(Context context, String logSource) {
        this.context = context;
        this.logSource = logSource;
    }

    public static EventStore forSource(Context context, String logSource) {
        return new EventStore(context, logSource);
    }

    public static EventStore forContext(Context context) {
        return new EventStore(context, null);
    }

    /** A pending event holding {@code message}, changed by {@code modifier} when committed. */
    public Event record(GeneratedMessageLite message, EventModifier modifier) {
        return new Event(message, modifier);
    }

    /** The bytes of the events committed so far. */
    public synchronized List<byte[]> committedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(committed));
    }

    /** One event on its way to the log. */
    public final class Event {
        private final GeneratedMessageLite message;
        private final EventModifier modifier;

        Event(GeneratedMessageLite message, EventModifier modifier) {
            this.message = message;
            this.modifier = modifier;
        }

        /** Writes the event to the log. */
        public void commit() {
            byte[] bytes = message.toByteArray();
            synchronized (EventStore.this) {
                committed.add(bytes);
            }
            Log.d(TAG, (logSource == null ? "default" : logSource) + ": " + message.getClass().getSimpleName()
                    + " (" + bytes.length + " bytes" + (modifier == null ? "" : ", " + modifier) + ")");
        }
    }
}
