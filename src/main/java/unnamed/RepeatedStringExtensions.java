/*
 * Registers, at class load, a message-typed EventData extension under number 100000016.
 * RepeatedStringProto's default instance is used as both the default value and the message type.
 */
package unnamed;

public final class RepeatedStringExtensions {
    public static final GeneratedExtension extension;

    static {
        EventData eventData = EventData.defaultInstance;
        RepeatedStringProto repeatedStringProto = RepeatedStringProto.defaultInstance;
        RepeatedStringProto repeatedStringProto2 = RepeatedStringProto.defaultInstance;
        extension = GeneratedMessageLite.newExtension(eventData, repeatedStringProto, repeatedStringProto2, 100000016, FieldType.MESSAGE);
    }
}
