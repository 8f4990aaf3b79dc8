// Stand-in for the marker of a failed mapping: only the members this app calls.
package unnamed;

public final class FailureMarker {
    public static final FailureMarker INSTANCE = new FailureMarker();

    private FailureMarker() {
    }
}
