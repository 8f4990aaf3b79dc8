package unnamed;

public final class SettingsBundle extends hmu implements hnx {
    public static final SettingsBundle DEFAULT_INSTANCE;
    private static volatile hoc PARSER;

    public int count;
    public int flags;
    public MigrationStep config;
    public long timestampMillis;
    public int size;
    public int sequence;
    public String title = "";
    public hnc primary;
    public hnc secondary;
    public hnc fallback;

    private SettingsBundle() {
        primary = hof.a;
        secondary = hof.a;
        fallback = hof.a;
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new SettingsBundle();
            }
            case 4: {
                return new hmo(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                hoc parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsBundle.class) {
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
                return (byte) 1;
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
        hmu.F(SettingsBundle.class, instance);
    }
}
