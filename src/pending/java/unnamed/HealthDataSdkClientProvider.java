package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class HealthDataSdkClientProvider
        implements InstanceFactory {
    private final InstanceSource contextProvider;
    private final InstanceSource executorProvider;

    public HealthDataSdkClientProvider(InstanceSource contextProvider, InstanceSource executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final HealthDataSdkClient get() {
        Context context = ((ContextProvider2) contextProvider).getContext();
        Executor executor = (Executor) executorProvider.get();
        return new HealthDataSdkClient(context, executor);
    }
}
