package unnamed;

import java.util.Collection;

/** Makes keys for data read from several pieces of stored content. */
public final class TagKeys {
    private TagKeys() {
    }

    /** A key that overlaps every key given. */
    public static DataKey create(Collection keys) {
        return DataKey.union(keys);
    }
}
