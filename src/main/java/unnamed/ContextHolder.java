package unnamed;

import android.content.Context;

/** Holds a context ({@link #value}) for those that report or look things up with it. */
public final class ContextHolder implements ContextSource {
    public final Object value;

    public ContextHolder(Context value) {
        this.value = value;
    }

    @Override
    public Context getContext() {
        return (Context) value;
    }
}
