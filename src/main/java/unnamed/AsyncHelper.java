package unnamed;

/**
 * The helper a TripleEntry can hold with its context and executor. No code path builds such an
 * entry, so it has no members yet.
 */
public final class AsyncHelper {
}
