package unnamed;

/** Asks the deletion flow to show its confirmation dialog again, for the request as it stands. */
public final class ConfirmDeletionEvent implements Loggable {}
