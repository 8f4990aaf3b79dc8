/*
 * Defines a message holding two maps, extras and values, which start as the shared empty map
 * field. They are made writable only on request. The two mutable accessors are the write path:
 * each one replaces an immutable map with a mutable copy before returning it. Method a dispatches
 * the usual numbered requests, and any number outside 1 to 7 ends in an exception.
 */
package unnamed;

/** A message of two string-keyed maps: extras and values. Merging one into another copies both maps. */
public final class MapsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MapsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Every new message starts with this shared empty instance, so writes must go through the
     * mutable accessors.
     */
    public MapFieldLite extrasMap = MapFieldLite.EMPTY_MAP_FIELD;
    public MapFieldLite valuesMap = MapFieldLite.EMPTY_MAP_FIELD;

    static {
        MapsMessage defaultInstance = new MapsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MapsMessage.class, defaultInstance);
    }

    private MapsMessage() {}

    public final MapFieldLite mutableExtrasMap() {
        // When the map's isMutable is false, as for the shared empty map, the field is replaced by
        // mutableCopy()'s result before the map is returned.
        if (!extrasMap.isMutable) {
            extrasMap = extrasMap.mutableCopy();
        }
        return extrasMap;
    }

    public final MapFieldLite mutableValuesMap() {
        // This applies the same rule to valuesMap, independently of extrasMap, so asking for one
        // map never copies the other.
        if (!valuesMap.isMutable) {
            valuesMap = valuesMap.mutableCopy();
        }
        return valuesMap;
    }

    @Override
    public final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            // Request 2 gets null here, while the other listed numbers return objects.
            case 1:
                return null;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new MapsMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (MapsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Every listed case returns, so only numbers outside 1 to 7 reach this throw.
        throw new UnsupportedOperationException();
    }
}
