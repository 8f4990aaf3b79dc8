// Stand-in for the consistency tiers' storage modes: only the members this app calls.
package unnamed;

public enum TierMode {
    CACHED,
    UNUSED,
    DIRECT
}
