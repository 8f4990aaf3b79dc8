package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Names the stored content that a screen's data is read from. A key covers one or more content
 * names; loaded data is refreshed when content it overlaps with changes.
 */
public class DataKey {
    /** The content names this key covers. */
    public final ImmutableIntSet names;

    DataKey(Collection names) {
        this.names = ImmutableIntSet.copyOf(names);
    }

    /** True if this key and the other cover at least one content name in common. */
    public final boolean overlaps(DataKey other) {
        for (Object name : other.names) {
            if (this.names.contains(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof DataKey && this.names.equals(((DataKey) o).names);
    }

    @Override
    public final int hashCode() {
        return this.names.hashCode();
    }

    @Override
    public String toString() {
        return "DataKey" + this.names;
    }

    /** A key covering every name of the given keys. */
    static DataKey union(Collection keys) {
        PermissionSetBuilder names = new PermissionSetBuilder();
        for (Object key : keys) {
            names.addAll((Set) ((DataKey) key).names);
        }
        return new DataKey(names.build());
    }
}
