package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Consistency-tier state: the primary and secondary stores (or, for observers, the registered
 * sets held in HandlerHolders) and the storage mode per tier key.
 */
public final class StateHolder {
    public final Object primary;
    public final Object secondary;
    public final Map<Object, TierMode> modesByKey;

    /**
     * The account-selection store (a SqlDatabaseSession over the accounts' Dispatcher), or null
     * for a consistency-tier state.
     */
    public final Object store;
    /** Gives the set of listeners told about a new selection (a Provider), or null. */
    public final Object listeners;

    public StateHolder(Object primary, Object secondary, Map<Object, TierMode> modesByKey) {
        this(primary, secondary, modesByKey, null, null);
    }

    public StateHolder(Object primary, Object secondary, Map<Object, TierMode> modesByKey, Object store, Object listeners) {
        this.primary = primary;
        this.secondary = secondary;
        this.modesByKey = modesByKey;
        this.store = store;
        this.listeners = listeners;
    }

    /** Waits for every future in {@code futures}, failed or not. */
    public static FutureCombiner collectAll(Set futures) {
        return Futures.whenAllComplete(futures);
    }
}
