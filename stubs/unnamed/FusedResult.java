// Stand-in for a fused lookup result: only the members this app calls.
package unnamed;

public final class FusedResult {
    public final Object value;

    public FusedResult(Object value) {
        this.value = value;
    }
}
