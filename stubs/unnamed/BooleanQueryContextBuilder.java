// Stand-in for a boolean server-side flag of the flag-configuration library: only the members this app calls.
package unnamed;

public final class BooleanQueryContextBuilder extends QueryContextBuilder {
    private final boolean defaultValue;

    public BooleanQueryContextBuilder(String packageName, String name, QueryClient client, boolean defaultValue) {
        super(packageName, name, client);
        this.defaultValue = defaultValue;
    }

    @Override
    public Boolean get() {
        String value = client.lookup(packageName, name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
