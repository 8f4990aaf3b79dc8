/*
 * A message type that holds one map from string keys to BlockedPermissionsInfo values. The class
 * builds and registers a shared default instance when it loads. Its single method a takes an
 * integer code and returns the default instance, a new instance, a builder, schema info or a
 * parser.
 */
package unnamed;

public final class BlockedPermissionsData extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * This is volatile so that a parser published by one thread under the lock is fully visible to
     * threads that read it without locking.
     */
    private static volatile MessageParser PARSER;
    public static final BlockedPermissionsData DEFAULT_INSTANCE;
    /**
     * The peer looks entries up here by package name. A missing key yields null there, and the
     * peer then uses the default info. The field starts as the shared empty map.
     */
    public MapFieldLite info_ = MapFieldLite.EMPTY_MAP_FIELD;

    static {
        BlockedPermissionsData blockedPermissionsData = new BlockedPermissionsData();
        DEFAULT_INSTANCE = blockedPermissionsData;
        // The instance must be registered before any code asks for the default instance through a.
        GeneratedMessageLite.registerDefaultInstance(BlockedPermissionsData.class, blockedPermissionsData);
    }

    private BlockedPermissionsData() {
    }

    /**
     * These are the codes for i. 1 returns the byte 1, 3 returns schema info, 4 a new empty
     * message, 5 a builder over the default, 6 the default and 7 the parser. Code 2 and any other
     * value reach throw null, which raises a NullPointerException.
     */
    @Override
    public final Object a(int i, Object o) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 == 6) {
                                MessageParser parser = PARSER;
                                if (parser == null) {
                                    synchronized (BlockedPermissionsData.class) {
                                        // The field is read again inside the lock, so two racing
                                        // threads cannot each create a parser.
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilder(DEFAULT_INSTANCE);
                }
                return new BlockedPermissionsData();
            }
            // The schema array refers to BlockedPermissionsSchema.SCHEMA, which ties the map's
            // value type to BlockedPermissionsInfo.
            return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", BlockedPermissionsSchema.SCHEMA});
        }
        return (byte) 1;
    }
}
