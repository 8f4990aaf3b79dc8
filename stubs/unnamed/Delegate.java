// Stand-in for the material date picker's positive-button listener: only the members this app calls.
package unnamed;

/** A listener of a date picker's selection, made for {@link #target} (the screen that handles it). */
public class Delegate {
    public final Object target;

    public Delegate(Object target) {
        this.target = target;
    }
}
