package unnamed;

/**
 * The source of the unused-apps list that the unused-apps screen is given: the screen is opened
 * with the list of the apps not used lately (the connected-apps screen works it out), and this
 * hands that list to the screen's load callback.
 */
public interface DataSourceProvider {
    /** The screen's data: {@code unusedApps} as it was handed to the screen. */
    default DataTask unusedApps(ConnectedAppInfoList unusedApps) {
        return new AdapterDataImpl(context -> new LoadedResult(Futures.immediateFuture(unusedApps)), "GET_UNUSED_APPS");
    }
}
