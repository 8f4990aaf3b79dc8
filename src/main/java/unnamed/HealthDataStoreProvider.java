/*
 * Factory whose get fetches a Context from its provider on every call and builds a new
 * ActionsController around it.
 */
package unnamed;

import android.content.Context;

public final class HealthDataStoreProvider implements Factory {
    private final Provider contextProvider;

    public HealthDataStoreProvider(Provider provider) {
        this.contextProvider = provider;
    }

    @Override
    public final ActionsController get() {
        Context context = ((ContextProvider2) this.contextProvider).get();
        return new ActionsController(context);
    }
}
