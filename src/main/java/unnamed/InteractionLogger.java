package unnamed;

import android.view.View;

/**
 * Attaches visual elements to views: the element built from a {@link VisualElementBuilder} is
 * kept on the view and announced to the router's subscribers.
 */
public final class InteractionLogger {
    public final SubscriptionHolder router;
    /** Passed to each element build (the logging environment, e.g. the account's settings). */
    public final Object environment;

    public InteractionLogger(SubscriptionHolder router, Object environment) {
        this.router = router;
        this.environment = environment;
    }

    /** Attaches the element to {@code view} (replacing one already there) and returns it. */
    public Event log(View view, VisualElementBuilder element) {
        Event existing = EventPayload.findEvent(view);
        if (existing != null && existing.payload != null) {
            existing.payload.release();
        }
        Event event = new Event(element.build(environment), router, view);
        if (event.payload.attached) {
            router.dispatchEvent(event);
        }
        return event;
    }
}
