/*
 * Supplies an object either with no context or for a given Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextBinder extends Provider {
    @Override
    Object get();

    Object getForContext(Context context);
}
