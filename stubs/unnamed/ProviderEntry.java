// Stand-in for the activity library's entry of a provider registry: only the members this app calls.
package unnamed;

/** Something a host registers with its provider registry. */
public interface ProviderEntry {
}
