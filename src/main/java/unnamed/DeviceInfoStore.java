package unnamed;

/**
 * Feature switches of the data layer, fixed for the life of the process: whether session subtype
 * data (such as exercise segments) is stored, whether exercise routes are served, and whether maps
 * are shown for routes.
 */
public final class DeviceInfoStore {
    public final boolean enabled;
    public final boolean routesEnabled;
    public final boolean mapsEnabled;
    /** Spelling some callers use for {@link #enabled}: whether written sessions' subtype rows are stored. */
    public final boolean overwrite;

    public DeviceInfoStore(boolean enabled, boolean routesEnabled, boolean mapsEnabled) {
        this.enabled = enabled;
        this.routesEnabled = routesEnabled;
        this.mapsEnabled = mapsEnabled;
        this.overwrite = enabled;
    }

    /** Subtypes, routes and maps on (a route's map is the route drawn by the app's own MapView). */
    public DeviceInfoStore() {
        this(true, true, true);
    }
}
