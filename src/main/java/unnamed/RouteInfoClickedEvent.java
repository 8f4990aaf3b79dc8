package unnamed;

/** The route request dialog's "about routes" link was clicked. */
public final class RouteInfoClickedEvent implements Loggable {}
