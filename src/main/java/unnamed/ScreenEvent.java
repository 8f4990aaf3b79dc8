package unnamed;

/**
 * Marker event with no fields, posted by the "back" button of the delete-data dialog: the deletion
 * flow shows its time range dialog again.
 */
public final class ScreenEvent implements Loggable {}
