/*
 * A message type holding a presence bitmask, a Date and a URL string for one package. The fragment
 * reads it to decide which cards to show. Like BlockedPermissionsData, it registers a default
 * instance at class load and dispatches factory requests through a.
 */
package unnamed;

public final class BlockedPermissionsInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser PARSER;
    public static final BlockedPermissionsInfo DEFAULT_INSTANCE;
    /**
     * Bit 1 marks date_ as set and bit 2 marks url_ as set. The fragment tests exactly these bits.
     * The default instance leaves this at 0, so it reports neither field.
     */
    public int bitField0_;
    /**
     * This can be null. The fragment then substitutes Date.DEFAULT_INSTANCE.
     */
    public Date date_;
    public String url_ = "";

    static {
        BlockedPermissionsInfo blockedPermissionsInfo = new BlockedPermissionsInfo();
        DEFAULT_INSTANCE = blockedPermissionsInfo;
        // BlockedPermissionsSchema reads DEFAULT_INSTANCE in its own static initializer, so this
        // class must finish loading first.
        GeneratedMessageLite.registerDefaultInstance(BlockedPermissionsInfo.class, blockedPermissionsInfo);
    }

    private BlockedPermissionsInfo() {
    }

    /**
     * This uses the same code table as BlockedPermissionsData.a: 1 gives the byte 1, 3 schema
     * info, 4 a new instance, 5 a builder, 6 the default and 7 the parser. Other codes throw.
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
                                    synchronized (BlockedPermissionsInfo.class) {
                                        // The second read under the lock keeps the parser a single
                                        // instance.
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
                return new BlockedPermissionsInfo();
            }
            return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
