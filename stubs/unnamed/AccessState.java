// Stand-in for a Play services account access state: only the members this app calls.
package unnamed;

/** An access level as a Play services call reports it (1: active). */
public final class AccessState {
    public final int level;

    public AccessState(int level) {
        this.level = level;
    }
}
