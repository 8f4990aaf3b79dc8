// Stand-in for the account library's requirement manager: only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Observers told when an account requirement changes; lock {@link #observers} to use it. */
public final class RequirementManager {
    public static final ClassLookup logger =
            ClassLookup.forName("com/google/apps/tiktok/account/api/controller/AccountRequirementManagerImpl");

    public final List<RequirementObserver> observers = new ArrayList<>();

    public void addObserver(RequirementObserver observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }
}
