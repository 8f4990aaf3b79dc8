/*
 * A factory that builds a new OnboardingDataService on each get, taking one value from each of its
 * four providers. The first and third providers are cast to their specific provider types and use
 * their own get. The second and fourth are cast only on the values they return.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class PeerProvider implements Factory
{
    private final Provider dataProvider;
    private final Provider hnrProvider;
    private final Provider comProvider;
    private final Provider executorProvider;

    public PeerProvider(Provider dataProvider, Provider hnrProvider,
                        Provider comProvider, Provider executorProvider)
    {
        this.dataProvider = dataProvider;
        this.hnrProvider = hnrProvider;
        this.comProvider = comProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final OnboardingDataService get()
    {
       return new OnboardingDataService(((FragmentPeerProvider)dataProvider).get(),
                                        ((EventLogger)hnrProvider.get()),
                                        ((ResultProvider)comProvider).get(),
                                        ((ScheduledExecutorService)executorProvider.get()));
    }
}
