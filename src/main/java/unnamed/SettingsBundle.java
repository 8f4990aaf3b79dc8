/*
 * Holds counts, a flags word, a MigrationStep config, a timestamp, a title and three lists as a
 * lite message. The constructor points all three lists at ProtobufList.EMPTY. a answers the
 * runtime's numbered requests with new instances, builders, DEFAULT_INSTANCE, a parser built once
 * under the class lock, and an info table naming BundleKind.VERIFIER and the Timing, Identifier
 * and MigrationReport classes.
 */
package unnamed;

public final class SettingsBundle extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SettingsBundle DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int count;
    public int flags;
    /**
     * Null until set; the constructor assigns only the three lists.
     */
    public MigrationStep config;
    public long timestampMillis;
    public int size;
    public int sequence;
    public String title = "";
    public ProtobufList primary;
    public ProtobufList secondary;
    public ProtobufList fallback;

    private SettingsBundle() {
        // Each list begins as the same EMPTY list, so an unset list never reads as null.
        primary = ProtobufList.EMPTY;
        secondary = ProtobufList.EMPTY;
        fallback = ProtobufList.EMPTY;
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Request 2 or an unlisted number throws NullPointerException.
        switch (method - 1) {
            case 3: {
                return new SettingsBundle();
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
                    synchronized (SettingsBundle.class) {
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
                return (byte) 1;
            }
            case 2: {
                // Fourteen elements: ten strings mixed with BundleKind.VERIFIER and three class
                // references.
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                "",
                                BundleKind.VERIFIER,
                                "",
                                Timing.class,
                                "",
                                Identifier.class,
                                "",
                                "",
                                "",
                                MigrationReport.class
                        });
            }
            default:
                throw null;
        }
    }

    static {
        SettingsBundle instance = new SettingsBundle();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SettingsBundle.class, instance);
    }
}
