/*
 * Routes each span callback to a delegate chosen per span. Spans that are not SpanWithMetadata go
 * to a mode-0 ModeSpanDelegate that does nothing, and spans carrying the span-name extension go to
 * the delegate mapped from that name. All other spans go to the default delegate passed in. The
 * choice is made again on every call, and flush is answered here without asking any delegate.
 */
package unnamed;

import java.util.Map;

public final class SwitchingSpanDelegate implements SpanDelegate {
    private final SpanDelegate noOpDelegate = new ModeSpanDelegate(0);
    private final SpanDelegate defaultDelegate;
    private final Map delegatesByName;

    public SwitchingSpanDelegate(SpanDelegate spanDelegate, Map map) {
        this.defaultDelegate = spanDelegate;
        this.delegatesByName = map;
    }

    /**
     * The extension is initialized on the span's extension set before each read, and presence is
     * checked before the value is fetched.
     */
    private final SpanDelegate resolveDelegate(ResourceHandle span) {
        String str;
        if (span instanceof SpanWithMetadata) {
            SpanWithMetadata spanWithMetadata = (SpanWithMetadata) span;
            ExtendableMessageBase extensions = spanWithMetadata.getExtensions();
            GeneratedExtension eventLogger = SpanNameExtensions.extension;
            extensions.initExtension(eventLogger);
            ExtensionFieldSet fieldSet = extensions.fields;
            ExtensionDescriptor extensionDescriptor = (ExtensionDescriptor) eventLogger.descriptor;
            if (fieldSet.hasField(extensionDescriptor)) {
                ExtendableMessageBase extensions2 = spanWithMetadata.getExtensions();
                extensions2.initExtension(eventLogger);
                Object field = extensions2.fields.getField(extensionDescriptor);
                // A stored null stands for the extension's default, a SpanNameProto with an empty
                // name; any other value is validated against the extension before the cast.
                if (field == null) {
                    field = eventLogger.defaultValue;
                } else {
                    eventLogger.validate(field);
                }
                str = ((SpanNameProto) field).name_;
                // Example: a span named "upload" goes to the "upload" entry in the map. A name
                // with no entry makes getClass throw NullPointerException rather than fall back to
                // the default delegate.
                SpanDelegate spanDelegate = (SpanDelegate) this.delegatesByName.get(str);
                spanDelegate.getClass();
                return spanDelegate;
            }
            return this.defaultDelegate;
        }
        return this.noOpDelegate;
    }

    @Override
    public final OptionalValue getOptionalName(ResourceHandle span) {
        return resolveDelegate(span).getOptionalName(span);
    }

    @Override
    public final OptionalValue getOptionalTag(ResourceHandle span) {
        return resolveDelegate(span).getOptionalTag(span);
    }

    @Override
    public final OptionalValue getOptionalId(ResourceHandle span) {
        return resolveDelegate(span).getOptionalId(span);
    }

    @Override
    public final FutureResult onStart(ResourceHandle span, FutureResult futureResult) {
        return resolveDelegate(span).onStart(span, futureResult);
    }

    @Override
    public final FutureResult onEnd(ResourceHandle span, FutureResult futureResult) {
        return resolveDelegate(span).onEnd(span, futureResult);
    }

    @Override
    public final String getSpanType(ResourceHandle span) {
        return resolveDelegate(span).getSpanType(span);
    }

    @Override
    public final FutureResult flush() {
        return Futures.immediateFuture(null);
    }

    @Override
    public final void onCancel(ResourceHandle span) {
        resolveDelegate(span).onCancel(span);
    }
}
