package unnamed;

import java.util.function.Consumer;

/**
 * Small consumers the optimizer merged into one class; the kind picks the consumer. None of the
 * kinds is built in this app's code paths yet, so accepting with one fails loudly.
 */
public final class IndexedConsumer implements Consumer {
    private final int kind;

    public IndexedConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        throw new IllegalStateException("No consumer of kind " + kind);
    }
}
