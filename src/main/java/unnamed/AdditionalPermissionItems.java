/*
 * Immutable value holding a list of items and a flag, with equality, hashing and text built from
 * both fields; the constructor rejects a null list with a NullPointerException that names the
 * field.
 */
package unnamed;

public final class AdditionalPermissionItems {
    public final ImmutableList items;
    private final boolean additionalPermissionItemEnabled;

    public AdditionalPermissionItems(ImmutableList items, boolean additionalPermissionItemEnabled) {
        if (items == null) {
            throw new NullPointerException("Null items");
        }
        this.items = items;
        this.additionalPermissionItemEnabled = additionalPermissionItemEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AdditionalPermissionItems) {
            AdditionalPermissionItems other = (AdditionalPermissionItems) o;
            // Lists are compared through Preconditions2.elementsEqual rather than the list's own
            // equals, while hashCode below uses items.hashCode().
            if (Preconditions2.elementsEqual(items, other.items)
                    && additionalPermissionItemEnabled == other.additionalPermissionItemEnabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values for true and false. 0xf4243 is 1000003 in
        // hex, the same multiplier used for each field. Int overflow wraps silently.
        return (items.hashCode() ^ 0xf4243) * 1000003 ^ (additionalPermissionItemEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "AdditionalPermissionItems{items=" + items + ", additionalPermissionItemEnabled="
                + additionalPermissionItemEnabled + "}";
    }

    public AdditionalPermissionItems() {
        throw null;
    }
}
