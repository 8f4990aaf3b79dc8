// Stand-in for a content provider source: only the members this app calls.
package unnamed;

public interface ProviderSource {
    FutureResult fetch(ProviderCallback callback);
}
