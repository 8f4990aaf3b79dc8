package unnamed;

public final class MigrationStatus extends hmu implements hnx {
    private static volatile hoc PARSER = null;
    public static final MigrationStatus DEFAULT_INSTANCE;
    public int pages;
    public int count;
    public boolean enabled;
    public String name;

    static {
        hmu.F(MigrationStatus.class, DEFAULT_INSTANCE = new MigrationStatus());
    }

    private MigrationStatus() {
        final hof fieldList = hof.a;
        name = "";
    }

    @Override
    public final Object a(final int n, final Object o) {
        switch (n - 1) {
            case 0: {
                final byte default_BYTE_NON_NULL = (byte)1;
                return default_BYTE_NON_NULL;
            }
            case 2: {
                final Object[] objects = { "", "", "", "" };
                return new hog(MigrationStatus.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new MigrationStatus();
            }
            case 4: {
                return new hmo(MigrationStatus.DEFAULT_INSTANCE);
            }
            case 5: {
                return MigrationStatus.DEFAULT_INSTANCE;
            }
            case 6: {
                hoc parser;
                if ((parser = MigrationStatus.PARSER) == null) {
                    synchronized (MigrationStatus.class) {
                        if ((parser = MigrationStatus.PARSER) == null) {
                            parser = new hmp(MigrationStatus.DEFAULT_INSTANCE);
                            MigrationStatus.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
}
