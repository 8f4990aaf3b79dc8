package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Combines the results of two futures that are already done (it runs after both succeeded). The
 * kind picks the combination:
 * 4: the apps in priority order and the apps that could still be added, as the data sources
 *    screen's {@link DataSourcesUiData} (the add-an-app button shows when some app can be added).
 */
public final class CombinedResultCallable implements Callable {
    private final FutureResult first;
    private final FutureResult second;
    private final int kind;

    public CombinedResultCallable(FutureResult first, FutureResult second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 4: {
                List prioritized = (List) Futures.getDone(first);
                List addable = (List) Futures.getDone(second);
                return new DataSourcesUiData(ImmutableList.copyOf(prioritized), !addable.isEmpty());
            }
            default:
                throw new IllegalStateException("Unknown combination " + kind);
        }
    }
}
