package unnamed;

/** Marker event with no fields, sent when the button of the blocked-app screen is clicked. */
public final class ButtonClickedEvent extends BlockedPermissionsEvent {}
