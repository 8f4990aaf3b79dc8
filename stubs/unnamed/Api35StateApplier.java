// Stand-in for the core library's ScrollFeedbackProviderCompat on API 35+: only the members this app calls.
package unnamed;

import android.view.ScrollFeedbackProvider;
import android.view.View;

/** Forwards to the platform's scroll feedback provider of the view. */
public final class Api35StateApplier implements ViewStateApplier {
    private final ScrollFeedbackProvider provider;

    public Api35StateApplier(View view) {
        this.provider = ScrollFeedbackProvider.createProvider(view);
    }

    @Override
    public void applyState(int inputDeviceId, int source, int axis, boolean isStart) {
        provider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }

    @Override
    public void applyBounds(int inputDeviceId, int source, int axis, int deltaInPixels) {
        provider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }
}
