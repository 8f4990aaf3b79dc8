package unnamed;

/** Progress events of one run of a work item (the CardBinder work-runner constructor makes one). */
public final class EventTracker {
}
