// Stand-in for the performance-monitoring library's flag holder: only the members this app calls.
package unnamed;

/** Holds one flag's value (for a flag name, the system property that carries it). */
public final class FlagHolder {
    public final Object value;

    public FlagHolder(Object value) {
        this.value = value;
    }
}
