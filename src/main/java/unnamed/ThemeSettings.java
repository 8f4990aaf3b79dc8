/*
 * Holds an id, a FontSettings, a PairHolder for colors, a variant and presence bits as an
 * extendable lite message. a works like StatusRecord's, with an ExtendableBuilder for builders, a
 * parser created once under the class lock, and a memoized initialized byte that request 1 returns
 * and the default case sets. Its info table includes ThemeVariant.VERIFIER among four strings.
 */
package unnamed;

public final class ThemeSettings extends ExtendableMessageBase implements MessageLiteOrBuilder {
    public static final ThemeSettings DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int id;
    /**
     * font and colors stay null until set, because the constructor assigns nothing.
     */
    public FontSettings font;
    public PairHolder colors;
    public int variant;
    /** Presence bits of the message fields. */
    public int bitField0;
    /**
     * Until the default case runs, request 1 returns 2 rather than 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    private ThemeSettings() {}

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new ThemeSettings();
            }
            case 4: {
                return new ExtendableBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ThemeSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return memoizedIsInitialized;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ThemeVariant.VERIFIER, ""}
                );
            }
            default:
                // Example: request 2 with a null arg0 stores 0, so the next request 1 returns 0;
                // with any non-null arg0 it returns 1.
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        ThemeSettings instance = new ThemeSettings();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ThemeSettings.class, instance);
    }
}
