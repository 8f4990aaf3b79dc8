package unnamed;

import com.google.android.apps.healthdata.client.permission.Permission;

import java.util.Map;

/**
 * Small functions the optimizer merged into one class; the kind picks the function. Both are
 * used by NotificationPermissionLoader: kind 4 gives a change map entry's value (the data type ids
 * one package changed), kind 5 the read permission for a data type id.
 */
public final class Limit implements Transformer {
    private final int kind;

    public Limit(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 4: {
                Map.Entry entry = (Map.Entry) input;
                entry.getClass();
                return entry.getValue();
            }
            case 5: {
                // An id with no data type (one stored by a newer version, say) gives null, which
                // the mapNotNull-style Transform drops.
                Integer dataTypeId = (Integer) input;
                if (!DataTypeIdMap.DATA_TYPE_IDS.containsValue(dataTypeId)) {
                    return null;
                }
                return Permission.create(DataTypeIdMap.getDataType(dataTypeId), DataAccessMode.READ);
            }
            default:
                throw new IllegalStateException("No function of kind " + kind);
        }
    }
}
