/*
 * Database task that sets or clears the bit with value 4 in one permission group's stored flags
 * for one record, leaving the other bits as they were.
 */
package unnamed;

public final class BitFlagUpdater implements DatabaseTask {
    public final PermissionGroup key;
    public final boolean enabled;
    public final Long recordId;

    public BitFlagUpdater(Long recordId, PermissionGroup key, boolean enabled) {
        this.recordId = recordId;
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public final void run(SqlDatabaseSession called) {
        final ClassLookup logger = PermissionManager.logger;
        final Integer key = this.key.groupType.code;
        // Current flags for the group's code, or 0 when none are stored.
        long currentFlags = (Long) Converters.readCounts(called, recordId, new DataPermissionSet(key)).getOrDefault(key, 0L);
        long updatedFlags;
        if (enabled) {
            updatedFlags = 4 | currentFlags;
        } else {
            // -5 is ~4, so only that bit clears: 7 becomes 3, and enabling turns 3 back into 7.
            updatedFlags = currentFlags & -5;
        }
        Converters.writeRows(called, ImmutableList.of(new PermissionGroupRecord(recordId, key, updatedFlags)));
    }
}
