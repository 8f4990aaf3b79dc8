package unnamed;

/** A check a request must pass before the service handles it; it throws when the request may not run. */
public interface ClickListener3 {
    void check(RequestContext context);
}
