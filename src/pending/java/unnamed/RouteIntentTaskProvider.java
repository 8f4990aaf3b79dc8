package unnamed;

import java.util.concurrent.Executor;

public final class RouteIntentTaskProvider
    implements htg
{
    private final htl onboardingDataServiceProvider;
    private final htl sharedStateHolderProvider;
    private final htl executorProvider;

    public RouteIntentTaskProvider(htl onboardingDataServiceProvider, htl sharedStateHolderProvider, htl executorProvider)
    {
        this.onboardingDataServiceProvider = onboardingDataServiceProvider;
        this.sharedStateHolderProvider = sharedStateHolderProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final RouteLaunchTask b()
    {
        OnboardingDataService onboardingDataService = ((PeerProvider)onboardingDataServiceProvider).b();
        SharedStateHolder sharedStateHolder = ((ContextProvider)sharedStateHolderProvider).b();
        Executor executor = (Executor)executorProvider.b();
        return new RouteLaunchTask(onboardingDataService, sharedStateHolder, executor, 1);
    }
}
