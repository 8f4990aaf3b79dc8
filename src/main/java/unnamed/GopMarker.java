package unnamed;

/**
 * Marker event with no fields: the "See data" button of the deleting-data dialog
 * (AllDataSecondaryDialogFragment) was pressed.
 */
public final class GopMarker implements Loggable {}
