// Stand-in for the core library's ScrollFeedbackProviderCompat: only the members this app calls.
package unnamed;

/** Gives feedback (e.g. haptics) for scrolling: at a scroll limit and on scroll progress. */
public interface ViewStateApplier {
    /** The scroll hit its limit ({@code isStart}: the start edge) on {@code axis} of the input device's {@code source}. */
    void applyState(int inputDeviceId, int source, int axis, boolean isStart);

    /** The content scrolled by {@code deltaInPixels} on {@code axis}. */
    void applyBounds(int inputDeviceId, int source, int axis, int deltaInPixels);

    /** Puts a fragment's view into a special-effects final state ({@link OperationStates#applyState}). */
    static void apply(int state, android.view.View view, android.view.ViewGroup container) {
        OperationStates.applyState(state, view, container);
    }
}
