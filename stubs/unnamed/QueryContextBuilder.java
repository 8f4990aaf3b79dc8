// Stand-in for a server-side flag of the flag-configuration library: only the members this app calls.
package unnamed;

/** One flag: its package, its name, and where delivered values come from. */
public abstract class QueryContextBuilder {
    public final String packageName;
    public final String name;
    public final QueryClient client;

    QueryContextBuilder(String packageName, String name, QueryClient client) {
        this.packageName = packageName;
        this.name = name;
        this.client = client;
    }

    /** The delivered value, or the default when none was delivered. */
    public abstract Object get();
}
