/*
 * A lite protocol-buffer message holding five unit choices as enum numbers, plus presenceBits
 * recording which are set (1 height, 2 weight, 4 distance, 8 calorie, 16 temperature, as
 * UnitsDataStore uses them). The static block creates and registers the single DEFAULT_INSTANCE.
 * Method a dispatches on methodToInvoke to return an initialized flag, new instances, builders,
 * the default instance or a lazily created parser.
 */
package unnamed;

public final class UnitsPreferences extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final UnitsPreferences DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in a publishes a fully built parser to other
     * threads.
     */
    private static volatile MessageParser PARSER;
    public int calorieUnit;
    public int weightUnit;
    public int distanceSystem;
    public int presenceBits;
    public int temperatureUnit;
    public int heightUnit;

    static {
        UnitsPreferences unitsPreferences = new UnitsPreferences();
        DEFAULT_INSTANCE = unitsPreferences;
        GeneratedMessageLite.registerDefaultInstance(UnitsPreferences.class, unitsPreferences);
    }

    private UnitsPreferences() {
    }

    @Override
    public final Object a(int methodToInvoke, Object arg0) {
        // Code 1 returns byte 1, 3 builds message info, 4 a new empty message, 5 a builder over
        // the default instance, 6 the default instance and 7 the shared parser; any other code
        // throws NullPointerException.
        if (methodToInvoke == 1) {
            return (byte) 1;
        }
        if (methodToInvoke != 3) {
            if (methodToInvoke == 4) {
                return new UnitsPreferences();
            }
            if (methodToInvoke == 5) {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            if (methodToInvoke == 6) {
                return DEFAULT_INSTANCE;
            }
            if (methodToInvoke != 7) {
                throw null;
            }
            MessageParser messageParser = PARSER;
            if (messageParser == null) {
                // PARSER is read again under the class lock, so two threads that both saw null
                // still create only one parser.
                synchronized (UnitsPreferences.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
            }
            return messageParser;
        }
        // Five enum verifiers appear, the length-system one twice, matching the two fields that
        // withDefaults fills from a length system.
        Object[] newMessageInfo = {"", "", FieldConstants.LENGTH_UNIT_SYSTEM_VERIFIER, "", FieldConstants.WEIGHT_UNIT_SYSTEM_VERIFIER, "", FieldConstants.LENGTH_UNIT_SYSTEM_VERIFIER, "", FieldConstants.ENERGY_UNIT_VERIFIER, "", FieldConstants.TEMPERATURE_UNIT_VERIFIER};
        UnitsPreferences unitsPreferences = DEFAULT_INSTANCE;
        return new MessageInfoFactory(unitsPreferences, "", newMessageInfo);
    }
}
