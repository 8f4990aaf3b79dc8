// Stand-in for the account library's requirement observer: only the members this app calls.
package unnamed;

public interface RequirementObserver {
    FutureResult onStateChanged();
}
