/*
 * Protocol-buffer lite message whose content is four string-keyed maps. Each map starts as the
 * shared MapFieldLite.EMPTY_MAP_FIELD. A getStage* getter swaps in a mutable copy before any
 * write, while the hasStage* checks read the field as it is. The Builder routes its setters
 * through copyOnWrite and those getters. The view fields give read-only access that follows
 * whichever map is current, and a(n, o) is the dispatch the lite runtime calls for the default
 * instance, a new instance, a builder or the shared parser.
 */
package unnamed;

public final class SleepSubtypeSchema extends GeneratedMessageLite implements MessageLiteOrBuilder
{
    private static volatile MessageParser parser;
    /**
     * Registered in the static block; the Builder and the parser are both constructed from this
     * instance.
     */
    public static final SleepSubtypeSchema defaultInstance = new SleepSubtypeSchema();
    public MapFieldLite stageRowIds;
    public MapFieldLite stageTimes;
    public MapFieldLite stageUuids;
    public MapFieldLite stageNames;
    // Spellings some callers use: read-only live views of the value maps (doubles, longs, and the
    // enum strings that putString writes). Transient, so the codec neither writes nor reads them.
    public final transient java.util.Map doubleValues = view(0);
    public final transient java.util.Map longValues = view(1);
    public final transient java.util.Map stringValues = view(2);
    public final transient java.util.Map values = view(2);
    
    /**
     * All four fields share one empty map until a getter replaces it. The view fields are already
     * set when this runs, which works because they read these fields only when used.
     */
    private SleepSubtypeSchema() {
        this.stageUuids = MapFieldLite.EMPTY_MAP_FIELD;
        this.stageRowIds = MapFieldLite.EMPTY_MAP_FIELD;
        this.stageNames = MapFieldLite.EMPTY_MAP_FIELD;
        this.stageTimes = MapFieldLite.EMPTY_MAP_FIELD;
    }
    
    @Override
    public final Object a(final int n, final Object o) {
        // Subtracting 1 maps n to a case; any n without a matching case reaches default and
        // throws.
        switch (n - 1) {
            case 0: {
                // For n == 1 the answer is byte 1.
                return (byte)1;
            }
            case 2: {
                // Builds the schema description from the default instance and the per-field info
                // objects; the runtime uses it to encode and parse the maps.
                return new MessageInfoFactory(SleepSubtypeSchema.defaultInstance, "", new Object[] { "", StringLongFieldInfo.FIELD_INFO, "", StringDoubleFieldInfo.FIELD_INFO, "", StringPairDefaults.defaultStringPair, "", StringFieldInfo.FIELD_INFO });
            }
            case 3: {
                return new SleepSubtypeSchema();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return SleepSubtypeSchema.defaultInstance;
            }
            case 6: {
                MessageParser parser;
                // Double-checked locking: the volatile field lets threads see a fully built parser
                // without locking, and the second check inside the lock keeps two threads from
                // each installing one.
                if ((parser = SleepSubtypeSchema.parser) == null) {
                    synchronized (SleepSubtypeSchema.class) {
                        if ((parser = SleepSubtypeSchema.parser) == null) {
                            parser = new DefaultInstanceParser(SleepSubtypeSchema.defaultInstance);
                            SleepSubtypeSchema.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
    
    public final MapFieldLite getStageRowIds() {
        MapFieldLite stageRowIds;
        // Writing the result back makes repeated calls return the same mutable map and keeps the
        // shared empty map from being modified.
        if (!(stageRowIds = this.stageRowIds).isMutable) {
            stageRowIds = stageRowIds.mutableCopy();
        }
        return this.stageRowIds = stageRowIds;
    }
    
    /**
     * Same copy-on-first-write pattern as getStageRowIds, for stageTimes.
     */
    public final MapFieldLite getStageTimes() {
        MapFieldLite stageTimes;
        if (!(stageTimes = this.stageTimes).isMutable) {
            stageTimes = stageTimes.mutableCopy();
        }
        return this.stageTimes = stageTimes;
    }
    
    public final MapFieldLite getStageUuids() {
        MapFieldLite stageUuids;
        if (!(stageUuids = this.stageUuids).isMutable) {
            stageUuids = stageUuids.mutableCopy();
        }
        return this.stageUuids = stageUuids;
    }
    
    public final MapFieldLite getStageNames() {
        MapFieldLite stageNames;
        if (!(stageNames = this.stageNames).isMutable) {
            stageNames = stageNames.mutableCopy();
        }
        return this.stageNames = stageNames;
    }
    
    public final boolean hasStageRowIds(final String s) {
        // Reads the field without copying, so a lookup on a fresh message does not create a
        // mutable map.
        return this.stageRowIds.containsKey(s);
    }
    
    public final boolean hasStageTimes(final String s) {
        return this.stageTimes.containsKey(s);
    }
    
    public final boolean hasStageUuids(final String s) {
        return this.stageUuids.containsKey(s);
    }
    
    public final boolean hasStageNames(final String s) {
        return this.stageNames.containsKey(s);
    }
    
    /**
     * The builder SleepSubtypeSchema hands out: the generic one plus setters by value kind.
     * Doubles go to stageRowIds, longs to stageUuids; the string-def values and putString go to
     * stageTimes, the free-text string values (the extra values) to stageNames, as the cursors read them.
     */
    public static final class Builder extends ProtoBuilder {
        Builder() {
            super(SleepSubtypeSchema.defaultInstance);
        }

        private SleepSubtypeSchema message() {
            // copyOnWrite runs before every setter, so writes land in the builder's own message
            // instance rather than in the default instance it was created from.
            copyOnWrite();
            return (SleepSubtypeSchema) instance;
        }

        public Builder putDouble(String key, double value) {
            // Throws NullPointerException on a null key before the message is touched.
            key.getClass();
            message().getStageRowIds().put(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            key.getClass();
            message().getStageUuids().put(key, value);
            return this;
        }

        public Builder putString(String key, String value) {
            key.getClass();
            // A null value is rejected the same way, after the key.
            value.getClass();
            message().getStageTimes().put(key, value);
            return this;
        }

        public Builder putAllDoubleValues(java.util.Map values) {
            message().getStageRowIds().putAll(values);
            return this;
        }

        public Builder putAllLongValues(java.util.Map values) {
            message().getStageUuids().putAll(values);
            return this;
        }

        /** The enum strings (string-def values), in stageTimes, where putString writes and the cursors read them. */
        public Builder putAllStringValues(java.util.Map values) {
            message().getStageTimes().putAll(values);
            return this;
        }

        /** The free-text string map, stageNames. */
        public Builder putAllExtraValues(java.util.Map values) {
            message().getStageNames().putAll(values);
            return this;
        }

        // Spellings some callers use.
        public Builder putDoubleValue(String key, double value) { return putDouble(key, value); }
        public Builder putLongValue(String key, long value) { return putLong(key, value); }
        public Builder addAllDoubleValues(java.util.Map values) { return putAllDoubleValues(values); }
        public Builder addAllLongValues(java.util.Map values) { return putAllLongValues(values); }
        public Builder addAllStringValues(java.util.Map values) { return putAllStringValues(values); }
        public Builder putDoubleValues(java.util.Map values) { return putAllDoubleValues(values); }
        public Builder putLongValues(java.util.Map values) { return putAllLongValues(values); }
        public Builder putStringValues(java.util.Map values) { return putAllStringValues(values); }
        public Builder putExtraValues(java.util.Map values) { return putAllExtraValues(values); }
        public Builder addAllExtraStringValues(java.util.Map values) { return putAllExtraValues(values); }
    }

    static {
        // Runs once at class load, so the runtime can look up the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(SleepSubtypeSchema.class, SleepSubtypeSchema.defaultInstance);
    }

    private java.util.Map view(int which) {
        return new java.util.AbstractMap() {
            // Reads the field on every call instead of capturing it, because the getters replace
            // the field with a new map object. Any which other than 0 or 1 selects stageTimes. The
            // unmodifiable wrapper makes changes through entrySet throw
            // UnsupportedOperationException.
            private java.util.Map current() {
                return java.util.Collections.unmodifiableMap(which == 0 ? stageRowIds : which == 1 ? stageUuids : stageTimes);
            }

            @Override
            public java.util.Set entrySet() {
                return current().entrySet();
            }

            @Override
            public Object get(Object key) {
                return current().get(key);
            }

            @Override
            public boolean containsKey(Object key) {
                return current().containsKey(key);
            }

            @Override
            public int size() {
                return current().size();
            }
        };
    }

    // Spelling some callers use.
    public final byte[] getContentBytes() {
        // The bytes come from the lite runtime's serializer, driven by the schema that a returns.
        return toByteArray();
    }
}
