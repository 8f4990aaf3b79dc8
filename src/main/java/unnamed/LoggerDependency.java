package unnamed;

/**
 * A dependency the migration logger factory requests from the graph. The logger keeps nothing of
 * it (the app's optimizer dropped its uses), so it has no members.
 */
public final class LoggerDependency {
}
