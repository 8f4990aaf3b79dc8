package unnamed;

/**
 * The source of the unused-apps list that the unused-apps screen is given: the screen is opened
 * with the list of the apps not used lately (the connected-apps screen works it out), and this
 * hands the list, read anew from the connected-apps list, to the screen's load callback.
 */
public interface DataSourceProvider {
    /**
     * The screen's data: the one the connected-apps list holds, read anew at each load, as an app
     * may be allowed again, or usage access turned on, from the screen between two loads.
     */
    default DataTask unusedApps(ConnectedAppInfoList unusedApps) {
        return new AdapterDataImpl(context -> new LoadedResult(
                Futures.transform(connectedApps().dataSource().execute(), DataSourceProvider::unusedAppsOf,
                        InlineExecutor.INSTANCE)), "GET_UNUSED_APPS");
    }

    /** The source of the connected-apps list. */
    ConnectedAppsDataService connectedApps();

    /** The unused apps among the connected-apps list's items; none when no app is listed there. */
    private static ConnectedAppInfoList unusedAppsOf(Object items) {
        for (Object item : (ImmutableList) items) {
            if (item instanceof ConnectedAppInfoList unusedApps) {
                return unusedApps;
            }
        }
        return ConnectedAppInfoList.DEFAULT_INSTANCE;
    }
}
