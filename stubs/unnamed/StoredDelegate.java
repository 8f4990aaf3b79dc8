// Stand-in for a library delegate type that shared-state holders keep: only the members this app calls.
package unnamed;

/** A delegate a holder keeps as its state; no caller uses a member of it. */
public interface StoredDelegate {
}
