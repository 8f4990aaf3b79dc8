/*
 * Registers, once when the class loads, a message-typed extension on EventData under number
 * 100000018. ClickTraceProto's default instance serves as both the default value and the message
 * type.
 */
package unnamed;

public final class ClickTraceExtensions {
    public static final GeneratedExtension extension;

    static {
        EventData eventData = EventData.defaultInstance;
        ClickTraceProto clickTraceProto = ClickTraceProto.defaultInstance;
        ClickTraceProto clickTraceProto2 = ClickTraceProto.defaultInstance;
        extension = GeneratedMessageLite.newExtension(eventData, clickTraceProto, clickTraceProto2, 100000018, FieldType.MESSAGE);
    }
}
