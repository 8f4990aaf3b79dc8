package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The chunks of a grouped aggregate answer while they are assembled: one {@link Chunk.Builder}
 * per group (time bucket), created with the bucket's bounds the first time the group is seen.
 */
public final class AggregateMap {
    private final Map<Key, Chunk.Builder> builders = new HashMap<>();

    /** The builder of the key's group; a new group starts with the key's bounds set. */
    public Chunk.Builder builderFor(Key key) {
        return builders.computeIfAbsent(key, Key::newChunkBuilder);
    }

    /** Group to builder, ordered by the groups' start (then end) time. */
    public Map<Key, Chunk.Builder> toMap() {
        Map<Key, Chunk.Builder> sorted = new TreeMap<>(Key.ORDER);
        sorted.putAll(builders);
        return sorted;
    }

    /**
     * One group of an aggregate read: its instant bounds or local bounds, and the zone offset. The
     * bounds alone tell the group (its aggregates may take their offsets from different records);
     * the group keeps the offset of the first.
     */
    public static final class Key {
        static final Comparator<Key> ORDER = Comparator
                .comparing((Key k) -> k.start, Comparator.nullsFirst(Comparator.<Instant>naturalOrder()))
                .thenComparing(k -> k.localStart, Comparator.nullsFirst(Comparator.<LocalDateTime>naturalOrder()))
                .thenComparing(k -> k.end, Comparator.nullsFirst(Comparator.<Instant>naturalOrder()))
                .thenComparing(k -> k.localEnd, Comparator.nullsFirst(Comparator.<LocalDateTime>naturalOrder()));

        final Instant start;
        final Instant end;
        final LocalDateTime localStart;
        final LocalDateTime localEnd;
        final ZoneOffset zoneOffset;

        public Key(AggregateRecord record) {
            this.start = record.getStartTime();
            this.end = record.getEndTime();
            this.localStart = record.getLocalStartTime();
            this.localEnd = record.getLocalEndTime();
            this.zoneOffset = record.getZoneOffset();
        }

        Chunk.Builder newChunkBuilder() {
            Chunk.Builder builder = (Chunk.Builder) Chunk.DEFAULT_INSTANCE.newBuilder();
            builder.copyOnWrite();
            Chunk chunk = (Chunk) builder.instance;
            int offset = zoneOffset == null ? 0 : zoneOffset.getTotalSeconds();
            if (start != null) {
                chunk.startTimeMillis = start.toEpochMilli();
                chunk.bitField0 |= 1;
            }
            if (end != null) {
                chunk.endTimeMillis = end.toEpochMilli();
                chunk.bitField0 |= 2;
            }
            if (zoneOffset != null) {
                chunk.startZoneOffsetSeconds = offset;
                chunk.endZoneOffsetSeconds = offset;
                chunk.bitField0 |= 4 | 8;
            }
            if (localStart != null) {
                chunk.startLocalDateTime = localStart.toString();
                chunk.bitField0 |= 0x10;
            }
            if (localEnd != null) {
                chunk.endLocalDateTime = localEnd.toString();
                chunk.bitField0 |= 0x20;
            }
            return builder;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) {
                return false;
            }
            Key k = (Key) o;
            return Objects.equals(start, k.start) && Objects.equals(end, k.end) && Objects.equals(localStart, k.localStart)
                    && Objects.equals(localEnd, k.localEnd);
        }

        @Override
        public int hashCode() {
            return Objects.hash(start, end, localStart, localEnd);
        }
    }
}
