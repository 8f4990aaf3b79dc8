// Stand-in for a no-op marker value: only the members this app calls.
package unnamed;

public enum NoOpMarker {
    DEFAULT
}
