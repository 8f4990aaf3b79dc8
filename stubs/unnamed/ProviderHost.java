// Stand-in for the activity library's host of a provider registry: only the members this app calls.
package unnamed;

public class ProviderHost {
    public final ProviderRegistry registry = new ProviderRegistry();
}
