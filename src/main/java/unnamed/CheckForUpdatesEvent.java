package unnamed;

/** Marker event with no fields, sent when the "check for updates" action of the blocked-app screen is clicked. */
public final class CheckForUpdatesEvent extends BlockedPermissionsState {}
