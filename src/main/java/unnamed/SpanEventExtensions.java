/*
 * Registers, at class load, a message-typed EventData extension under number 100000019.
 * SpanEventProto's default instance serves as both the default value and the message type.
 */
package unnamed;

public final class SpanEventExtensions {
    public static final GeneratedExtension extension;

    static {
        EventData spanEventData = EventData.defaultInstance;
        SpanEventProto spanEventProto = SpanEventProto.defaultInstance;
        SpanEventProto spanEventProto2 = SpanEventProto.defaultInstance;
        extension = GeneratedMessageLite.newExtension(spanEventData, spanEventProto, spanEventProto2, 100000019, FieldType.MESSAGE);
    }
}
