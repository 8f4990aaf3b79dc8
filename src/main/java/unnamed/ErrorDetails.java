/*
 * A protobuf-lite message for an error: an int code, a message string and two IntList fields. The
 * constructor points both lists at the shared empty list, and class initialization registers one
 * default instance built that way. The method a answers the runtime's requests from that instance
 * and builds the parser once under a lock.
 */
package unnamed;

public final class ErrorDetails extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int code_;
    public String message_ = "";
    public IntList fatal_;
    public IntList stackTrace_;

    private ErrorDetails() {
        // Both fields receive the same IntList.EMPTY_LIST object, so on a new instance fatal_ and
        // stackTrace_ are the same list until one is replaced.
        IntList b = IntList.EMPTY_LIST;

        this.fatal_ = b;
        this.stackTrace_ = b;
    }

    public static final ErrorDetails DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        ErrorDetails instance = new ErrorDetails();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ErrorDetails.class, instance);
    }

    // Answers the protobuf-lite runtime's requests, keyed by method ordinal + 1.
    @Override
    public final Object a(int methodToInvoke, Object arg0) {

        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 2:
                // DataTypeValidator.INSTANCE appears twice in the array, at its fourth and sixth
                // entries.
                Object[] objArr = new Object[]{
                        "",
                        "",
                        "",
                        DataTypeValidator.INSTANCE,
                        "",
                        DataTypeValidator.INSTANCE
                };
                ErrorDetails instance = ErrorDetails.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                // This runs the constructor, so the result also starts with both lists on the
                // shared empty list.
                return new ErrorDetails();

            case 4:
                return new ProtoBuilder(ErrorDetails.DEFAULT_INSTANCE);

            case 5:
                return ErrorDetails.DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = ErrorDetails.PARSER;
                if (messageParser == null) {
                    synchronized (ErrorDetails.class) {
                        messageParser = ErrorDetails.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(ErrorDetails.DEFAULT_INSTANCE);
                            ErrorDetails.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
}
