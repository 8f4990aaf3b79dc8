/*
 * Factory that builds a new HealthDataSdkClient from the provided context and executor on each
 * get() call and keeps nothing between calls.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class HealthDataSdkClientProvider
        implements Factory {
    private final Provider contextProvider;
    private final Provider executorProvider;

    public HealthDataSdkClientProvider(Provider contextProvider, Provider executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final HealthDataSdkClient get() {
        // contextProvider must be a ContextProvider2, while the executor provider only has to
        // yield an Executor.
        Context context = ((ContextProvider2) contextProvider).get();
        Executor executor = (Executor) executorProvider.get();
        return new HealthDataSdkClient(context, executor);
    }
}
