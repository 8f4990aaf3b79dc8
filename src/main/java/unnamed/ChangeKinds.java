package unnamed;

/**
 * Names of the kinds of a {@link DataChange}: 1 KIND_UNKNOWN, 2 UPSERT_SAMPLE_DATA,
 * 3 UPSERT_INTERVAL_DATA, 4 UPSERT_SERIES_DATA, 5 DELETE_UID.
 */
public final class ChangeKinds {
    private ChangeKinds() {}

    public static String toName(int kind) {
        switch (kind) {
            case 1:
                return "KIND_UNKNOWN";
            case 2:
                return "UPSERT_SAMPLE_DATA";
            case 3:
                return "UPSERT_INTERVAL_DATA";
            case 4:
                return "UPSERT_SERIES_DATA";
            case 5:
                return "DELETE_UID";
            default:
                return "null";
        }
    }

    // Spelling some callers use.
    public static String getKindName(int kind) { return toName(kind); }
}
