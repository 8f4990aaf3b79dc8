package unnamed;

import android.content.Context;

public interface ContextBinder extends ValueSource {
    @Override
    Object get();

    /**
     * Variant of get() that produces the value for the given Context.
     */
    Object getForContext(Context context);
}
