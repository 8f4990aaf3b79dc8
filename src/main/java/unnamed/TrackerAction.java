package unnamed;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

/**
 * Hands a tracked id to a listener: PendingResultTracker.notifyOptionalListener gives it the id of
 * a screen that was shown, and it passes that id on to the optional listener it is given.
 */
public final class TrackerAction implements Consumer {
    public final PendingResultTracker tracker;
    public final int value;
    private final int kind;

    public TrackerAction(PendingResultTracker tracker, int value, int kind) {
        this.tracker = tracker;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        ((IntConsumer) listener).accept(value);
    }
}
