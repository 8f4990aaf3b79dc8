// Stand-in for protobuf's timestamp conversions: only the members this app calls.
package unnamed;

import java.time.Instant;

public final class TimeConversions {
    private TimeConversions() {
    }

    /** The instant as a Timestamp message (seconds and nanos since the epoch). */
    public static Timestamp toTimestamp(Instant instant) {
        ProtoBuilder builder = Timestamp.DEFAULT_INSTANCE.newBuilder();
        builder.copyOnWrite();
        Timestamp timestamp = (Timestamp) builder.instance;
        timestamp.b = instant.getEpochSecond();
        timestamp.c = instant.getNano();
        return (Timestamp) builder.build();
    }
}
