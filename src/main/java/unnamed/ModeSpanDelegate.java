/*
 * Span delegate that does no work, whatever the mode. Every name, tag and id lookup returns an
 * absent value, start and end return completed void futures, and cancel does nothing. The mode
 * changes only the span type: 0 gives an empty string and any other value gives a fixed non-empty
 * type. SwitchingSpanDelegate uses mode 0 for spans it cannot classify.
 */
package unnamed;

public final class ModeSpanDelegate implements SpanDelegate {
    private final int mode;

    public ModeSpanDelegate(int mode) {
        this.mode = mode;
    }

    @Override
    public final OptionalValue getOptionalName(ResourceHandle span) {
        if (this.mode != 0) {
            return AbsentOptional.INSTANCE;
        }
        return AbsentOptional.INSTANCE;
    }

    @Override
    public final OptionalValue getOptionalTag(ResourceHandle span) {
        if (this.mode != 0) {
            return AbsentOptional.INSTANCE;
        }
        return AbsentOptional.INSTANCE;
    }

    @Override
    public final OptionalValue getOptionalId(ResourceHandle span) {
        if (this.mode != 0) {
            return AbsentOptional.INSTANCE;
        }
        return AbsentOptional.INSTANCE;
    }

    @Override
    public final FutureResult onStart(ResourceHandle span, FutureResult futureResult) {
        if (this.mode != 0) {
            return Futures.immediateVoidFuture();
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    public final FutureResult onEnd(ResourceHandle span, FutureResult futureResult) {
        if (this.mode != 0) {
            return Futures.immediateVoidFuture();
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    public final String getSpanType(ResourceHandle span) {
        // Example: new ModeSpanDelegate(1) reports the fixed type string, while new
        // ModeSpanDelegate(0) reports "".
        if (this.mode != 0) {
            return "HEALTHDATA_ANDROID";
        }
        return "";
    }

    @Override
    public final FutureResult flush() {
        throw null;
    }

    @Override
    public final void onCancel(ResourceHandle span) {
    }
}
