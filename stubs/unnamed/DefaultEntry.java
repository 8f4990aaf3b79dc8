// Stand-in for an injected library default the app provides (ServiceNameSupplier kind 19) but never reads.
package unnamed;

public final class DefaultEntry {
}
