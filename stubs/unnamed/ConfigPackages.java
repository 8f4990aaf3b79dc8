// Stand-in for the config-store library message that maps config keys to their packages.
package unnamed;

/**
 * A lite protobuf message mapping string keys to ConfigPackageData messages: its dispatch method
 * gives the default instance, fresh instances, builders and a parser made once under a class lock,
 * and its Builder puts entries, copying a map not marked mutable first.
 */
public final class ConfigPackages extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ConfigPackages DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Key to ConfigPackageData. */
    public MapFieldLite<String, ConfigPackageData> packagesByKey;

    private ConfigPackages() {
        this.packagesByKey = MapFieldLite.EMPTY_MAP_FIELD;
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
                return new ConfigPackages();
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
                    synchronized (ConfigPackages.class) {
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

    /** The builder ConfigPackages hands out: the generic one plus this message's own setters. */
    public static final class Builder extends ProtoBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        private ConfigPackages message() {
            copyOnWrite();
            return (ConfigPackages) instance;
        }

        public Builder putEntry(String key, ConfigPackageData value) {
            key.getClass();
            value.getClass();
            ConfigPackages message = message();
            if (!message.packagesByKey.isMutable) {
                message.packagesByKey = message.packagesByKey.mutableCopy();
            }
            message.packagesByKey.put(key, value);
            return this;
        }
    }

    static {
        ConfigPackages instance = new ConfigPackages();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigPackages.class, instance);
    }
}
