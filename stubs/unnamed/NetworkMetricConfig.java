// Stand-in for the performance library's network metric configuration: only the member this app reads.
package unnamed;

public final class NetworkMetricConfig {
    /** Gives the extension attached to each network metric, when present. */
    public final OptionalValue extensionProvider;

    public NetworkMetricConfig(OptionalValue extensionProvider) {
        this.extensionProvider = extensionProvider;
    }
}
