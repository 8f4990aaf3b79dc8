// Stand-in for the unit value the storage library's statements return: only the members this app calls.
package unnamed;

public enum VoidResult {
    INSTANCE
}
