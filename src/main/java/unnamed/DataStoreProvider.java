/*
 * Builds an EventStore for the given context, bound to one fixed source name.
 */
package unnamed;

import android.content.Context;

public final class DataStoreProvider
{
    public static EventStore getDataStore(Context context) {
        return EventStore.forSource(context, "HEALTHDATA_ANDROID");
    }
}
