// Stand-in for the account library's fragment-host account: only the members this app calls.
package unnamed;

/** An account that a fragment host (rather than the activity) holds; a marker type. */
public interface HostAccount {
}
