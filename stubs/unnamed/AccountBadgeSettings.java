// Stand-in for the account library message that maps account ids to badge settings.
package unnamed;

public final class AccountBadgeSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AccountBadgeSettings DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Account id to BadgeSetting. */
    public MapFieldLite badgeSettings;

    private AccountBadgeSettings() {
        this.badgeSettings = MapFieldLite.EMPTY_MAP_FIELD;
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
                return new AccountBadgeSettings();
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
                    synchronized (AccountBadgeSettings.class) {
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

    /** The builder AccountBadgeSettings hands out: the generic one plus this message's own setters. */
    public static final class Builder extends ProtoBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        private AccountBadgeSettings message() {
            copyOnWrite();
            return (AccountBadgeSettings) instance;
        }

        public Builder putIndexedEntry(int accountId, BadgeSetting value) {
            value.getClass();
            AccountBadgeSettings message = message();
            if (!message.badgeSettings.isMutable) {
                message.badgeSettings = message.badgeSettings.mutableCopy();
            }
            message.badgeSettings.put(accountId, value);
            return this;
        }
    }

    static {
        AccountBadgeSettings instance = new AccountBadgeSettings();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AccountBadgeSettings.class, instance);
    }
}
