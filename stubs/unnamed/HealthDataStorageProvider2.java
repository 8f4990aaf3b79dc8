// Stand-in for a holder of the provider source: only the members this app calls.
package unnamed;

public final class HealthDataStorageProvider2 {
    /** Provides the {@link ProviderSource}. */
    public final Provider source;

    public HealthDataStorageProvider2(Provider source) {
        this.source = source;
    }
}
