package unnamed;

/** Marker event with no fields, posted by a button of the delete-data dialog. */
public final class ScreenEvent implements Loggable {}
