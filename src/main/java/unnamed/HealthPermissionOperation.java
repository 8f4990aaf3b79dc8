package unnamed;

import java.util.List;

/**
 * Adds an app to the priority lists of data types it was granted access to (kind 1). An app that
 * is already listed keeps its place; a newly listed app goes last, except the device maker's own
 * health app, which the migrator puts first.
 */
public final class HealthPermissionOperation implements Aggregator {
    private final HealthDataMigrator migrator;
    private final String packageName;
    private final List dataTypes;
    private final int kind;

    public HealthPermissionOperation(HealthDataMigrator migrator, String packageName, List dataTypes, int kind) {
        this.migrator = migrator;
        this.packageName = packageName;
        this.dataTypes = dataTypes;
        this.kind = kind;
    }

    @Override
    public final Object aggregate(SqlDatabaseSession session) {
        boolean changed = false;
        for (Object type : dataTypes) {
            HealthDataType dataType = (HealthDataType) type;
            if (!PriorityTable.isMergingSupported(dataType)) {
                continue;
            }
            List priorityList = PriorityTable.readPriorityList(session, dataType);
            if (priorityList.contains(packageName)) {
                continue;
            }
            if (migrator.isSamsungHealthPackage(packageName)) {
                priorityList.add(0, packageName);
            } else {
                priorityList.add(packageName);
            }
            PriorityTable.writePriorityList(session, dataType, priorityList);
            changed = true;
        }
        return changed;
    }
}
