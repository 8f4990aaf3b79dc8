/*
 * Transformer that logs an event for eventId through the InteractionLogger it receives. The mode
 * picks the view. Mode 0 logs on the target view only if no event is attached to it yet. Mode 1
 * logs on the view of the activity held as clientCallbacks by a PendingResultTracker. Any other
 * mode logs on the target view unconditionally.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import kotlin.Unit;

public final class ViewEventFunction implements Transformer {

    private final int mode;
    public final int eventId;
    public final Object target;

    public ViewEventFunction(Object target, int eventId, int mode) {
        this.mode = mode;
        this.target = target;
        this.eventId = eventId;
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            default: {
                InteractionLogger logger = (InteractionLogger) obj;
                logger.getClass();
                // Each call creates a new event builder, so repeated applications log separate
                // elements.
                int i = this.eventId;
                Object targetObject = this.target;
                VisualElementBuilder createEvent = SharedStateHolder.createEvent(i);
                logger.log((View) targetObject, createEvent);
                return Unit.INSTANCE;
            }
            case 1: {
                InteractionLogger logger2 = (InteractionLogger) obj;
                logger2.getClass();
                int i2 = this.eventId;
                Object targetObject2 = this.target;
                VisualElementBuilder createEvent2 = SharedStateHolder.createEvent(i2);
                logger2.log(EventPayload.viewFor((Activity) ((PendingResultTracker) targetObject2).clientCallbacks), createEvent2);
                return Unit.INSTANCE;
            }
            case 0: {
                InteractionLogger logger3 = (InteractionLogger) obj;
                logger3.getClass();
                int i3 = this.eventId;
                Object targetObject3 = this.target;
                VisualElementBuilder createEvent3 = SharedStateHolder.createEvent(i3);
                View view = (View) targetObject3;
                // Skips views that already carry an event, so applying this twice logs only once.
                if (EventPayload.findEvent(view) == null) {
                    logger3.log(view, createEvent3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
