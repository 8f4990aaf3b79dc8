/*
 * Packs a fixed time interval, list of data types and package name into deletion options and
 * passes them to the repository's applyZoneOffsetSegments on the session it is run with.
 */
package unnamed;

public final class DeleteAllTask implements DatabaseTask {
    public final DataRepository repository;
    public final TimeInterval timeInterval;
    public final ImmutableList dataTypes;
    public final String packageName;

    public DeleteAllTask(DataRepository dataRepository, TimeInterval timeInterval, ImmutableList immutableList, String str) {
        this.repository = dataRepository;
        this.timeInterval = timeInterval;
        this.dataTypes = immutableList;
        this.packageName = str;
    }

    @Override
    public final void run(SqlDatabaseSession session) {
        // A fresh builder is made per run, so repeated runs build equal options from the same
        // final fields.
        DeletionOptionsBuilder newBuilder = new DeletionOptionsBuilder(null, null);
        newBuilder.setTimeSpec(timeInterval);
        newBuilder.setDataTypes(dataTypes);
        newBuilder.setPackageName(packageName);
        DeletionOptions deletionOptions = newBuilder.build();
        repository.applyZoneOffsetSegments(session, deletionOptions);
    }
}
