package unnamed;

/**
 * The apps the permission screens coordinate changes for. The peer form built with it keeps it as
 * its data client; that form's callers reach the apps through the peer's other collaborators.
 */
public final class AppRepository {
    public final AppCache appCache;

    public AppRepository(AppCache appCache) {
        this.appCache = appCache;
    }
}
