// Stand-in for a mapping outcome that carries a side value: only the members this app calls.
package unnamed;

public final class MappedResult {
    /** Stored aside by the caller. */
    public final Object value;
    /** Returned to the caller's caller. */
    public final Object result;

    public MappedResult(Object value, Object result) {
        this.value = value;
        this.result = result;
    }
}
