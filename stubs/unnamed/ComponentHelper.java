// Stand-in for the DI library's saved-state holder of an activity: keeps the creation extras its retained state is made from.
package unnamed;

public final class ComponentHelper {
    private Object extras;
    private boolean cleared;

    /** True until extras were given (and while the holder is not cleared). */
    public boolean needsExtras() {
        return extras == null && !cleared;
    }

    public void setExtras(Object extras) {
        HiltUtils.checkState(!cleared, "setExtras() called after clear()");
        this.extras = Checks.checkNotNull(extras);
    }

    /** The extras given, or null. */
    public Object getExtras() {
        return extras;
    }

    /** Drops the extras: the activity is destroyed. */
    public void clear() {
        extras = null;
        cleared = true;
    }

    // Spellings some callers use.
    public boolean isActive() { return needsExtras(); }
    public boolean isEnabled() { return needsExtras(); }
    public void register(Object extras) { setExtras(extras); }
    public void release() { clear(); }
}
