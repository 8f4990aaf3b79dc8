// Stand-in for a string server-side flag with a provided default, of the flag-configuration library: only the members this app calls.
package unnamed;

public final class ProviderQueryContextBuilder extends QueryContextBuilder {
    private final Provider defaultProvider;
    private final String fallbackValue;

    /** The default is the provider's value; {@code fallbackValue} when the provider gives none. */
    public ProviderQueryContextBuilder(String packageName, String name, QueryClient client, Provider defaultProvider, String fallbackValue) {
        super(packageName, name, client);
        this.defaultProvider = defaultProvider;
        this.fallbackValue = fallbackValue;
    }

    @Override
    public Object get() {
        String value = client.lookup(packageName, name);
        if (value != null) {
            return value;
        }
        Object provided = defaultProvider == null ? null : defaultProvider.get();
        return provided != null ? provided : fallbackValue;
    }
}
