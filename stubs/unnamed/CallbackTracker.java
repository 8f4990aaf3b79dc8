// Stand-in for the subscription framework's current-work tracker: only the members this app calls.
package unnamed;

/** Remembers which piece of work is current, and whether delivery is paused. */
public final class CallbackTracker {
    private Object current;
    private boolean paused;

    public void setCurrent(Object work) {
        current = work;
    }

    public boolean isCurrent(Object work) {
        return current == work;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }
}
