// Stand-in for the logging library's auth override spec: only the members this app calls.
package unnamed;

public final class LogAuthSpec {
    /** Only type 4 (use the given auth token) is supported. */
    public final int type;
    public final String token;

    public LogAuthSpec(int type, String token) {
        this.type = type;
        this.token = token;
    }
}
