// Stand-in for the event-log client's integer setting supplier: only the members this app calls.
package unnamed;

/** Supplies an integer setting; {@link #id} names the setting, subclasses give its value. */
public abstract class IntegerConstant {
    public final int id;

    protected IntegerConstant(int id) {
        this.id = id;
    }

    public abstract Integer value();

    @Override
    public String toString() {
        return "setting " + id + " = " + value();
    }
}
