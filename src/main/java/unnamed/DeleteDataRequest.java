package unnamed;

/**
 * What the all-data screen asks to delete, handed to {@link DeleteDataConfirmationDialogFragment}:
 * whether every type is checked ("select all") or only some.
 */
public final class DeleteDataRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DeleteDataRequest DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1: every type of the screen is checked. */
    public boolean allSelected;
    public int bitField0;

    private DeleteDataRequest() {}

    /** A builder of a request (the message's own static builder; newBuilder() is its instance one). */
    public static Builder builder() {
        return new Builder();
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
                        new Object[]{"", ""}
                );
            }
            case 3: {
                return new DeleteDataRequest();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DeleteDataRequest.class) {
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

    /** The builder DeleteDataRequest hands out: the generic one plus this message's own setter. */
    public static final class Builder extends ProtoBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setAllSelected(boolean allSelected) {
            copyOnWrite();
            DeleteDataRequest message = (DeleteDataRequest) instance;
            message.bitField0 |= 1;
            message.allSelected = allSelected;
            return this;
        }

        @Override
        public DeleteDataRequest build() {
            return (DeleteDataRequest) super.build();
        }
    }

    static {
        DeleteDataRequest instance = new DeleteDataRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeleteDataRequest.class, instance);
    }
}
