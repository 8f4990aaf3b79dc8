package unnamed;

import java.util.Optional;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The two concurrent fetches of {@link LoadRoutesCoroutine}, as suspending blocks for
 * {@link OptionalUtils#async}: kind 3 reads the route access level of the package {@code key},
 * kind 4 loads the exercise session whose uid is {@code key} (a {@link DataEntryLoadResult}). Each
 * block ends by awaiting one future, so the block's continuation gets the future's value.
 */
public final class RouteFetchCoroutine implements Function2<Object, Object, Object> {
    private final DataEntrySessionDetailViewPeer repository;
    private final String key;
    private final int kind;

    public RouteFetchCoroutine(DataEntrySessionDetailViewPeer repository, String key, Continuation continuation, int kind) {
        if (kind != 3 && kind != 4) {
            throw new IllegalArgumentException("Unknown route fetch kind " + kind);
        }
        this.repository = repository;
        this.key = key;
        this.kind = kind;
    }

    public RouteFetchCoroutine(DataEntrySessionDetailViewPeer repository, String key, Continuation continuation, int kind, Object unused) {
        this(repository, key, continuation, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        FutureResult future;
        if (kind == 3) {
            String packageName = key;
            future = ((PermissionManager) repository.titleView).database
                    .readRecords(session -> PermissionManager.getAccessLevel(packageName, session));
        } else {
            future = ((DataReader) repository.context)
                    .fetchDataPoint(Optional.empty(), IntervalDataTypes.ACTIVITY_SESSION, key);
        }
        return OptionalUtils.await(future, (Continuation) continuation);
    }
}
