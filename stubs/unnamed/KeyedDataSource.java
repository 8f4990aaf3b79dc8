// Stand-in for the peer framework's data source, under the member names some sources use: only the members this app calls.
package unnamed;

/** A {@link DataTask} that names its content key {@link #getKey} and its load {@link #loadEntries}. */
public interface KeyedDataSource extends DataTask {
    DataKey getKey();

    FutureResult loadEntries();

    @Override
    default FutureResult execute() {
        return loadEntries();
    }

    @Override
    default Object getEmptyResult() {
        return getKey();
    }
}
