/*
 * A protobuf-lite message holding a package name and a label, with a bit field for presence. The
 * runtime reaches its behaviour through the dispatcher a, which maps an operation number to the
 * initialization flag, the schema info, a new instance, a builder, the default instance or a
 * lazily made parser.
 */
package unnamed;

public final class ConnectedAppInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private ConnectedAppInfo() {
        this.packageName = "";
        this.label = "";
    }

    @Override
    public final Object a(int methodToInvoke, Object arg1) {
        // The operation number is shifted down by one, so operation 1 gives case 0 and operation 7
        // gives the parser. Operation 2 and any other unlisted number reach the default and throw
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0 :
                return Byte.valueOf((byte) 1);
            case 2 :
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3 :
                return new ConnectedAppInfo();
            case 4 :
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5 :
                return DEFAULT_INSTANCE;
            case 6 :
                MessageParser obj = PARSER;
                // Double-checked locking on the volatile PARSER, so concurrent first callers
                // create only one parser.
                if (obj == null) {
                    synchronized (ConnectedAppInfo.class) {
                        obj = PARSER;
                        if (obj == null) {
                            obj = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = obj;
                        }
                    }
                }
                return obj;
            default :
                throw null;
        }
    }

    static {
        // The default instance is built and registered once at class load, before any dispatcher
        // call can return it.
        ConnectedAppInfo defaultInstance = new ConnectedAppInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConnectedAppInfo.class, defaultInstance);
    }

    public static final ConnectedAppInfo DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public int bitField0;
    public String packageName;
    public String label;
}
