// Stand-in for the performance-monitoring library's client configuration: only the members this app calls.
package unnamed;

/** Whether client-side monitoring runs. */
public final class ClientConfig {
    public final boolean active;

    ClientConfig(boolean active) {
        this.active = active;
    }

    public static ClientConfigBuilder builder() {
        return new ClientConfigBuilder();
    }
}
