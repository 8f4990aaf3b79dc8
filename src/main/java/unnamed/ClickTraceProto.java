/*
 * A message with no fields. Its a() answers the runtime's method codes with a new instance, a
 * builder, the shared default instance or a parser made on first use.
 */
package unnamed;

/**
 * The click-trace message that {@link ClickTraceExtensions} attaches to an event's data as
 * extension 100000018. The app reads none of its fields, so it carries none here.
 */
public final class ClickTraceProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Static initializers run in text order, so this instance exists before the static block below
     * registers it, and registration never sees null.
     */
    public static final ClickTraceProto defaultInstance = new ClickTraceProto();
    private static volatile MessageParser parser;

    static {
        GeneratedMessageLite.registerDefaultInstance(ClickTraceProto.class, defaultInstance);
    }

    private ClickTraceProto() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Method 1 maps to case 0; method 2 and any code outside 1 to 7 throw
        // UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(defaultInstance, "", new Object[0]);
            case 3:
                return new ClickTraceProto();
            case 4:
                return new ProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6: {
                MessageParser result = parser;
                if (result == null) {
                    // Checked again under the class lock, so threads that race here create only
                    // one parser between them.
                    synchronized (ClickTraceProto.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceParser(defaultInstance);
                            parser = result;
                        }
                    }
                }
                return result;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
