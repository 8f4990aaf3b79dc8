package unnamed;

public final class ModeSpanDelegate implements SpanDelegate {
    private final int mode;

    public ModeSpanDelegate(int mode) {
        this.mode = mode;
    }

    @Override
    public final OptionalValue getOptionalName(Span span) {
        if (this.mode != 0) {
            return AbsentOptional.INSTANCE;
        }
        return AbsentOptional.INSTANCE;
    }

    @Override
    public final OptionalValue getOptionalTag(Span span) {
        if (this.mode != 0) {
            return AbsentOptional.INSTANCE;
        }
        return AbsentOptional.INSTANCE;
    }

    @Override
    public final OptionalValue getOptionalId(Span span) {
        if (this.mode != 0) {
            return AbsentOptional.INSTANCE;
        }
        return AbsentOptional.INSTANCE;
    }

    @Override
    public final FutureResult onStart(Span span, FutureResult futureResult) {
        if (this.mode != 0) {
            return SpanFutures.immediateVoid();
        }
        return SpanFutures.immediateVoid();
    }

    @Override
    public final FutureResult onEnd(Span span, FutureResult futureResult) {
        if (this.mode != 0) {
            return SpanFutures.immediateNullFuture();
        }
        return SpanFutures.immediateNullFuture();
    }

    @Override
    public final String getSpanType(Span span) {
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
    public final void onCancel(Span span) {
    }
}
