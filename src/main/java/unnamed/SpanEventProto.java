/*
 * Message class with presence bits in bitField0_ plus the flags_, flags and durationMs ints.
 * PendingSpanCanceller checks bit 1 of bitField0_ and uses the message itself as a map key. The
 * default instance is registered at class load, and a answers the runtime by request code.
 */
package unnamed;

public final class SpanEventProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser parser;
    public static final SpanEventProto defaultInstance = new SpanEventProto();
    /**
     * Bit 1 must be set for PendingSpanCanceller to look the span up; when it is clear, cancel
     * returns the no-op result.
     */
    public int bitField0_;
    public int flags_;
    // The presence bits and the span's id, as the span-opening code spells them.
    public int flags;
    public int durationMs;

    static {
        GeneratedMessageLite.registerDefaultInstance(SpanEventProto.class, defaultInstance);
    }

    private SpanEventProto() {
    }

    @Override
    public final Object a(int i, Object obj) {
        // The request code minus one selects the branch: 1 returns the byte 1, 3 the field info, 4
        // a new message, 5 a builder, 6 the default instance and 7 the parser.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            }
                            // Creates the parser lazily, checking again under the class lock, so
                            // two threads racing here still publish one parser through the
                            // volatile field.
                            MessageParser messageParser = parser;
                            if (messageParser == null) {
                                synchronized (SpanEventProto.class) {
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
                    return new SpanEventProto();
                }
            } else {
                Object[] objArr = {"", ""};
                SpanEventProto spanEventProto = defaultInstance;
                return new MessageInfoFactory(spanEventProto, "", objArr);
            }
        } else {
            return Byte.valueOf((byte) 1);
        }
    }
}
