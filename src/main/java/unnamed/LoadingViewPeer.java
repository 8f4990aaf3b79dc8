package unnamed;

import android.view.View;

import com.google.android.apps.healthdata.shared.loading.LoadingView;

/**
 * Shows and hides a {@link LoadingView}. {@link #show} waits a moment first, so content that loads
 * quickly never flashes the indicator; the immediate variants skip the wait.
 */
public final class LoadingViewPeer {
    static final long SHOW_DELAY_MILLIS = 500;

    private final LoadingView view;
    private final Runnable showNow = this::showViewImmediately;

    public LoadingViewPeer(LoadingView view) {
        this.view = view;
    }

    /** Shows the indicator unless {@link #hide} is called within the delay. */
    public void show() {
        view.removeCallbacks(showNow);
        if (view.getVisibility() != View.VISIBLE) {
            view.postDelayed(showNow, SHOW_DELAY_MILLIS);
        }
    }

    public void hide() {
        hideViewImmediately();
    }

    // Spelling some callers use.
    public void a() {
        hide();
    }

    // Spelling some callers use.
    public void showContent() {
        hide();
    }

    public void showViewImmediately() {
        view.removeCallbacks(showNow);
        view.setVisibility(View.VISIBLE);
    }

    public void hideViewImmediately() {
        view.removeCallbacks(showNow);
        view.setVisibility(View.GONE);
    }

    /** Drops a show that is still waiting (the view left the window). */
    public void cancelPending() {
        view.removeCallbacks(showNow);
    }
}
