package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * The categories screens' data: which of the offered categories hold stored records (any record of
 * one of their data types). Kind 0 gives the categories screen's {@link CategoriesUiData} (the
 * categories with data, the link to all categories when some category holds none, and the
 * auto-delete setting); kind 1 gives the all-categories screen's items, each with its has-data flag.
 */
public final class CategoriesDataTask implements DataTask {
    private final DataCategoryProvider provider;
    private final AsyncDatabase database;
    private final Dispatcher autoDeleteStore;
    private final int kind;

    public CategoriesDataTask(DataCategoryProvider provider, AsyncDatabase database, Dispatcher autoDeleteStore, int kind) {
        this.provider = provider;
        this.database = database;
        this.autoDeleteStore = autoDeleteStore;
        this.kind = kind;
    }

    @Override
    public FutureResult execute() {
        ImmutableList<DataCategory> categories = provider.getCategories();
        List types = new ArrayList();
        for (DataCategory category : categories) {
            types.addAll(category.dataTypes);
        }
        FluentFuture withData = Converters.queryRecordedTypes(database, types, Optional.empty(), provider.executor)
                .transform(recorded -> {
                    List holding = new ArrayList();
                    for (DataCategory category : categories) {
                        if (category.dataTypes.stream().anyMatch(((Collection) recorded)::contains)) {
                            holding.add(category);
                        }
                    }
                    return ImmutableIntSet.copyOf(holding);
                }, provider.executor);
        if (kind == 1) {
            return withData.transform(new FunctionDispatcher(provider, 0), provider.executor);
        }
        FluentFuture range = autoDeleteStore.read().transform(state -> {
            AutoDeleteRange stored = state == null ? null : AutoDeleteRange.forNumber(((AutoDeleteState) state).step);
            return stored != null ? stored : AutoDeleteRange.AUTO_DELETE_RANGE_NEVER;
        }, provider.executor);
        return Futures.combine(withData, range, (holding, autoDelete) -> new CategoriesUiData(
                ImmutableList.copyOf((List) categories.stream().filter(((Collection) holding)::contains).collect(Collectors.toList())),
                ((Collection) holding).size() < categories.size(), (AutoDeleteRange) autoDelete), provider.executor);
    }

    @Override
    public Object getEmptyResult() {
        return DataReader.METRIC_DATA_KEY;
    }
}
