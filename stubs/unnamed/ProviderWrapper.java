// Stand-in for a holder of an injected provider: only the members this app calls.
package unnamed;

public final class ProviderWrapper {
    public final Provider provider;

    public ProviderWrapper(Provider provider) {
        this.provider = provider;
    }
}
