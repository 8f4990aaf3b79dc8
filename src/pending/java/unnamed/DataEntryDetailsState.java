package unnamed;

public final class DataEntryDetailsState extends hmu implements hnx {
    private static volatile hoc parser;
    public static final DataEntryDetailsState DEFAULT_INSTANCE = new DataEntryDetailsState();

    public int pageCount;
    public int pageSize;
    public String title = "";
    public String subtitle = "";
    public String description = "";

    static {
        hmu.F(DataEntryDetailsState.class, DEFAULT_INSTANCE);
    }

    private DataEntryDetailsState() {
    }

    // Protobuf-lite entry point for the message's generated operations.
    @Override
    public final Object a(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new hog(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", ""});
            case 3:
                return new DataEntryDetailsState();
            case 4:
                return new hmo(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                hoc obj = parser;
                if (obj == null) {
                    synchronized (DataEntryDetailsState.class) {
                        obj = parser;
                        if (obj == null) {
                            obj = new hmp(DEFAULT_INSTANCE);
                            parser = obj;
                        }
                    }
                }
                return obj;
            default:
                throw null;
        }
    }
}
