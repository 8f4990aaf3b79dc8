package unnamed;

/** Fixed errors the service answers without running a request. */
public final class ErrorStatuses {
    /** Sent to permission queries while the device has no secure lock screen. */
    public static final ProtoParcelableRequest UNSECURED =
            new ProtoParcelableRequest(ProtoKinds.DEVICE_NOT_SECURED, "Device is not secured enough to use");

    private ErrorStatuses() {}
}
