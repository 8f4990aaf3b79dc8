/*
 * Holds a string computed on first use by a Mapper applied to a Context, cached in a volatile
 * field, with two flags and an int set carried alongside.
 */
package unnamed;

import android.content.Context;

public final class LazyString {
    private final Mapper supplier;
    public final boolean isEnabled;
    public final boolean isFlagged;
    public final ImmutableIntSet listener;
    private volatile String cachedValue = null;

    public LazyString(Mapper supplier, boolean isEnabled, ImmutableIntSet listener) {
        this.supplier = supplier;
        this.isEnabled = isEnabled;
        this.isFlagged = false;
        this.listener = listener;
    }

    /**
     * The supplier runs whenever the cache is null, so a null result is stored as null and the
     * supplier runs again on the next call.
     */
    final String getValue(Context loadedPackageContext) {
        return this.cachedValue == null ?
                cachedValue = (String) this.supplier.apply(loadedPackageContext)
                : cachedValue;
    }
}
