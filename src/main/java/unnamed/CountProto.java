/*
 * Message class with one int value field and presence bits, whose shared default instance is
 * registered with GeneratedMessageLite when the class loads. Its dispatch method a answers the
 * message runtime by request code: the initialized flag, the field layout, new instances,
 * builders, the default instance and a lazily made parser.
 */
package unnamed;

public final class CountProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser parser;
    public static final CountProto defaultInstance = new CountProto();
    public int value_;
    private int bitField0_;

    static {
        GeneratedMessageLite.registerDefaultInstance(CountProto.class, defaultInstance);
    }

    private CountProto() {
    }

    @Override
    public final Object a(int i, Object obj) {
        // Codes start at 1, so i2 is zero-based: 1 gives the byte 1, 3 the field info, 4 a new
        // empty message, 5 a builder, 6 the default instance and 7 the parser.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            }
                            // Double-checked locking: the volatile field is read once without the
                            // lock and again under the class lock, so at most one parser is
                            // created and every thread shares it.
                            MessageParser messageParser = parser;
                            if (messageParser == null) {
                                synchronized (CountProto.class) {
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
                    return new CountProto();
                }
            } else {
                Object[] objArr = {"", ""};
                CountProto countProto = defaultInstance;
                return new MessageInfoFactory(countProto, "", objArr);
            }
        } else {
            return Byte.valueOf((byte) 1);
        }
    }
}
