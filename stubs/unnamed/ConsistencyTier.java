// Stand-in for a consistency tier value: only the members this app calls.
package unnamed;

public final class ConsistencyTier {
    public final int tier;

    public ConsistencyTier(int tier) {
        this.tier = tier;
    }
}
