// Stand-in for a live value: only the members this app calls.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Holds a value and tells its observers when it changes. */
public class StateSource {
    public Object state;
    public final Set<StateObserver> observers = new LinkedHashSet<>();

    public void setState(Object value) {
        state = value;
        for (StateObserver observer : observers) {
            observer.onChanged(value);
        }
    }
}
