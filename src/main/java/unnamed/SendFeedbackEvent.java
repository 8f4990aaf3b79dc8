package unnamed;

/** Marker event with no fields, sent when the "send feedback" action of the blocked-app screen is clicked. */
public final class SendFeedbackEvent extends BlockedPermissionsAction {}
