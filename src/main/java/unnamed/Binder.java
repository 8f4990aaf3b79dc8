package unnamed;

/** Binds a visual element to a logging request (for example a data request shown by the element). */
public interface Binder {
    void bind(Object request, VisualElement element);
}
