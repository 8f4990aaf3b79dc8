// Stand-in for the account framework's selection observer: only the members this app calls.
package unnamed;

public interface SelectionObserver {
    /** Told that the selected account changed; the future completes when it has reacted. */
    FutureResult onChanged();
}
