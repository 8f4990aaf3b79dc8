// Stand-in for the performance-monitoring library's client configuration builder: only the members this app calls.
package unnamed;

public final class ClientConfigBuilder {
    private boolean active;

    public ClientConfigBuilder setActive(boolean active) {
        this.active = active;
        return this;
    }

    public ClientConfig buildConfig() {
        return new ClientConfig(active);
    }
}
