package unnamed;

/**
 * The error codes a client callback can receive. Codes are checked against these fields by
 * reflection, and an unknown code is reported as INTERNAL_ERROR.
 */
public final class ProtoKinds {
    public static final int PERMISSION_DENIED = 4;
    public static final int UID_NOT_OWNED = 10000;
    public static final int NOT_ALLOWED = 10001;
    public static final int INVALID_REQUEST = 10003;
    public static final int DATABASE_ERROR = 10005;
    public static final int DATABASE_RETRY = 10006;
    public static final int INTERNAL_ERROR = 10007;
    public static final int CHANGES_TOKEN_OUTDATED = 10008;
    public static final int NOT_IN_FOREGROUND = 10009;
    public static final int TRANSACTION_TOO_LARGE = 10010;
    public static final int RATE_LIMITED = 10011;
    public static final int DEVICE_NOT_SECURED = 10012;

    private ProtoKinds() {}
}
