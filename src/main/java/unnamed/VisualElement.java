package unnamed;

/**
 * A logged visual element: a view (or screen) that the interaction logger knows by its element
 * proto. Its state in the tree of elements (view, parent, children, attachment) is {@link #payload},
 * which is cleared when the element is unbound from its view.
 */
public abstract class VisualElement {
    public EventPayload payload;
}
