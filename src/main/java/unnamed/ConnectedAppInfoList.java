/*
 * A protobuf-lite message wrapping a repeated list of ConnectedAppInfo entries. It uses the same
 * dispatcher pattern as ConnectedAppInfo, except that operation 5 returns its own nested Builder,
 * which adds bulk appends to the list.
 */
package unnamed;

public final class ConnectedAppInfoList extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private ConnectedAppInfoList() {
        // Starts as ProtobufList.EMPTY. Builder.addAllElements swaps in a mutable copy whenever
        // isModifiable reports false, and only then appends.
        this.apps = ProtobufList.EMPTY;
    }

    @Override
    public final Object a(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0 :
                return Byte.valueOf((byte) 1);
            case 2 :
                // The schema object names ConnectedAppInfo as the element class of the repeated
                // field.
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", ConnectedAppInfo.class});
            case 3 :
                return new ConnectedAppInfoList();
            case 4 :
                return new Builder();
            case 5 :
                return DEFAULT_INSTANCE;
            case 6 :
                MessageParser obj = PARSER;
                if (obj == null) {
                    synchronized (ConnectedAppInfoList.class) {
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
        ConnectedAppInfoList defaultInstance = new ConnectedAppInfoList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConnectedAppInfoList.class, defaultInstance);
    }

    public static final ConnectedAppInfoList DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public ProtobufList apps;

    /** The builder ConnectedAppInfoList hands out: the generic one plus its own setter. */
    public static final class Builder extends ProtoBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        /** Appends every element to apps; a null element throws. */
        public Builder addAllElements(Iterable values) {
            // copyOnWrite runs first, so the list change lands on the builder's own instance and
            // not on a message already built or on DEFAULT_INSTANCE.
            copyOnWrite();
            ConnectedAppInfoList message = (ConnectedAppInfoList) instance;
            if (!message.apps.isModifiable()) {
                message.apps = GeneratedMessageLite.mutableCopy(message.apps);
            }
            // Elements are appended one at a time. If a later one is null, requireNonNull throws
            // after the earlier ones were added, which leaves the list partly filled.
            for (Object value : values) {
                message.apps.add(java.util.Objects.requireNonNull(value));
            }
            return this;
        }
    }
}
