// Stand-in for the unit result of a side-effect step: only the members this app calls.
package unnamed;

public enum NoResult {
    INSTANCE
}
