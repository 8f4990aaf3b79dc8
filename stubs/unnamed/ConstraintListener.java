// Stand-in for the work library's constraint listener: only the members this app calls.
package unnamed;

public interface ConstraintListener {
    void onConstraintsStateChanged(WorkSpec spec, Object state);
}
