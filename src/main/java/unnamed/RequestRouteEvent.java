package unnamed;

/** Asks the route request screen to show its request dialog for the calling app. */
public final class RequestRouteEvent implements Loggable {}
