/*
 * Generated lite message holding a single map from package name keys to AutoDeleteConfig values.
 * AllowlistChecker reads it through Collections.unmodifiableMap in getEntry, for both the provided
 * map and the default map.
 */
package unnamed;

public final class AutoDeleteSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser PARSER;
    public static final AutoDeleteSettings DEFAULT_INSTANCE = new AutoDeleteSettings();
    public MapFieldLite settingsMap;

    static {
        GeneratedMessageLite.registerDefaultInstance(AutoDeleteSettings.class, DEFAULT_INSTANCE);
    }

    /**
     * Starts on the shared EMPTY_MAP_FIELD, so lookups on a default instance return null.
     */
    private AutoDeleteSettings() {
        MapFieldLite emptyMap = MapFieldLite.EMPTY_MAP_FIELD;
        this.settingsMap = emptyMap;
    }

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", AutoDeleteDescriptor.DESCRIPTOR};
                AutoDeleteSettings autoDeleteSettings = DEFAULT_INSTANCE;
                return new MessageInfoFactory(autoDeleteSettings, "", objArr);
            case 3:
                return new AutoDeleteSettings();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile field is read once outside the lock and
                // again inside it, so concurrent callers build at most one parser and all see the
                // same one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AutoDeleteSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
