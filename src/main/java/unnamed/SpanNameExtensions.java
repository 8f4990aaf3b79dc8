/*
 * Registers, at class load, an EventData extension under number 100000005 that holds a
 * SpanNameProto. EXTENSION is declared after the static block, so it receives the same object,
 * already built.
 */
package unnamed;

public final class SpanNameExtensions {
    public static final GeneratedExtension extension;

    static {
        EventData eventData = EventData.defaultInstance;
        SpanNameProto spanNameProto = SpanNameProto.defaultInstance;
        SpanNameProto spanNameProto2 = SpanNameProto.defaultInstance;
        extension = GeneratedMessageLite.newExtension(eventData, spanNameProto, spanNameProto2, 100000005, FieldType.MESSAGE);
    }

    // Spelling some callers use.
    public static final GeneratedExtension EXTENSION = extension;
}
