package unnamed;

/**
 * Marker event with no fields: the "Try again" button of the couldn't-delete dialog
 * (AllDataPrimaryDialogFragment) was pressed.
 */
public final class DialogButtonEvent implements Loggable {}
