/*
 * Registers, at class load, a message-typed EventData extension under number 100000015.
 * SpanConfigProto's default instance serves as both the default value and the message type.
 */
package unnamed;

public final class SpanConfigExtensions {
    public static final GeneratedExtension extension;

    static {
        EventData eventData = EventData.defaultInstance;
        SpanConfigProto spanConfigProto = SpanConfigProto.defaultInstance;
        SpanConfigProto spanConfigProto2 = SpanConfigProto.defaultInstance;
        extension = GeneratedMessageLite.newExtension(eventData, spanConfigProto, spanConfigProto2, 100000015, FieldType.MESSAGE);
    }
}
