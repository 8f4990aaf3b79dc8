// Stand-in for the account library message of per-account switch flags.
package unnamed;

public final class MeterSwitchSettingsV2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MeterSwitchSettingsV2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Key to Boolean. */
    public MapFieldLite flags;

    private MeterSwitchSettingsV2() {
        this.flags = MapFieldLite.EMPTY_MAP_FIELD;
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Method 2, which stores the memoized initialized flag, has no case and falls to throw
        // null, a NullPointerException; protobuf's generated messages return null for it.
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
                return new MeterSwitchSettingsV2();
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
                    synchronized (MeterSwitchSettingsV2.class) {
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

    static {
        MeterSwitchSettingsV2 instance = new MeterSwitchSettingsV2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(MeterSwitchSettingsV2.class, instance);
    }
}
