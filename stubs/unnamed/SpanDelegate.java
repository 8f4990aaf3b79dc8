// Stand-in for the performance library's span delegate: per-span naming and start/end hooks.
package unnamed;

@SuppressWarnings("rawtypes")
public interface SpanDelegate {

    OptionalValue getOptionalName(ResourceHandle span);

    OptionalValue getOptionalTag(ResourceHandle span);

    OptionalValue getOptionalId(ResourceHandle span);

    /** Called when the span starts; {@code future} completes with the traced work. */
    FutureResult onStart(ResourceHandle span, FutureResult future);

    FutureResult onEnd(ResourceHandle span, FutureResult future);

    String getSpanType(ResourceHandle span);

    /** Writes out whatever the delegate has buffered. */
    FutureResult flush();

    void onCancel(ResourceHandle span);
}
