package unnamed;

import java.util.UUID;

/**
 * Maps a client record id of one app and data type to the record's uid, the same uid the record
 * was stored under.
 */
public final class PermissionGroupFunction implements Mapper {
    private final String packageName;
    private final int dataTypeId;

    public PermissionGroupFunction(String packageName, int dataTypeId) {
        this.packageName = packageName;
        this.dataTypeId = dataTypeId;
    }

    @Override
    public final Object apply(Object clientRecordId) {
        UUID uid = Converters.deriveUuid(packageName, (String) clientRecordId, dataTypeId);
        return uid;
    }
}
