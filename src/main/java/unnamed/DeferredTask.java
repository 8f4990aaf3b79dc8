package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Kind 1: the priority migration entities, one per category that merges priorities, built from
 * the app priority list the reader yields for the category's priority type. The handler memoizes
 * the future, so the lists are read once.
 */
public final class DeferredTask implements java.util.function.Supplier {
    private final PriorityReader reader;
    private final Executor executor;

    /** kind must be 1; the last argument only selects this overload. */
    public DeferredTask(PriorityReader reader, Executor executor, int kind, byte[] unused) {
        if (kind != 1) {
            throw new IllegalArgumentException("No deferred task of kind " + kind);
        }
        this.reader = reader;
        this.executor = executor;
    }

    @Override
    public FluentFuture get() {
        List<DataCategory> categories = new ArrayList<>();
        List<FutureResult> lists = new ArrayList<>();
        for (Object category : PriorityTable.SUPPORTED_CATEGORIES) {
            categories.add((DataCategory) category);
            lists.add(reader.read((DataCategory) category, HealthDataMigrator.toAppPriority((DataCategory) category)));
        }
        return Futures.allAsList(lists).transform(read -> {
            ImmListBuilder entities = new ImmListBuilder();
            for (int i = 0; i < categories.size(); i++) {
                new PriorityEntityHandler(entities, categories.get(i), 2).accept(((List) read).get(i));
            }
            return entities.build();
        }, executor);
    }
}
