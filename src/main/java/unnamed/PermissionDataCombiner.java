package unnamed;

import java.util.concurrent.Callable;

/**
 * Builds the connected-apps list from the three loaded futures of a
 * {@link ConnectedAppsDataService}, once all have completed; the result is the one
 * {@link PermissionsDataCallable} builds.
 */
public final class PermissionDataCombiner implements Callable {
    private final ConnectedAppsDataService service;
    private final ConnectedAppsDataServiceFutures data;

    public PermissionDataCombiner(ConnectedAppsDataService service, ConnectedAppsDataServiceFutures data) {
        this.service = service;
        this.data = data;
    }

    @Override
    public Object call() throws Exception {
        return new PermissionsDataCallable(service, data).call();
    }
}
