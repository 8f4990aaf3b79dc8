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

    public StateHolder(Object primary, Object secondary, Map<Object, TierMode> modesByKey) {
        this.primary = primary;
        this.secondary = secondary;
        this.modesByKey = modesByKey;
    }

    /** Waits for every future in {@code futures}, failed or not. */
    public static FutureCombiner collectAll(Set futures) {
        return Futures.whenAllComplete(futures);
    }
}
