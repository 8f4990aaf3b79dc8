// Stand-in for the startup listener that creates a background service: only the members this app calls.
package unnamed;

public final class ServiceStarter {
    public final Provider serviceProvider;

    public ServiceStarter(Provider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
}
