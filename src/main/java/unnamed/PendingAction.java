package unnamed;

/** Marker event with no fields: a dialog's pending action was confirmed. */
public final class PendingAction implements Loggable {}
