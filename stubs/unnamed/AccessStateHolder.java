// Stand-in for a Play services result that carries an access state: only the members this app calls.
package unnamed;

public class AccessStateHolder {
    /** Null while the call reported no state. */
    public final AccessState state;

    public AccessStateHolder(AccessState state) {
        this.state = state;
    }
}
