package unnamed;

/**
 * Walks an element and the elements below it before the element changes; unless the router has
 * no subscribers, each attached element hands its current event to them first.
 */
public final class EventVisitor {
    private final boolean routerEmpty;

    public EventVisitor(boolean routerEmpty) {
        this.routerEmpty = routerEmpty;
    }

    public void visit(VisualElement element) {
        EventPayload state = element.payload;
        if (state == null) {
            return;
        }
        if (!routerEmpty && state.attached) {
            state.node.flush();
        }
        if (state.children != null) {
            for (Object child : state.children) {
                visit((VisualElement) child);
            }
        }
    }
}
