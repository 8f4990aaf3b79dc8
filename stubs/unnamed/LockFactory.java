// Stand-in for a pool item factory of the image loading library: only the members this app calls.
package unnamed;

/** Makes new pool items; kind 0 makes {@link DigestHolder}s. */
public class LockFactory {
    private final int kind;

    public LockFactory(int kind) {
        this.kind = kind;
    }

    public Object create() {
        if (kind == 0) {
            return new DigestHolder();
        }
        throw new IllegalArgumentException("Unknown pool item kind " + kind);
    }
}
