// Stand-in for a Play services connection failure event: only the members this app calls.
package unnamed;

public final class ConnectionFailure {
    public final int statusCode;

    public ConnectionFailure(int statusCode) {
        this.statusCode = statusCode;
    }
}
