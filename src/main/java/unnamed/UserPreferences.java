/*
 * Holds three longs (lastSyncTime, createdAt, timeout), a notifications flag, a mode, two
 * ByteString times, a version, a ThemeSettings, a locale and a scale as an extendable lite
 * message. The constructor gives the defaults that differ from zero or null. a answers numbered
 * requests with new instances, an ExtendableBuilder, DEFAULT_INSTANCE, a parser built once under
 * the class lock, a memoized initialized byte and an eleven-string info table.
 */
package unnamed;

public final class UserPreferences extends ExtendableMessageBase implements MessageLiteOrBuilder {
    public static final UserPreferences DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public long lastSyncTime;
    public long createdAt;
    public long timeout;
    public boolean notificationsEnabled;
    public int mode;
    public ByteString startTime;
    public int version;
    public ByteString endTime;
    public ThemeSettings theme;
    public String locale = "";
    public double scale;
    /** Presence bits of the message fields. */
    public int bitField0;
    /**
     * Starts at 2; request 1 returns it unchanged until the default case records 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    private UserPreferences() {
        // The two ByteString fields start as ByteString.EMPTY rather than null.
        startTime = ByteString.EMPTY;
        // Only timeout gets a non-zero numeric default, 180000, so a fresh instance and
        // DEFAULT_INSTANCE both carry it.
        timeout = 180000L;
        endTime = ByteString.EMPTY;
        locale = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new UserPreferences();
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
                    synchronized (UserPreferences.class) {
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
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""
                        });
            }
            default:
                // Reached by request 2 and any unlisted number; stores 0 for a null arg0, else 1,
                // and returns null.
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        UserPreferences instance = new UserPreferences();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(UserPreferences.class, instance);
    }
}
