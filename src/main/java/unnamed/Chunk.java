/*
 * Holds one aggregate row as two metric maps, a list of origins and optional group bounds, and
 * records which bounds are present as bits in bitField0. A new instance starts with shared empty
 * collections. The nested Builder first calls copyOnWrite, then swaps any collection it touches
 * for a mutable copy before it writes, so the default instance never sees its edits. a() answers
 * the runtime's method codes the same way as the other messages, and the class registers its
 * default instance when it loads.
 */
package unnamed;

/**
 * One row of an aggregate answer: the aggregated values by metric name, the data origins that
 * contributed (entries) and, for grouped reads, the group bounds.
 */
public final class Chunk extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Chunk DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Metric name to double. */
    public MapFieldLite doubleValues;
    /** Metric name to long. */
    public MapFieldLite longValues;
    /** DataFilterProto entries. */
    public ProtobufList entries;
    /** Bit 1. */
    public long startTimeMillis;
    /** Bit 2. */
    public long endTimeMillis;
    /** Bit 4. */
    public int startZoneOffsetSeconds;
    /** Bit 8. */
    public int endZoneOffsetSeconds;
    /** Bit 0x10. */
    public String startLocalDateTime;
    /** Bit 0x20. */
    public String endLocalDateTime;
    /**
     * Presence bits of the six bound fields, as their comments give them: setting only a start
     * time sets 1, and setting start and end times sets 3.
     */
    public int bitField0;

    /**
     * Empty collections and empty strings instead of null, so a fresh message has no null members.
     */
    private Chunk() {
        this.doubleValues = MapFieldLite.EMPTY_MAP_FIELD;
        this.longValues = MapFieldLite.EMPTY_MAP_FIELD;
        this.entries = ProtobufList.EMPTY;
        this.startLocalDateTime = "";
        this.endLocalDateTime = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", "", "", "", ""}
                );
            }
            case 3: {
                return new Chunk();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (Chunk.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    /** The builder Chunk hands out: the generic one plus this message's own setters. */
    public static final class Builder extends ProtoBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Every setter goes through here, so the builder's instance is its own copy before any
         * field changes.
         */
        private Chunk message() {
            copyOnWrite();
            return (Chunk) instance;
        }

        /** Appends data origins to entries; a null element throws. */
        public Builder addAll(Iterable values) {
            Chunk message = message();
            // entries starts as the shared empty list, which cannot be added to; the copy is made
            // once, and later calls find the list modifiable.
            if (!message.entries.isModifiable()) {
                message.entries = GeneratedMessageLite.mutableCopy(message.entries);
            }
            for (Object value : values) {
                // A null element throws partway through and leaves the elements before it in
                // place: for [a, null, b], entries keeps a only.
                message.entries.add(java.util.Objects.requireNonNull(value));
            }
            return this;
        }

        public Builder putDouble(String key, double value) {
            // Rejects a null key with a NullPointerException before the message is copied or
            // changed.
            key.getClass();
            Chunk message = message();
            if (!message.doubleValues.isMutable) {
                message.doubleValues = message.doubleValues.mutableCopy();
            }
            // A repeated key replaces its earlier value: putDouble("x", 1) followed by
            // putDouble("x", 2) leaves x at 2.
            message.doubleValues.put(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            key.getClass();
            Chunk message = message();
            // Same copy-before-write step as for doubleValues; each map is copied on its own, the
            // first time it is written.
            if (!message.longValues.isMutable) {
                message.longValues = message.longValues.mutableCopy();
            }
            message.longValues.put(key, value);
            return this;
        }
    }

    static {
        Chunk instance = new Chunk();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Chunk.class, instance);
    }
}
