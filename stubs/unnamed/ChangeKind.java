// Stand-in for the subscription framework's change kinds: only the members this app calls.
package unnamed;

public enum ChangeKind {
    DEFAULT,
    REFRESH
}
