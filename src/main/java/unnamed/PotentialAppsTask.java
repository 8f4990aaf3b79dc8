package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The add-an-app screen's load: the apps that could still join {@code category}'s priority list
 * (as the data sources screen reads them), as PotentialApp rows. It is stored under the data
 * sources key, so adding an app to the priority list loads it afresh.
 */
public final class PotentialAppsTask implements DataTask {
    private final ReadDataManager readDataManager;
    private final DataCategory category;

    public PotentialAppsTask(ReadDataManager readDataManager, DataCategory category) {
        this.readDataManager = readDataManager;
        this.category = category;
    }

    @Override
    public FutureResult execute() {
        FutureResult addable = readDataManager.readTypeData(HealthDataMigrator.toAppPriority(category), category);
        return Futures.transform(addable, entries -> {
            List apps = new ArrayList();
            for (Object entry : (List) entries) {
                apps.add(new PotentialApp(((AppPriorityEntry) entry).name, ((AppPriorityEntry) entry).id));
            }
            return ImmutableList.copyOf(apps);
        }, readDataManager.executor);
    }

    @Override
    public Object getEmptyResult() {
        return ReadDataManager.readDataSourcesKey;
    }
}
