// Stand-in for a Play services data holder (the result of a status call): only the members this app calls.
package unnamed;

public class DataHolder extends AccessStateHolder {
    public DataHolder(AccessState state) {
        super(state);
    }
}
