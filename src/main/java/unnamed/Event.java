package unnamed;

import android.view.View;

/**
 * The visual element the interaction logger attached to a view: its element proto, the event it
 * logs (an EventData builder stamped when it is dispatched) and the router that hands it to the
 * subscribers.
 */
public final class Event extends VisualElement {
    public final ExtendableBuilder builder = (ExtendableBuilder) EventData.defaultInstance.newBuilder();
    public final SubscriptionHolder router;
    /** The element's node in the tree; stays when the element is unbound. */
    public final EventPayload node;
    private ConfigProto proto;

    public Event(ConfigProto proto, SubscriptionHolder router, View view) {
        this.proto = proto;
        this.router = router;
        this.node = new EventPayload(this, view);
        this.payload = node;
    }

    public ConfigProto getProto() {
        return proto;
    }

    /** Replaces the element proto, e.g. after the element's instance changed. */
    public void rebind(ConfigProto proto) {
        this.proto = proto;
    }

    /** Hands the element's current event to the router's subscribers again. */
    public void flush() {
        router.dispatchEvent(this);
    }
}
