package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a new OnboardingDataService on every createPeer call, taking each dependency from its
 * provider at that moment.
 */
public final class PeerProvider implements InstanceFactory
{
    private final InstanceProvider dataProvider;
    private final InstanceProvider hnrProvider;
    private final InstanceProvider comProvider;
    private final InstanceProvider executorProvider;

    public PeerProvider(InstanceProvider dataProvider, InstanceProvider hnrProvider,
                        InstanceProvider comProvider, InstanceProvider executorProvider)
    {
        this.dataProvider = dataProvider;
        this.hnrProvider = hnrProvider;
        this.comProvider = comProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final OnboardingDataService createPeer()
    {
       // dataProvider and comProvider must be FragmentPeerProvider and ResultProvider; any other
       // provider type fails here with ClassCastException.
       return new OnboardingDataService(((FragmentPeerProvider)dataProvider).get(),
                                        ((EventLogger)hnrProvider.get()),
                                        ((ResultProvider)comProvider).get(),
                                        ((ScheduledExecutorService)executorProvider.get()));
    }
}
