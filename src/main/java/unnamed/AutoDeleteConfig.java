/*
 * Generated lite message holding two repeated int fields of health data type codes, ruleList and
 * rangeList, which AllowlistChecker.toPermissionSet turns into read and write requests.
 */
package unnamed;

public final class AutoDeleteConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser PARSER;
    public static final AutoDeleteConfig DEFAULT_INSTANCE = new AutoDeleteConfig();
    public IntList ruleList;
    public IntList rangeList;

    static  {
        GeneratedMessageLite.registerDefaultInstance(AutoDeleteConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * Both lists start as the shared IntList.EMPTY_LIST, so a default instance reads as having no
     * codes.
     */
    private AutoDeleteConfig() {
        IntList emptyList = IntList.EMPTY_LIST;
        this.ruleList = emptyList;
        this.rangeList = emptyList;
    }

    /**
     * Message runtime dispatch keyed on i - 1: 0 reports initialized, 2 builds field info, 3 a new
     * instance, 4 a builder, 5 the default and 6 the parser. Any other key reaches throw null,
     * which raises a NullPointerException.
     */
    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[4];
                objArr[0] = "";
                // VERIFIER_5 accepts only codes that HealthDataType.fromCode maps to a non-null
                // value.
                objArr[1] = AutoDeleteRangeVerifier.VERIFIER_5;
                objArr[2] = "";
                objArr[3] = AutoDeleteRangeVerifier.VERIFIER_5;
                AutoDeleteConfig autoDeleteConfig = DEFAULT_INSTANCE;
                return new MessageInfoFactory(autoDeleteConfig, "", objArr);
            case 3:
                return new AutoDeleteConfig();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AutoDeleteConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
