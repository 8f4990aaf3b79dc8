package unnamed;

public final class UserPreferences extends hmr implements hms {
    public static final UserPreferences DEFAULT_INSTANCE;
    private static volatile hoc PARSER;

    public long lastSyncTime;
    public long createdAt;
    public long timeout;
    public boolean notificationsEnabled;
    public int mode;
    public hlv startTime;
    public int version;
    public hlv endTime;
    public ThemeSettings theme;
    public String locale = "";
    public double scale;
    private byte memoizedIsInitialized = 2;

    private UserPreferences() {
        startTime = hlv.d;
        timeout = 180000L;
        endTime = hlv.d;
        locale = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new UserPreferences();
            }
            case 4: {
                return new hmq(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                hoc parser = PARSER;
                if (parser == null) {
                    synchronized (UserPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new hmp(DEFAULT_INSTANCE);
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
                return new hog(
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
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        UserPreferences instance = new UserPreferences();
        DEFAULT_INSTANCE = instance;
        hmu.F(UserPreferences.class, instance);
    }
}
