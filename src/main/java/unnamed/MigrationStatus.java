/*
 * Protocol buffer lite message holding two ints, pages and count, a boolean enabled and a string
 * name, with its runtime behaviour served by the dispatch method a. One shared default instance is
 * created and registered when the class loads, and the parser is created lazily on first request.
 */
package unnamed;

public final class MigrationStatus extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * volatile so that other threads see the lazily created parser fully built under the
     * double-checked lock below.
     */
    private static volatile MessageParser PARSER = null;
    public static final MigrationStatus DEFAULT_INSTANCE;
    public int pages;
    public int count;
    public boolean enabled;
    public String name;
    /** Presence bits: 4 for enabled. */
    public int bitField0;

    static {
        GeneratedMessageLite.registerDefaultInstance(MigrationStatus.class, DEFAULT_INSTANCE = new MigrationStatus());
    }

    private MigrationStatus() {
        final ProtobufList fieldList = ProtobufList.EMPTY;
        // name starts empty rather than null.
        name = "";
    }

    /**
     * Chooses by code: 1 gives the byte 1, 3 the message info, 4 a new instance, 5 a builder on
     * the default instance, 6 the default instance and 7 the shared parser; any other code reaches
     * the default branch, which throws NullPointerException.
     */
    @Override
    public final Object a(final int n, final Object o) {
        switch (n - 1) {
            case 0: {
                final byte default_BYTE_NON_NULL = (byte)1;
                return default_BYTE_NON_NULL;
            }
            case 2: {
                final Object[] objects = { "", "", "", "" };
                return new MessageInfoFactory(MigrationStatus.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new MigrationStatus();
            }
            case 4: {
                return new ProtoBuilder(MigrationStatus.DEFAULT_INSTANCE);
            }
            case 5: {
                return MigrationStatus.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser;
                // Checked again inside the lock so threads racing here create only one parser.
                if ((parser = MigrationStatus.PARSER) == null) {
                    synchronized (MigrationStatus.class) {
                        if ((parser = MigrationStatus.PARSER) == null) {
                            parser = new DefaultInstanceParser(MigrationStatus.DEFAULT_INSTANCE);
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
