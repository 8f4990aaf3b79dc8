package unnamed;

/** A small task chosen by kind: 4 reschedules a work runtime's unfinished work, 6 runs a runnable. */
public final class IndexedRunnable implements Runnable {
    private final int kind;
    private final Object target;

    public IndexedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((WorkRuntime) target).rescheduleUnfinished();
                return;
            default:
                ((Runnable) target).run();
        }
    }
}
