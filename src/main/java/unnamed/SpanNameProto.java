/*
 * Message class with presence bits and a name_ string that starts empty; SwitchingSpanDelegate
 * reads name_ to choose a delegate. The default instance is registered with GeneratedMessageLite
 * at class load, and a returns what the runtime asks for by request code.
 */
package unnamed;

public final class SpanNameProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser parser;
    public static final SpanNameProto defaultInstance = new SpanNameProto();
    private int bitField0_;
    public String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SpanNameProto.class, defaultInstance);
    }

    private SpanNameProto() {
    }

    @Override
    public final Object a(int i, Object obj) {
        // i is one-based: 1 returns the byte 1, 3 the field info, 4 a new message, 5 a builder, 6
        // the default instance and 7 the parser.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            }
                            // Double-checked creation: the unlocked read skips the lock once the
                            // parser exists, and the second read under the lock stops two first
                            // callers from each installing their own.
                            MessageParser messageParser = parser;
                            if (messageParser == null) {
                                synchronized (SpanNameProto.class) {
                                    messageParser = parser;
                                    if (messageParser == null) {
                                        messageParser = new DefaultInstanceParser(defaultInstance);
                                        parser = messageParser;
                                    }
                                }
                            }
                            return messageParser;
                        }
                        return defaultInstance;
                    } else {
                        return new ProtoBuilder(defaultInstance);
                    }
                } else {
                    return new SpanNameProto();
                }
            } else {
                Object[] objArr = {"", ""};
                SpanNameProto spanNameProto = defaultInstance;
                return new MessageInfoFactory(spanNameProto, "", objArr);
            }
        } else {
            return Byte.valueOf((byte) 1);
        }
    }
}
