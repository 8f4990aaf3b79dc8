// Stand-in for the config-store library message that maps keys to config entries.
package unnamed;

/**
 * A lite protobuf message mapping string keys to ConfigEntry messages: its dispatch method gives
 * the default instance, fresh instances, builders and a parser made once under a class lock, and
 * its Builder puts entries, copying a map not marked mutable first.
 */
public final class ConfigMap extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ConfigMap DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Key to ConfigEntry. */
    public MapFieldLite entries;

    private ConfigMap() {
        this.entries = MapFieldLite.EMPTY_MAP_FIELD;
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
                        new Object[]{""}
                );
            }
            case 3: {
                return new ConfigMap();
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
                    synchronized (ConfigMap.class) {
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

    /** The builder ConfigMap hands out: the generic one plus this message's own setters. */
    public static final class Builder extends ProtoBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        private ConfigMap message() {
            copyOnWrite();
            return (ConfigMap) instance;
        }

        public Builder putValue(String key, ConfigEntry value) {
            key.getClass();
            value.getClass();
            ConfigMap message = message();
            if (!message.entries.isMutable) {
                message.entries = message.entries.mutableCopy();
            }
            message.entries.put(key, value);
            return this;
        }
    }

    static {
        ConfigMap instance = new ConfigMap();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMap.class, instance);
    }
}
