// Stand-in for the marker type whose handlers see every component: only the members this app calls.
package unnamed;

public interface ComponentMarker {
}
