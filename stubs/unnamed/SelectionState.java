// Stand-in for the account framework's selection states: only the members this app calls.
package unnamed;

public enum SelectionState {
    DEFAULT,
    SELECTED,
    INVALID
}
