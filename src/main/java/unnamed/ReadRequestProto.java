/*
 * Returns one page of a range read as a lite protobuf message: a repeated list of DataPointProto
 * points, and a next-page token in name that is present when bit 1 of size is on. Its a(int,
 * Object) dispatcher gives the runtime an instance, the default instance, the parser or this
 * file's Builder, through which points are added.
 */
package unnamed;

/**
 * The answer to a read of a range: one page of records and, in bit 1 of size, the token of the
 * next page.
 */
public final class ReadRequestProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ReadRequestProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** DataPointProto entries. */
    public ProtobufList points;
    /** Bit 1: the next page token. */
    public String name;
    public int size;

    private ReadRequestProto() {
        // Points start as the shared empty list and name as the empty string, so a page with no
        // token set reads as empty rather than null.
        this.points = ProtobufList.EMPTY;
        this.name = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ""}
                );
            }
            case 3: {
                return new ReadRequestProto();
            }
            case 4: {
                // Hands out this class's Builder rather than the plain ProtoBuilder, so callers
                // get addPoint.
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ReadRequestProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    /** The builder ReadRequestProto hands out: the generic one plus this message's own setters. */
    public static final class Builder extends ProtoBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        private ReadRequestProto message() {
            copyOnWrite();
            return (ReadRequestProto) instance;
        }

        public Builder addPoint(DataPointProto point) {
            point.getClass();
            ReadRequestProto message = message();
            // The points list may still be the shared empty list or another list that refuses
            // changes, so it is replaced by a mutable copy before the first add. Later adds reuse
            // that copy.
            if (!message.points.isModifiable()) {
                message.points = GeneratedMessageLite.mutableCopy(message.points);
            }
            message.points.add(point);
            return this;
        }
    }

    static {
        ReadRequestProto instance = new ReadRequestProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ReadRequestProto.class, instance);
    }
}
