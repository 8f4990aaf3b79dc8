// Stand-in for the core library's ScrollFeedbackProviderCompat before API 35: only the members this app calls.
package unnamed;

/** Before API 35 the platform has no scroll feedback, so there is none to give. */
public final class BaseStateApplier implements ViewStateApplier {
    @Override
    public void applyState(int inputDeviceId, int source, int axis, boolean isStart) {
    }

    @Override
    public void applyBounds(int inputDeviceId, int source, int axis, int deltaInPixels) {
    }
}
