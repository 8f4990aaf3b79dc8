package unnamed;

import java.util.function.Consumer;

/**
 * The read-access log writer of a read ({@link ReadAccessRecorder}), which as a Consumer also keeps
 * the last value it was given.
 */
public final class ResultSink extends ReadAccessRecorder implements Consumer {
    public Object value;

    public ResultSink(boolean enabled) {
        super(enabled);
    }

    public ResultSink(boolean enabled, Object unused) {
        this(enabled);
    }

    @Override
    public void accept(Object value) {
        this.value = value;
    }
}
