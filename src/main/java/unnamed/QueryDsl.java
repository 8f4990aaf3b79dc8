package unnamed;

/**
 * A dependency the data-store factory requests from the graph before building the repository.
 * The repository keeps nothing of it (the app's optimizer dropped its uses), so it has no members.
 */
public final class QueryDsl {
}
