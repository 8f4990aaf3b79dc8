// Stand-in for the config-store library message that names the packages of one config key.
package unnamed;

/**
 * A lite protobuf message of a primary package name and a list of package names: its dispatch
 * method gives the default instance, fresh instances, builders and a parser made once under a
 * class lock, and its Builder appends names, copying an unmodifiable list first.
 */
public final class ConfigPackageData extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ConfigPackageData DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public String primaryPackage;
    public ProtobufList<String> packageNames;
    public int bitField0;

    private ConfigPackageData() {
        this.primaryPackage = "";
        this.packageNames = ProtobufList.EMPTY;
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
                return new ConfigPackageData();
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
                    synchronized (ConfigPackageData.class) {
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

    /** The builder ConfigPackageData hands out: the generic one plus this message's own setters. */
    public static final class Builder extends ProtoBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        private ConfigPackageData message() {
            copyOnWrite();
            return (ConfigPackageData) instance;
        }

        public Builder addString(String packageName) {
            packageName.getClass();
            ConfigPackageData message = message();
            if (!message.packageNames.isModifiable()) {
                message.packageNames = GeneratedMessageLite.mutableCopy(message.packageNames);
            }
            message.packageNames.add(packageName);
            return this;
        }
    }

    static {
        ConfigPackageData instance = new ConfigPackageData();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigPackageData.class, instance);
    }
}
