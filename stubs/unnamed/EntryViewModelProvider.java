// Stand-in for the navigation library's NavViewModelStoreProvider: only the members this app calls.
package unnamed;

/** Gives each back-stack entry (by id) the store of its scoped models. */
public interface EntryViewModelProvider {
    Object getViewModelStore(String backStackEntryId);
}
