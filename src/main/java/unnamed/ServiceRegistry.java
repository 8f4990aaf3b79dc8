package unnamed;

/**
 * The process's source of the bound services' collaborators. The application's component installs
 * a provider of HealthCoreServicePeer when it is created; HealthCoreService asks for its peer on
 * its first bind.
 */
public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private volatile Provider peerProvider;
    private HealthCoreServicePeer peer;

    private ServiceRegistry() {}

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    /** Called by the application's component; a later call replaces the provider. */
    public final synchronized void setHealthCoreServicePeerProvider(Provider provider) {
        this.peerProvider = provider;
        this.peer = null;
    }

    /** One peer per process, built on first use. */
    public final synchronized HealthCoreServicePeer healthCoreServicePeer() {
        if (this.peer == null) {
            Provider provider = this.peerProvider;
            if (provider == null) {
                throw new IllegalStateException("The application's component has not installed the HealthCoreService peer.");
            }
            this.peer = (HealthCoreServicePeer) provider.get();
        }
        return this.peer;
    }

    private volatile Provider exampleStoreDependencies;

    /** Called by the application's component: what the example store service works with. */
    public final void setExampleStoreDependenciesProvider(Provider provider) {
        this.exampleStoreDependencies = provider;
    }

    /** The example store service's collaborators, new for each service. */
    public final ServiceDependencies exampleStoreDependencies() {
        Provider provider = this.exampleStoreDependencies;
        if (provider == null) {
            throw new IllegalStateException("The application's component has not installed the example store's dependencies.");
        }
        return (ServiceDependencies) provider.get();
    }
}
