// Stand-in for the subscription framework's data-change observer: only the members this app calls.
package unnamed;

/** Told that its data key changed by being run (see {@link EventLogger}). */
public interface DataObserver extends Runnable {
}
