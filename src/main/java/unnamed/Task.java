package unnamed;

/** A logger batch job: kind 0 processes a subscriber's events, kind 2 drains a filter. */
public final class Task implements Runnable {
    private final Object target;
    private final int kind;

    public Task(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((EventSubscriber) target).process();
                return;
            case 2:
                ((EventFilter) target).drain();
                return;
            default:
                throw new IllegalStateException("No job of kind " + kind);
        }
    }
}
