package unnamed;

/**
 * The step that maps data types to their lists of apps (data sources) in priority order
 * (FunctionDispatcher kinds 18 and up); {@link #KEY} names it.
 */
public final class AppListMapper {
    public static final MapperKey KEY = new MapperKey("app_list");

    private AppListMapper() {
    }
}
