/*
 * Factory that, on each get, builds a RouteLaunchTask of kind 1 from the onboarding data service,
 * a SharedStateHolder from a ContextProvider and an executor taken from the three providers.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RouteIntentTaskProvider
    implements Factory
{
    private final Provider onboardingDataServiceProvider;
    private final Provider sharedStateHolderProvider;
    private final Provider executorProvider;

    public RouteIntentTaskProvider(Provider onboardingDataServiceProvider, Provider sharedStateHolderProvider, Provider executorProvider)
    {
        this.onboardingDataServiceProvider = onboardingDataServiceProvider;
        this.sharedStateHolderProvider = sharedStateHolderProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final RouteLaunchTask get()
    {
        OnboardingDataService onboardingDataService = ((PeerProvider)onboardingDataServiceProvider).get();
        SharedStateHolder sharedStateHolder = ((ContextProvider)sharedStateHolderProvider).get();
        Executor executor = (Executor)executorProvider.get();
        // Any kind other than 0 selects RouteLaunchTask's branch that loads onboarding data on
        // this executor; kind 0 belongs to the constructor that takes a package, a session id and
        // a Context.
        return new RouteLaunchTask(onboardingDataService, sharedStateHolder, executor, 1);
    }
}
