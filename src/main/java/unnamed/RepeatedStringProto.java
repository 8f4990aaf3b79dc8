/*
 * Message class with one repeated field, items_, which starts as the shared empty IntList. The
 * default instance is registered with GeneratedMessageLite during class loading. For each request
 * code, the dispatch method a returns the initialized flag, the field layout, a fresh instance, a
 * builder, the default instance or the shared parser.
 */
package unnamed;

public final class RepeatedStringProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser parser;
    public static final RepeatedStringProto defaultInstance = new RepeatedStringProto();
    public IntList items_ = IntList.EMPTY_LIST;

    static {
        GeneratedMessageLite.registerDefaultInstance(RepeatedStringProto.class, defaultInstance);
    }

    private RepeatedStringProto() {
    }

    @Override
    public final Object a(int i, Object obj) {
        // Shifts the code down by one: code 1 returns the byte 1, and codes 3 through 7 return
        // field info, a new message, a builder, the default instance and the parser.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            }
                            // The parser is made lazily with double-checked locking on the
                            // volatile field, so concurrent first calls still end with one shared
                            // parser.
                            MessageParser messageParser = parser;
                            if (messageParser == null) {
                                synchronized (RepeatedStringProto.class) {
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
                    return new RepeatedStringProto();
                }
            } else {
                Object[] objArr = {""};
                RepeatedStringProto repeatedStringProto = defaultInstance;
                return new MessageInfoFactory(repeatedStringProto, "", objArr);
            }
        } else {
            return Byte.valueOf((byte) 1);
        }
    }
}
