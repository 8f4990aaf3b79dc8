// Stand-in for the UI library's predictive-back tag that a view carries: only the members this app calls.
package unnamed;

/** Marks a view that takes part in the predictive-back animation, and whether it is enabled. */
public final class PredictiveBackTag {
    public final boolean enabled;

    public PredictiveBackTag(boolean enabled) {
        this.enabled = enabled;
    }
}
