package unnamed;

public final class ReadingBundle extends hmu implements hnx {
    public static final ReadingBundle DEFAULT_INSTANCE;
    private static volatile hoc PARSER;

    public int bitField0;
    public int readingCount;
    private int kind;
    public String label = "";
    public CounterState meta;
    public hns readings = hns.a;

    private ReadingBundle() {
        label = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new ReadingBundle();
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
                    synchronized (ReadingBundle.class) {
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
                                "",
                                ItemExtensions.itemExtension
                        });
            }
            default:
                throw null;
        }
    }

    static {
        ReadingBundle instance = new ReadingBundle();
        DEFAULT_INSTANCE = instance;
        hmu.F(ReadingBundle.class, instance);
    }
}
