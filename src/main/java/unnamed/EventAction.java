package unnamed;

/**
 * An event handler written as an action: {@link #handle} keeps the event in {@link #event} for the
 * action to read, runs {@link #run}, and reports the event as taken (DONE). Events are handled one
 * at a time on the main thread, so the field holds the event of the call in progress.
 */
public abstract class EventAction implements EventHandler {
    /** The event being handled; null outside {@link #handle}. */
    protected Loggable event;

    /** Does the work for {@link #event}. */
    public abstract void run();

    @Override
    public final HandlerResult handle(Loggable event) {
        this.event = event;
        try {
            run();
        } finally {
            this.event = null;
        }
        return HandlerResult.DONE;
    }
}
