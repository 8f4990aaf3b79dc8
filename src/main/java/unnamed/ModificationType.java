package unnamed;

// An enum to keep track of modification happened to any rows in the table, aka. tracking insert/update/delete operations.
// This is persisted to the database and therefore a special care is need to ensure the values doesn't change.
public enum ModificationType {

    /**
     * These codes are persisted. The modification_type column defaults to 0, which reads back as
     * TYPE_UNKNOWN.
     */
    TYPE_UNKNOWN(0),
    INSERT(1),
    UPDATE(2),
    DELETE(3);

    public static final ImmutableList VALUES = ImmutableList.copyOf(values());

    public final int code;

    ModificationType(int code) {
        this.code = code;
    }
}
