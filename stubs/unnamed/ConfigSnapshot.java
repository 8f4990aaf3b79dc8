// Stand-in for the config-store library's stored config snapshot; its fields are kept as unknown fields.
package unnamed;

public final class ConfigSnapshot extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ConfigSnapshot DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;


    private ConfigSnapshot() {}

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
                        new Object[]{""}
                );
            }
            case 3: {
                return new ConfigSnapshot();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigSnapshot.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Operation 2 (storing the memoized is-initialized flag) also lands here and throws
            // NullPointerException, unlike generated protobuf-lite code, which returns null for
            // it.
            default:
                throw null;
        }
    }

    static {
        ConfigSnapshot instance = new ConfigSnapshot();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigSnapshot.class, instance);
    }
}
