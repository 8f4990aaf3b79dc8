/*
 * Message class carrying presence bits, a nested CountProto, a private type_ int and sampleRate_.
 * The sampleRate_ field starts at 250 in every instance, including the default. The default
 * instance is registered at class load, and the dispatch method a serves the runtime's requests
 * for flags, field layout, instances, builders and the parser.
 */
package unnamed;

public final class SpanConfigProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser parser;
    public static final SpanConfigProto defaultInstance = new SpanConfigProto();
    public int bitField0_;
    public CountProto nestedCounts_;
    private int type_;
    public int sampleRate_ = 250;

    static {
        GeneratedMessageLite.registerDefaultInstance(SpanConfigProto.class, defaultInstance);
    }

    private SpanConfigProto() {
    }

    @Override
    public final Object a(int i, Object obj) {
        // Code n maps to i2 = n - 1: 1 yields the byte 1, 3 the field info, 4 a new message, 5 a
        // builder, 6 the default instance and 7 the parser.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            }
                            // Created on the first request with double-checked locking on the
                            // volatile field; later calls return the cached parser without taking
                            // the lock.
                            MessageParser messageParser = parser;
                            if (messageParser == null) {
                                synchronized (SpanConfigProto.class) {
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
                    return new SpanConfigProto();
                }
            } else {
                // Order matters: the runtime reads these objects in sequence against the layout
                // string passed below, so the verifier object must stay in its slot.
                Object[] objArr = {"", "", AutoDeleteRangeVerifier.VERIFIER_7, "", ""};
                SpanConfigProto spanConfigProto = defaultInstance;
                return new MessageInfoFactory(spanConfigProto,
                        "",
                        objArr);
            }
        } else {
            return Byte.valueOf((byte) 1);
        }
    }
}
