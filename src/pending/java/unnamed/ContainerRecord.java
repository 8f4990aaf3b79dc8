package unnamed;

public final class ContainerRecord extends hmu implements hnx {
    public static final ContainerRecord DEFAULT_INSTANCE;
    private static volatile hoc PARSER;

    public String name = "";
    public hnc entries = hof.a;

    private ContainerRecord() {
        name = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new ContainerRecord();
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
                    synchronized (ContainerRecord.class) {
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
                                NamedEntry.class
                        });
            }
            default:
                throw null;
        }
    }

    static {
        ContainerRecord instance = new ContainerRecord();
        DEFAULT_INSTANCE = instance;
        hmu.F(ContainerRecord.class, instance);
    }
}
