// Stand-in for the config-store library message of one config entry: its values and the selected one.
package unnamed;

/**
 * A lite protobuf message of a string list and a selected string: its dispatch method gives the
 * default instance, fresh instances, builders and a parser made once under a class lock, and its
 * Builder appends values, copying an unmodifiable list first.
 */
public final class ConfigEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ConfigEntry DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public ProtobufList values;
    /** Bit 1. */
    public String selectedValue;
    public int bitField;

    private ConfigEntry() {
        this.values = ProtobufList.EMPTY;
        this.selectedValue = "";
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
                return new ConfigEntry();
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
                    synchronized (ConfigEntry.class) {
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

    /** The builder ConfigEntry hands out: the generic one plus this message's own setters. */
    public static final class Builder extends ProtoBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        private ConfigEntry message() {
            copyOnWrite();
            return (ConfigEntry) instance;
        }

        public Builder addValue(String value) {
            value.getClass();
            ConfigEntry message = message();
            if (!message.values.isModifiable()) {
                message.values = GeneratedMessageLite.mutableCopy(message.values);
            }
            message.values.add(value);
            return this;
        }
    }

    static {
        ConfigEntry instance = new ConfigEntry();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigEntry.class, instance);
    }
}
