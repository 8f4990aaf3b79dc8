package unnamed;

import java.util.stream.Stream;

import java.util.List;

/**
 * PermissionStore backed by HealthDataMigrator. fetchAll and insertRecords run nothing and just
 * return a fixed result.
 */
public final class FunctionResolver implements PermissionStore {
    private final HealthDataMigrator delegate;

    public FunctionResolver(HealthDataMigrator delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.PermissionStore
    public final FutureResult fetchRecord(String recordKey) {
        // The task receives every HealthDataType value, not a subset.
        HealthDataType[] values = HealthDataType.values();
        return this.delegate.runMigration(new DataMigrationTask(recordKey, values, 0));
    }

    @Override // unnamed.PermissionStore
    public final FutureResult fetchAll() {
        return ImmediateFuture.NULL;
    }

    @Override // unnamed.PermissionStore
    public final FutureResult updateRecords(String recordKey, List keys) {
        // Keys are filtered and mapped to HealthDataType values. If none remain, the fixed result
        // is returned and no migration runs.
        Stream filter = keys.stream().filter(new PredicateSelector(8));
        KindedFunction fromHealthDataType = new KindedFunction(13);
        int i = ImmutableList.INIT_FLAG;
        ImmutableList immutableList = (ImmutableList) filter.map(fromHealthDataType).collect(ImmutableSetCollector.TO_LIST);
        if (immutableList.isEmpty()) {
            return ImmediateFuture.NULL;
        }
        HealthDataMigrator healthDataMigrator = this.delegate;
        // The types pass through flattenDistinct before the operation is created.
        ImmutableList permissions = HealthDataMigrator.flattenDistinct(ImmutableList.copyOf((HealthDataType[]) immutableList.toArray(new HealthDataType[0])));
        return healthDataMigrator.runMigration(new HealthPermissionOperation(healthDataMigrator, recordKey, permissions, 1));
    }

    @Override // unnamed.PermissionStore
    public final FutureResult insertRecords(String recordKey, List records) {
        return ImmediateFuture.NULL;
    }
}
