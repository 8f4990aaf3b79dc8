package unnamed;

/**
 * Asks the screens above the sender to delete one stored entry, named by its data type and uid.
 * As a {@link TitledItem} its title is the data type name and its subtitle the uid (the data
 * entries screen listens for it under that type).
 */
public abstract class DeletionRequestEvent extends TitledItem {
    public abstract String getDeletionDataTypeName();

    public abstract String getDeletionUid();

    @Override
    public final String getTitle() {
        return getDeletionDataTypeName();
    }

    @Override
    public final String getSubtitle() {
        return getDeletionUid();
    }

    // Spellings some callers use.
    public final String getDataTypeKey() { return getDeletionDataTypeName(); }
    public final String getEntryId() { return getDeletionUid(); }
}
